/*
 * UI action that carries the id of one issue for the flag-issue dialog.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

data class ShowFlagIssueDialog(val issueId: Int) : UIAction()
