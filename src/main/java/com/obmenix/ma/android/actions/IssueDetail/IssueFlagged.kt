package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

//an issue was flagged
data class IssueFlagged (val issueId : Int , val message :String = ""): InteractorAction()
