package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

//collapse the comment form and hide the keyboard
object HandleCommentFormCollapse : InteractorAction()
