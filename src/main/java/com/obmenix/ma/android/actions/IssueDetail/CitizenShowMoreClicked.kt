package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

//expand the citizen section
object CitizenShowMoreClicked : PresenterAction()
