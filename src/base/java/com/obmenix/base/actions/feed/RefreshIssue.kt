/*
 * Interactor action carrying the single issue to refresh.
 */
package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction

data class RefreshIssue(
    val issue: Issue,
) : InteractorAction()
