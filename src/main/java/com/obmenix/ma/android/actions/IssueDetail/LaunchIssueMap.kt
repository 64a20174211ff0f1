package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.UIAction

//launch issue map
data class LaunchIssueMap (val issue : Issue): UIAction()
