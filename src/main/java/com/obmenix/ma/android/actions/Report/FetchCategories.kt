package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Loads the categories offered at the draft location again.
 */
object FetchCategories : InteractorAction()
