/*
 * Presenter action carrying a list of CommentV2 items, defaulting to an empty list.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.CommentV2
import com.obmenix.ma.android.actions.PresenterAction

data class RefreshComments (val comments: List<CommentV2> = emptyList()): PresenterAction()
