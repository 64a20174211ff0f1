package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Submits the report as the signed-in user.
 */
object SubmitForm : InteractorAction()
