package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

/**
 * The user started moving the map.
 */
object CameraMoving : PresenterAction()
