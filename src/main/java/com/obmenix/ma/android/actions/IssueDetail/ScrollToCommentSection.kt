package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

//scroll to the comment section and focus the comment field
object ScrollToCommentSection : UIAction()
