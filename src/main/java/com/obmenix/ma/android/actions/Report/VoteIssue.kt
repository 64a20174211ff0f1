/*
 * Action carrying the Issue to vote on; equality follows that Issue.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction

data class VoteIssue(val issue: Issue):InteractorAction()
