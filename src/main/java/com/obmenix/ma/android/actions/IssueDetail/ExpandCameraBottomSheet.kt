package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

//open the camera/gallery bottom sheet
object ExpandCameraBottomSheet : UIAction()
