/*
 * An RxJava Action, so it can be passed to a Completable's completion callback; running it only
 * calls AuthManagerHelper.logout.
 */
package com.obmenix.base.auth

import com.obmenix.base.login.AuthManagerHelper
import io.reactivex.functions.Action

/**
 * Signs the user out locally once the server side of the logout is done.
 */
class LogoutCompletion(private val authManagerHelper: AuthManagerHelper) : Action {
    override fun run() {
        authManagerHelper.logout()
    }
}
