package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction

/**
 * Removes the user's vote from an issue
 */
data class UnVoteIssue(
        val issue : Issue
) : InteractorAction()
