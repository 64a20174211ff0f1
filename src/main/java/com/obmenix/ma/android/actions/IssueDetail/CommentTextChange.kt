package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

//comment text input changed
data class CommentTextChange (val text: String = ""): PresenterAction()
