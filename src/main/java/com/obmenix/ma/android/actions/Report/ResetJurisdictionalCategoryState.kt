package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The outside-zone or unaffiliated category notice was acknowledged.
 */
object ResetJurisdictionalCategoryState : InteractorAction()
