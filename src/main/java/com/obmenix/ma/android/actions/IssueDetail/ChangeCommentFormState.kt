package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

//comment form expanded or collapsed
data class ChangeCommentFormState(val isFormExpanded :Boolean=false): PresenterAction()
