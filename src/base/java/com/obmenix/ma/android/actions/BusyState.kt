/*
 * A navigation action holding one presenter action, compared by value.
 */
package com.obmenix.ma.android.actions

data class BusyState(val source: PresenterAction): NavigationAction()
