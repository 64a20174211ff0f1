package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

//collapse the citizen section
object CitizenShowLessClicked : PresenterAction()
