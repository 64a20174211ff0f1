package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.issues.newDetail.ImageMachine

/**
 * Sets the origin of the location for the UI
 */
data class SetLatLngOrigin(val origin : ImageMachine.ImageState.LatlngOrigin) : PresenterAction()
