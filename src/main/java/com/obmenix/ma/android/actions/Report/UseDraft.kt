/*
 * Action whose sole field defaults to false, making default instances equal.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class UseDraft(val nothing: Any = false):InteractorAction()
