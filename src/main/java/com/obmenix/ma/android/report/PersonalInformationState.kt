/*
 * Holds immutable state for personal information entry; strings default to empty and flags to
 * false.
 */
package com.obmenix.ma.android.report

/**
 * With only val fields, updates go through the generated copy(), which returns a new instance.
 */
data class PersonalInformationState(
        val user: String = "",
        val disguiseReporter: Boolean = false,
        val stepState: StepState = StepState(),
        val privateRequestTypeSelected: Boolean = false,
        val requestName: String = "",
        val orgName: String = "",
        val permitGuestReporting: Boolean = false
)
