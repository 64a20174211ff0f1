/*
 * Presenter action; its id makes otherwise equal instances compare unequal.
 */
package com.obmenix.ma.android.actions

data class NopAction(val id: Int = 0) : PresenterAction()
