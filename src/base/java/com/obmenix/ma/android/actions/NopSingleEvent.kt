/*
 * UI action; its id makes otherwise equal instances compare unequal.
 */
package com.obmenix.ma.android.actions

data class NopSingleEvent(val id: Int = 0) : UIAction()
