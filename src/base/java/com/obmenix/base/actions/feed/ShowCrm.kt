/*
 * Carries a URL, empty by default, and an issue id as a UI action.
 */
package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.UIAction

data class ShowCrm(val url: String = "", val issueId: Int) : UIAction()
