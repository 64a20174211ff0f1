package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The report hides the signed-in user name.
 */
object ReportWithoutName : InteractorAction()
