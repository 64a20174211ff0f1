/*
 * Presenter action that pairs a ReportState step with its Draft and a list of Messages, and the
 * list defaults to empty.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.report.ReportState

data class AckConfirmStep(val step: ReportState.Step,
                          val draft: Draft,
                          val messages: List<Message> = listOf()) : PresenterAction()
