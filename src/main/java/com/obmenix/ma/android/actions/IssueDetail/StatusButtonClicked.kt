package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

//comment form status change button pressed
object StatusButtonClicked : InteractorAction()
