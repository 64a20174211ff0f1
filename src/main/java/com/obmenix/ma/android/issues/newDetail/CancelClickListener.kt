/*
 * Dialog listener that resets the chosen comment type by dispatching an action to the dialog's
 * view model.
 */
package com.obmenix.ma.android.issues.newDetail

import android.content.DialogInterface

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.IssueDetail.CommentTypeSelected

/**
 * Keeps the images and turns the comment back into a public one.
 */
class CancelClickListener(private val dialog: InternalCommentChangeDialog) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface?, which: Int) {
        // The button index is ignored, so any button wired to this listener dispatches the PUBLIC
        // type.
        dialog.viewModel().dispatch(CommentTypeSelected(Issue.CommentType.PUBLIC))
    }
}
