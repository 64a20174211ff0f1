package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

//the comment submission ended
object CommentSubmitFinished : PresenterAction()
