package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Starts the report from the stored draft.
 */
object InitReport : InteractorAction()
