package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

//share toolbar button pressed
object ShowShareSheet : InteractorAction()
