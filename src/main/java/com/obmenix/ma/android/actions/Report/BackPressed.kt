/*
 * Interactor action that reports a back press along with the ReportState step it happened on.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.report.ReportState

data class BackPressed(val step: ReportState.Step) : InteractorAction()
