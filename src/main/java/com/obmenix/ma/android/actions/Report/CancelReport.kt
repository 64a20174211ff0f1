/*
 * Interactor action whose only field, nothing, is typed Any and defaults to false.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class CancelReport(val nothing: Any = false) : InteractorAction()
