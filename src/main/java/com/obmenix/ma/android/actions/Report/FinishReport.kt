/*
 * UI action that carries an IssueStatus, plus an optional Issue and an optional Message that both
 * default to null.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.UIAction

data class FinishReport(val status: IssueStatus, val issue: Issue? = null, val error: Message? = null) : UIAction()
