package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

//open the about screen
object LaunchAboutActivity : UIAction()
