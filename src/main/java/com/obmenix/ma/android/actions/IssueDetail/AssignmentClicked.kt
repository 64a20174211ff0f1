package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

//assignee row pressed
object AssignmentClicked : InteractorAction()
