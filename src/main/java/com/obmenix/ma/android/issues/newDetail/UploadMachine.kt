/*
 * Reduces presenter actions into the upload part of the issue-detail state through the lens, and
 * only UploadComplete changes it. An invalid upload always yields a retry error event. A valid one
 * yields a completion message only when notifyOnUploadComplete was set. Both paths clear the flag
 * so the event fires once.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.UploadComplete
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.NopSingleEvent
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.actions.UIAction

class UploadMachine(override val lens: Lens<IssueDetailState, UploadState>) :
        LensMachine<IssueDetailState, UploadMachine.UploadState, PresenterAction>(lens) {
    /**
     * singleEvent holds a one-shot UI event and defaults to NopSingleEvent, meaning no event.
     */
    data class UploadState(val notifyOnUploadComplete: Boolean = false,
                           val singleEvent: UIAction = NopSingleEvent())

    override fun focusReduce(state: UploadState, action: PresenterAction): UploadState =
            when (action) {
                is UploadComplete -> reduceUploadComplete(state, action)
                else -> state
            }

    private fun reduceUploadComplete(state: UploadState, uploadComplete: UploadComplete): UploadState {
        var newState = state

        // This branch ignores notifyOnUploadComplete, so a failed upload always asks the user to
        // retry through RetryImages.
        if (!uploadComplete.isValid) {
            val message = Message(textId = R.string.retry_image_message,
                    action = RetryImages,
                    actionId = R.string.err_retry_btn_text)

            newState = state.copy(notifyOnUploadComplete = false, singleEvent = ErrorDetails(message))
        } else if (state.notifyOnUploadComplete) {
            val message = Message(textId = R.string.rpt_photo_uploading_complete,
                    actionId = R.string.ok)

            // The success notice is also wrapped in ErrorDetails, so it reaches the UI on the same
            // path as errors.
            newState = state.copy(notifyOnUploadComplete = false, singleEvent = ErrorDetails(message))
        }

        return newState
    }
}
