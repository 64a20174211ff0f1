/*
 * Data-free InteractorAction; every default-built instance compares equal to every other.
 */
package com.obmenix.ma.android.actions

data class ObserveUser(val nothing: Any = false) : InteractorAction()
