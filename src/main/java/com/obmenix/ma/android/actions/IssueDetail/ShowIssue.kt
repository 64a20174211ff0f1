/*
 * Interactor action holding a whole Issue; by default it builds one with Issue's no-argument
 * constructor.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction

data class ShowIssue(val issue: Issue = Issue()) : InteractorAction()
