/*
 * Interactor action pairing a photo index with its comment; the index defaults to -1 and the
 * comment to a default-constructed CommentV2.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.CommentV2
import com.obmenix.ma.android.actions.InteractorAction

data class  PhotoViewClicked(val index :Int= -1,val comment: CommentV2= CommentV2()): InteractorAction()
