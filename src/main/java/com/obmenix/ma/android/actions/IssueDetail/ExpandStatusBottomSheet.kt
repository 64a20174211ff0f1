package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

//open the status change bottom sheet
object ExpandStatusBottomSheet : UIAction()
