package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

//flag toolbar button pressed
object FlagIssueItemSelected : InteractorAction()
