package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

/**
 * Switches the map between the normal and satellite styles.
 */
object ToggleMapType : PresenterAction()
