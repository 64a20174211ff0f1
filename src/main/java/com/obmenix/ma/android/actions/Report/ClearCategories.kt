/*
 * Presenter action with no real payload; its nothing field defaults to false.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

data class ClearCategories(val nothing: Any = false) : PresenterAction()
