/*
 * Interactor action that carries the ReportState.Step being confirmed.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.report.ReportState

data class ConfirmStep (val step: ReportState.Step) : InteractorAction()
