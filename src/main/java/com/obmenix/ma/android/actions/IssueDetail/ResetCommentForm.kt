package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

//clear the comment text and the queued status change
object ResetCommentForm : PresenterAction()
