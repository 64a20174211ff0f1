package com.obmenix.ma.android.report

import com.obmenix.ma.android.actions.PresenterAction

/**
 * A report dialog was dismissed without a choice.
 */
class ReportDialogCancelled : PresenterAction()
