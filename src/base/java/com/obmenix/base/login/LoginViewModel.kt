/*
 * Holds the login screen's combined state in a Redux store and exposes parts of it to the UI. The
 * state pairs a CoreState with a LoginState. Companion lenses read each part and replace it by
 * copying. reducer() builds one machine in which CoreMachine works on base and LoginMachine works
 * on login. On each publish, a changed single event is pushed to uiEvents.
 */
package com.obmenix.base.login

import androidx.lifecycle.LiveData
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class LoginViewModel @Inject constructor(store: ReduxStore<LoginActivityState, PresenterAction>)
    : ReduxViewModel<LoginViewModel.LoginActivityState, PresenterAction>(store) {

    val uiEvents = SingleLiveEvent<UIAction>()

    val busyStateLiveData: LiveData<Int> = liveDataLens(busyLens)
    val loginStateLiveData: LiveData<LoginMachine.LoginState> = liveDataLens(loginLens)

    override fun publish(state: LoginActivityState) {
        // Read before super.publish, so the check below compares against the event uiEvents held
        // before this state arrived.
        val event = uiEvents.value

        super.publish(state)

        // Only forward the single event when it differs from the last one emitted
        val currentEvent = state.base.singleEvent
        if (currentEvent != event) {
            uiEvents.setValue(currentEvent)
        }
    }

    data class LoginActivityState(val base : CoreMachine.CoreState = CoreMachine.CoreState(),
                                  val login : LoginMachine.LoginState = LoginMachine.LoginState())

    companion object {
        /**
         * The setter copies at both levels: setting 3 on a state gives a new state with base.busy
         * = 3, while the rest of base and all of login are unchanged.
         */
        val busyLens : Lens<LoginActivityState, Int> = Lens(
                get = { it.base.busy }) { x, y -> x.copy(base = x.base.copy(busy = y)) }

        val baseLens: Lens<LoginActivityState, CoreMachine.CoreState> = Lens(
                get = { it.base }) { x, y -> x.copy(base = y) }

        val loginLens: Lens<LoginActivityState, LoginMachine.LoginState> = Lens(
                get = { it.login }) { x, y -> x.copy(login = y) }

        fun reducer(authManager: AuthManagerHelper,
                    userProfileRepository: UserProfileRepository,
                    pushTokenManager: PushTokenManager): ReduxMachine<LoginActivityState, PresenterAction> {

            // Through its lens, CoreMachine sees only base and LoginMachine sees only login;
            // compose joins them into one machine over the whole LoginActivityState.
            return CoreMachine(baseLens)
                    .compose(LoginMachine(loginLens, authManager, userProfileRepository, pushTokenManager))
        }
    }
}
