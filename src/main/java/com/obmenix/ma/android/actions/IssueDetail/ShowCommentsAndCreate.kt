package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

//scroll to the comments and open the comment form
object ShowCommentsAndCreate : InteractorAction()
