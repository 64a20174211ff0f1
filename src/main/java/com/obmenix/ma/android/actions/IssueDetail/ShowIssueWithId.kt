/*
 * Interactor action that identifies an issue by its id, plus two flags.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * When omitted, issueId is -1, refresh is false and clearAttachments is true.
 */
data class ShowIssueWithId(val issueId: Int = -1,
                           val refresh: Boolean = false,
                           val clearAttachments: Boolean = true): InteractorAction()
