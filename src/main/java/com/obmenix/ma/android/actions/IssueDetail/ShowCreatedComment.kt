package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

//scroll down to the comment just created
object ShowCreatedComment : UIAction()
