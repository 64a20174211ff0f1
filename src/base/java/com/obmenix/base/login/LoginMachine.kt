/*
 * Runs the login flow as a reducer plus side effects, working through the lens on the login part
 * of the activity state. An Authenticate action becomes a LaunchUri that carries the URI built by
 * authManager, and the reducer marks that PENDING. While PENDING, a ValidateOAuth callback is
 * checked: if valid, the user profile is loaded, stored and registered for push, giving
 * SignInSuccess; otherwise the result is SignInFailure. The reducer turns these into SUCCESS or
 * FAILURE, and SignInFailure also calls authManager.loginFailed().
 */
package com.obmenix.base.login

import android.net.Uri

import com.obmenix.base.login.LoginMachine.AuthenticationState.FAILURE
import com.obmenix.base.login.LoginMachine.AuthenticationState.PENDING
import com.obmenix.base.login.LoginMachine.AuthenticationState.SUCCESS
import com.obmenix.base.login.LoginViewModel.LoginActivityState
import com.obmenix.base.objects.User
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.fold
import com.obmenix.base.util.mapRight
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction

import io.reactivex.Observable
import io.reactivex.Single

class LoginMachine(override val lens: Lens<LoginActivityState, LoginState>,
                   val authManager: AuthManagerHelper,
                   private val userProfileRepository: UserProfileRepository,
                   private var pushTokenManager: PushTokenManager)
    : LensMachine<LoginActivityState, LoginMachine.LoginState, PresenterAction>(lens) {

    data class LoginState(val user: User? = null,
                          val authState: AuthenticationState = AuthenticationState.IDLE)

    /**
     * Only these three actions change the state, and each one sets just authState, leaving user as
     * it was. For example, IDLE with LaunchUri gives PENDING, then PENDING with SignInSuccess
     * gives SUCCESS; any other action returns the state unchanged.
     */
    override fun focusReduce(state: LoginState, action: PresenterAction): LoginState = when (action) {
        is Actions.LaunchUri -> state.copy(authState = PENDING)
        is Actions.SignInSuccess -> state.copy(authState = SUCCESS)
        is Actions.SignInFailure -> state.copy(authState = FAILURE)
        else -> state
    }

    /**
     * The effects are active at once; validateOAuth depends on the PENDING state that
     * authenticate's LaunchUri produces.
     */
    override fun focusEffects() = listOf(authenticate, validateOAuth, signInFailed)

    enum class AuthenticationState {
        IDLE, PENDING, FAILURE, SUCCESS
    }

    val authenticate =

            CoreMachine.sideEffectForAction<LoginState, Actions.Authenticate>(LoginMachine.Actions.Authenticate::class.java) { (style), _ ->
                Observable.just(LoginMachine.Actions.LaunchUri(authManager.buildUri(style)))
            }

    // The callback is only checked while an authentication is pending
    val validateOAuth =

            CoreMachine.sideEffectForAction<LoginState, Actions.ValidateOAuth>(LoginMachine.Actions.ValidateOAuth::class.java) { (callback), state ->
                when {
                    // state() is read when ValidateOAuth arrives, so a callback that comes while
                    // the state is IDLE, FAILURE or SUCCESS yields only a Nop and never reaches
                    // checkAuth.
                    state().authState == PENDING -> checkAuth(callback)
                    else -> Nop().toObservable()
                }
            }

    // An action held until a sign-in ends with its error when the sign-in fails
    val signInFailed =

            CoreMachine.sideEffectForAction<LoginState, Actions.SignInFailure>(LoginMachine.Actions.SignInFailure::class.java) { _, _ ->
                authManager.loginFailed()
                // authManager is told of the failure here; the Nop emitted afterwards leaves the
                // state as the reducer has already set it, FAILURE.
                Nop().toObservable()
            }

    interface Actions {

        object SignInSuccess : UIAction()

        object SignInFailure : UIAction()

        data class LaunchUri(val uri: Uri) : UIAction()

        /**
         * The callback may be null, and it is handed to validateOAuthUriSingle as it is.
         */
        data class ValidateOAuth(var callback: Uri?) : InteractorAction()

        data class Authenticate(var style: String?) : InteractorAction()
    }

    /**
     * Validates the OAuth callback and, if it is valid, loads the user profile.
     */
    private fun checkAuth(oauthCallback: Uri?): Observable<PresenterAction> =

            authManager.validateOAuthUriSingle(oauthCallback).flatMap {
                // Any value other than true skips the profile repository entirely and ends in
                // SignInFailure.
                when (it) {
                    true -> {
                        userProfileSingle()
                    }
                    else -> Actions.SignInFailure.toSingle()
                }
            }.toObservable()

    /**
     * Loads the current user, stores it and registers for push notifications,
     * then maps the result to a sign-in success or failure.
     */
    private fun userProfileSingle(): Single<UIAction> =

            userProfileRepository.currentUser().mapRight { user ->
                authManager.setUser(user)
                // Push registration runs only after the user is stored, and the lambda returns the
                // same user so that the fold maps it to SignInSuccess.
                pushTokenManager.registerPushEndpoint()
                user
            }.fold({ Actions.SignInFailure }, { Actions.SignInSuccess })

}
