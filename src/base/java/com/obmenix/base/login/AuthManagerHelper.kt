/*
 * Defines the login state contract: token storage, the signed-in user and membership, OAuth
 * callback handling, and reactive views of whether the app is authenticated. It also covers a
 * stream that holds presenter actions until login succeeds, and a channel for reporting login
 * failures.
 */
package com.obmenix.base.login

import android.net.Uri

import androidx.lifecycle.LiveData

import com.obmenix.base.R
import com.obmenix.base.objects.AccessToken
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.objects.UserSession
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.Observable
import io.reactivex.Single

interface AuthManagerHelper {
    val userSessionObservable: Observable<UserSession>
    val userObservable: Observable<String>
    fun isAuthenticated(): Boolean
    fun hasToken(): Boolean
    fun storeToken(accessToken: AccessToken)
    fun provideToken(): String?
    fun destroyToken()
    fun validateOAuthUriSingle(uri: Uri?): Single<Boolean>
    fun authenticatedUser(): User?
    fun membership(): Membership?
    fun setUser(user: User)
    fun setMembership(membership: Membership)
    fun logout()
    fun clearMembership()
    fun buildUri(authType: String?): Uri
    fun userCanAcknowledge(): Boolean
    fun getisAuthenticatedState(): LiveData<Boolean>
    fun delayForAuthentication(): Observable<Boolean>
    fun forceAuthentication(after: Observable<PresenterAction>): Observable<PresenterAction>
    fun loginFailed(message: Message)
    /**
     * Reports a failure using the generic authentication-failure string resource, for callers that
     * have no more specific message.
     */
    fun loginFailed() {
        loginFailed(
                Message(
                        textId = R.string.err_authentication_failure
                )
        )
    }
}
