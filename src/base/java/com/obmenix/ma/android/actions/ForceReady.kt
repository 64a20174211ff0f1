package com.obmenix.ma.android.actions

/**
 * Clears the busy counter whatever BusyState actions are outstanding.
 */
object ForceReady : NavigationAction()
