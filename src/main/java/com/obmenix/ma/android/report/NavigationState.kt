/*
 * Holds report navigation state: a busy flag and the current step.
 */
package com.obmenix.ma.android.report

data class NavigationState(
        val busy: Boolean = false,
        val currentStep: ReportState.Step = ReportState.Step.Location
)
