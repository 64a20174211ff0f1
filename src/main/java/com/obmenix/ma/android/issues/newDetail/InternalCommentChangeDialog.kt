/*
 * Builds an alert dialog for the issue detail fragment with cancel and remove buttons, whose
 * listeners receive this object and through it the activity's view model. Dismissing the dialog
 * without pressing a button presses back on the fragment's activity.
 */
package com.obmenix.ma.android.issues.newDetail

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders

import com.obmenix.ma.android.R

class InternalCommentChangeDialog(private val frag: IssueDetailFrag) : () -> AlertDialog {

    override fun invoke(): AlertDialog {
        // Throws if the fragment is not attached, so invoke this only while the fragment has an
        // activity.
        val act = frag.activity!!
        val builder = AlertDialog.Builder(act)
        builder.setTitle(frag.getString(R.string.internal_comments_image_max_title))
        builder.setMessage(frag.getString(R.string.internal_comments_image_max_desc))
        builder.setNegativeButton(R.string.cancel, CancelClickListener(this))
        builder.setPositiveButton(frag.getString(R.string.remove), RemoveClickListener(this))
        builder.setOnCancelListener {
            frag.activity!!.onBackPressed()
        }
        return builder.create()

    }

    // The activity's view model, the one the fragment dispatches to
    fun viewModel(): IssueDetailViewModel =
            ViewModelProviders.of(frag.requireActivity(), frag.viewModelFactory).get(IssueDetailViewModel::class.java)
}

fun createInternalCommentChangeDialog(frag: IssueDetailFrag): AlertDialog = InternalCommentChangeDialog(frag)()
