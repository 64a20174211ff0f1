/*
 * Declares ObserveReport, an interactor action that can be created with no arguments because its
 * only field defaults to false.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class ObserveReport(
        val nothing: Any = false
) : InteractorAction()
