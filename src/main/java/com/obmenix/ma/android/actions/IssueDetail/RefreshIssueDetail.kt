/*
 * Presenter action carrying an Issue, default-constructed when none is passed.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.PresenterAction

data class RefreshIssueDetail(val issue: Issue = Issue()): PresenterAction()
