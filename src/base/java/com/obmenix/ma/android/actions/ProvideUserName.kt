/*
 * Presenter action whose only data is a single username string.
 */
package com.obmenix.ma.android.actions

data class ProvideUserName(val username: String) : PresenterAction()
