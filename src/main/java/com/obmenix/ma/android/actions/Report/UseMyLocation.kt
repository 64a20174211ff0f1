package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the screen for the device location, with permission when needed.
 */
class UseMyLocation : UIAction()
