package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

//the file at this index could not be rendered
data class FileRenderError (val index: Int): InteractorAction()
