package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

//vote toolbar button pressed: vote, or take the vote back
object VoteOrRevoke : InteractorAction()
