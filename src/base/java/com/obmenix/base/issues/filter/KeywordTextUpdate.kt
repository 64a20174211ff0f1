/*
 * Carries keyword text, which the reducer copies unchanged into FilterState.keywords.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

data class KeywordTextUpdate(val keywords: String = "") : InteractorAction()
