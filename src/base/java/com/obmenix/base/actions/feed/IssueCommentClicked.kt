/*
 * UI action carrying the issue tied to a comment click.
 */
package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.UIAction

data class IssueCommentClicked(
    val issue: Issue,
) : UIAction()
