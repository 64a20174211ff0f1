/*
 * A presenter action whose only property defaults to false.
 */
package com.obmenix.ma.android.actions

data class MapReady(val nothing: Any = false): PresenterAction()
