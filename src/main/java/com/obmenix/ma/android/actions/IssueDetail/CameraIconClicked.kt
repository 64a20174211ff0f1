package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

//comment form camera button pressed
object CameraIconClicked : InteractorAction()
