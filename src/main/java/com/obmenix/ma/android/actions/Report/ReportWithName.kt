package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The report shows the signed-in user name.
 */
object ReportWithName : InteractorAction()
