package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

//show that the flag was accepted
object ShowFlagSuccess : UIAction()
