package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.Action
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.Draft

/**
 * This is dispatched when a draft is to be presented in the UI
 * It should also take an action to remain valid, so for location it would be who set it, etc
 *
 */
data class RefreshDraft(
        val draft: Draft,
        val source: Action
) : PresenterAction() {
    /**
     * Only a SubmitLocation source is checked against the transaction; any other source is always
     * valid. Smart cast on source works because it is a val.
     */
    fun isValidForTransaction(transactionId: Int): Boolean {
        return source !is SubmitLocation || source.isValidForTransaction(transactionId)
    }

}
