/*
 * Interactor action with no real payload; its nothing field defaults to false.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class FetchDuplicateIssues(val nothing: Any = false) : InteractorAction()
