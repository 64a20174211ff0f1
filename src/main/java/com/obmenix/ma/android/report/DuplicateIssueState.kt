/*
 * State for the duplicate-issue step: by default no issues, an empty url and a default step state.
 */
package com.obmenix.ma.android.report

import com.obmenix.base.objects.Issue

data class DuplicateIssueState(
        val duplicateIssueList: List<Issue> = emptyList(),
        val url: String = "",
        val stepState: StepState = StepState()
)
