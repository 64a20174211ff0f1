package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

//help menu item chosen
object HelpButtonClicked : InteractorAction()
