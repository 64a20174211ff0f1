/*
 * Interactor action carrying the issue whose card was clicked.
 */
package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction

data class IssueCardClicked(
    val issue: Issue,
) : InteractorAction()
