package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

//collapse the government section
object GovShowLessClicked : PresenterAction()
