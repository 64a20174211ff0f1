package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

//clear all media but the first for the given cache key
data class ClearAllMediaButFirst(val cacheKey :String= "report"): InteractorAction()
