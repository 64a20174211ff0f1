/*
 * Presenter action carrying the lowVisibility flag, which defaults to false when omitted.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

data class ChangeVisibilityMode(val lowVisibility: Boolean = false) : PresenterAction()
