/*
 * Navigation action with no real payload; its nothing field defaults to false.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.NavigationAction

data class MoveForward(val nothing: Any = false) : NavigationAction()
