/*
 * Presenter action reporting whether the user is now logged in.
 */
package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.PresenterAction

data class UserAuthChanged(val isLoggedIn: Boolean) : PresenterAction()
