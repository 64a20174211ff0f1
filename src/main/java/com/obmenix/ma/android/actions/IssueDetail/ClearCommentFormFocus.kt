package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

//take the focus off the comment field
object ClearCommentFormFocus : UIAction()
