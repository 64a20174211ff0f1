package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

//a comment is being submitted
object CommentSubmitStart : PresenterAction()
