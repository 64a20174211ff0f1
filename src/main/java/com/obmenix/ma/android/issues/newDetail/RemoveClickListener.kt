/*
 * On click, asks the wrapped internal comment dialog's view model to clear all media but the
 * first, passing the string "issue_detail".
 */
package com.obmenix.ma.android.issues.newDetail

import android.content.DialogInterface

import com.obmenix.ma.android.actions.IssueDetail.ClearAllMediaButFirst

/**
 * Keeps the internal comment and drops every image but the first, the one an internal comment may
 * carry.
 */
class RemoveClickListener(private val dialog: InternalCommentChangeDialog) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface?, which: Int) {
        // The dialog and button arguments are ignored, so the same action goes out whichever
        // button this listener is attached to.
        dialog.viewModel().dispatch(ClearAllMediaButFirst("issue_detail"))
    }
}
