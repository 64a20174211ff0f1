/*
 * Presenter action holding a chosen comment type, which defaults to PUBLIC when none is passed.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.PresenterAction

data class CommentTypeSelected (val commentType: Issue.CommentType = Issue.CommentType.PUBLIC): PresenterAction()
