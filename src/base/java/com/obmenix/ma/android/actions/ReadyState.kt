/*
 * Navigation action that keeps the PresenterAction it wraps as its source.
 */
package com.obmenix.ma.android.actions

data class ReadyState(val source: PresenterAction) : NavigationAction()
