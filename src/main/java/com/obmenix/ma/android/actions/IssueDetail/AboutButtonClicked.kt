package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

//about menu item chosen
object AboutButtonClicked : InteractorAction()
