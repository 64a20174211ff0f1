package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

//issue location pressed
object MapRequested : InteractorAction()
