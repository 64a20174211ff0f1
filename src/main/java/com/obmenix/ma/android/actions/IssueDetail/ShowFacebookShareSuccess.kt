package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

//show the Facebook share success
object ShowFacebookShareSuccess : UIAction()
