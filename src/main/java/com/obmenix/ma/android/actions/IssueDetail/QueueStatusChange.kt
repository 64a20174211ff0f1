package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

/**
 * the status change to send with the next public comment; null clears it.
 */
data class QueueStatusChange(val newStatus: String?) : PresenterAction()
