/*
 * Builds a share sheet from the share_bottom_sheet layout with two rows, and each row dismisses
 * the sheet before it acts. One row passes the issue to the listener. The other starts the intent
 * that ShareIntentService builds for the issue. Call initView before show, because show only
 * displays the sheet and records the prompt event with its reason.
 */
package com.obmenix.ma.android.social

import android.app.Activity
import android.content.ActivityNotFoundException
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.R
import com.obmenix.ma.android.data.activity.ShareIntentService

/**
 * Bottom sheet offering the ways to share an issue: Facebook, handled by the listener, or any
 * other app through the system chooser.
 */
class ShareBottomSheetDialog(
        private val activity: Activity,
        private val issue: Issue,
        private val shareIntentService: ShareIntentService,
        private val listener: ActionsListener,
        private val eventTracker: EventTracker,
        private val reason: EventTracker.ShareIssuePromptReason
) : BottomSheetDialog(activity) {

    interface ActionsListener {
        fun onFacebookShare(issue: Issue)
    }

    fun initView() {
        setContentView(R.layout.share_bottom_sheet)
        // The safe call skips a row that the layout lacks, so that row gets no click handler.
        findViewById<View>(R.id.share_sheet_facebook)?.setOnClickListener {
            dismiss()
            listener.onFacebookShare(issue)
        }
        findViewById<View>(R.id.share_sheet_more)?.setOnClickListener {
            dismiss()
            // When no app can handle the share intent, startActivity throws
            // ActivityNotFoundException. Catching it leaves the sheet dismissed and does nothing
            // else.
            try {
                activity.startActivity(shareIntentService.shareIssueIntent(issue))
            } catch (e: ActivityNotFoundException) {
                // nothing can share text
            }
        }
    }

    override fun show() {
        super.show()
        // The event is tracked after super.show(), so each show records one prompt event with the
        // reason given at construction.
        eventTracker.trackShareIssuePrompt(reason)
    }
}
