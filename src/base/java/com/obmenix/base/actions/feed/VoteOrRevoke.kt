/*
 * Interactor action carrying the issue to vote on or revoke.
 */
package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction

data class VoteOrRevoke(val issue: Issue) : InteractorAction()
