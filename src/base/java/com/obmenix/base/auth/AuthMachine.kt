package com.obmenix.base.auth

import com.obmenix.base.R
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.auth.AuthMachine.Actions.LaunchMembershipPicker
import com.obmenix.base.auth.AuthMachine.Actions.MembershipSelected
import com.obmenix.base.auth.AuthMachine.Actions.NewMembershipOptions
import com.obmenix.base.auth.AuthMachine.Actions.SelectMembership
import com.obmenix.base.auth.AuthMachine.Actions.ShowMainView
import com.obmenix.base.auth.AuthMachine.Actions.UserSessionChanged
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.UserSession
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.AuthButtonClicked
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.LaunchLogin
import com.obmenix.ma.android.actions.Logout
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.actions.ShowAuthPicker
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.actions.StartActivity
import com.obmenix.ma.android.actions.UIAction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * State Machine for authentication / login. Works with [AuthState] but thanks to the optics [lens], this data class
 * can potentially be part of larger structure.
 *
 * @param lens optic that peers into nested structure of [T]
 * @param scfService interface to ObmeNix REST API
 * @param oAuthService interface to OAuth REST API
 * @param authManagerHelper application level helper for authentication state and user/membership changes
 */
class AuthMachine<T : Any>(override val lens : Lens<T, AuthState>,
                     private val scfService: SCFService,
                     private val oAuthService: OAuthService,
                     internal val authManagerHelper: AuthManagerHelper) : LensMachine<T, AuthMachine.AuthState, PresenterAction>(lens){

    /**
     * Simple state data class for login. This class can be plucked from larger state via the [lens].
     */
    data class AuthState(
            val isLoggedIn : Boolean = false
    )

    /**
     * Exposes the focusReducer that is used to reduce the full input [state] to a new state with authentication /
     * login specific details updated with the [action]
     */
    override fun focusReduce(state: AuthState, action: PresenterAction): AuthState {
        // Only ProvideUserName changes this state. A blank or whitespace-only username counts as
        // logged out, so an empty user emission resets isLoggedIn to false.
        return when(action){
            is ProvideUserName -> state.copy(isLoggedIn = !action.username.isBlank())
            else -> state
        }
    }

    /**
     * Side-effects for login machine. These execute the side-effects for various actions.
     */
    override fun focusEffects() = listOf(logout, observeUser, observeSession, authButtonClicked, newMembershipOptions, membershipSelected, selectMembership)


    /**
     * Each user emission is turned into ProvideUserName, which drives isLoggedIn in focusReduce.
     */
    val observeUser = CoreMachine.sideEffectForAction<AuthState, ObserveUser>(ObserveUser::class.java){ _, _ ->

        authManagerHelper.userObservable.map {
            ProvideUserName(it)
        }
    }

    val observeSession = CoreMachine.sideEffectForAction<AuthState, MembershipMachine.Actions.ObserveSession>(MembershipMachine.Actions.ObserveSession::class.java){ _, _ ->

        authManagerHelper.userSessionObservable.flatMap {
            val userSession = it
            // concatArray keeps the order: UserSessionChanged is emitted before the navigation
            // action, so reducers see the new session before any screen switch. flatMap lets every
            // session emission produce its own pair.
            Observable.concatArray(
                    UserSessionChanged(userSession).toObservable(),
                    promptMembership(userSession))
        }
    }

    val logout = CoreMachine.busyWrap<AuthState, Logout>(Logout::class.java){ _, _ ->
        logoutObservable(scfService, oAuthService, authManagerHelper)
    }

    val authButtonClicked = CoreMachine.busyWrap<AuthState, AuthButtonClicked>(AuthButtonClicked::class.java){ _, _ ->
        if(!authManagerHelper.isAuthenticated()){
            LaunchLogin.toObservable()
        }else{
            // This emits a Logout action rather than calling logoutObservable directly. The logout
            // effect then runs it under its own busyWrap.
            Logout().toObservable()
        }
    }

    /**
     * Picks one navigation action from the session. A missing user wins over a missing membership,
     * so a session with neither shows the auth picker. A user of several organizations with no
     * membership chosen gets the membership options; any other session goes to the main view.
     */
    internal fun promptMembership(userSession: UserSession): Observable<PresenterAction> {
        // The cast widens the when result to PresenterAction so that toObservable yields
        // Observable<PresenterAction>, the type the side effects return.
        return (when {
            userSession.currentUser == null -> ShowAuthPicker
            userSession.currentMembership == null && userSession.currentUser.memberships.size > 1 -> NewMembershipOptions
            else -> ShowMainView
        } as PresenterAction).toObservable()
    }

    /**
     * A session without a membership ends up here and opens the membership picker.
     */
    val newMembershipOptions = CoreMachine.busyWrap<AuthState, NewMembershipOptions>(NewMembershipOptions::class.java){ _, _ ->
        LaunchMembershipPicker.toObservable()
    }

    /**
     * After a membership is chosen, the flow continues to the main view.
     */
    val membershipSelected = CoreMachine.busyWrap<AuthState, MembershipSelected>(MembershipSelected::class.java){ _, _ ->
        ShowMainView.toObservable()
    }

    /**
     * setMembership runs synchronously inside the effect, before FinishMembershipPicker is
     * emitted, so the membership is already stored when the picker is told to finish.
     */
    val selectMembership = CoreMachine.sideEffectForAction<AuthState, SelectMembership>(SelectMembership::class.java){ action, _ ->
        authManagerHelper.setMembership(action.membership)
        MembershipMachine.Actions.FinishMembershipPicker.toObservable()
    }

    interface Actions{
        data class UserSessionChanged(val userSession: UserSession): InteractorAction()

        object LaunchMembershipPicker: UIAction(), StartActivity

        object ShowMainView: UIAction(), StartActivity

        object NewMembershipOptions: InteractorAction()

        object MembershipSelected: InteractorAction()

        data class SelectMembership(val membership: Membership): PresenterAction()
    }

    companion object {

        /**
         * This logout observable cleans up the logout mess from the UI. It executes the web logout and local
         * authentication / membership state signout. Notice the logout observable completes, thus it can be used
         * in a "concatWith" pipeline.
         *
         * @param scfService interface to ObmeNix REST API
         * @param oAuthService interface to OAuth REST API
         * @param authManagerHelper application level helper for authentication state and user/membership changes
         */
        fun logoutObservable(scfService: SCFService,
                             oAuthService: OAuthService,
                             authManagerHelper: AuthManagerHelper): Observable<PresenterAction> {

            // Server signout runs first, and only when it completes does the OAuth logout start;
            // LogoutCompletion runs only after both complete. If either fails, the local signout
            // is skipped and the error surfaces as ErrorDetails.
            return scfService.userLifecycleSignout()
                    .subscribeOn(Schedulers.io())
                    .andThen(oAuthService.logoutObservable())
                    .doOnComplete(LogoutCompletion(authManagerHelper))
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .toObservable<PresenterAction>()
                    .concatWith(SnackBarEvent(null, R.string.logout_notice, SnackBarDuration.LONG).toObservable())
                    .onErrorReturn { ErrorDetails(it) }

        }

    }

}
