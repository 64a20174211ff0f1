/*
 * Gathers core, membership and auth sub-states into one immutable state and builds the reducer
 * that updates it. Each lens pairs a getter with a setter that returns a copy with one field
 * replaced, so a machine given a lens reads and writes only its own slice. The reducer composes
 * CoreMachine, AuthMachine and MembershipMachine, in that order, each with its lens, into one
 * ReduxMachine over PresenterAction.
 */
package com.obmenix.base.membership

import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction

data class MembershipState(
    val base : CoreMachine.CoreState = CoreMachine.CoreState(),
    val membershipState: MembershipMachine.MembershipMachineState = MembershipMachine.MembershipMachineState(),
    val authState: AuthMachine.AuthState = AuthMachine.AuthState()
) {

    companion object {
        val membershipLens = Lens(MembershipState::membershipState,
            fun(mw: MembershipState, b: MembershipMachine.MembershipMachineState): MembershipState {
                return mw.copy(
                    membershipState = b
                )
            }
        )

        /**
         * Reaches through base into its busy field, so a write copies both the nested CoreState
         * and the outer state.
         */
        val busyLens: Lens<MembershipState, Int> = Lens(
            {state -> state.base.busy},
            fun(state : MembershipState, busy : Int) : MembershipState {
                return state.copy(
                    base = state.base.copy(busy = busy)
                )
            }
        )

        val baseLens: Lens<MembershipState, CoreMachine.CoreState> =
            Lens(MembershipState::base, fun(pw: MembershipState, b: CoreMachine.CoreState): MembershipState {
                return pw.copy(
                    base = b
                )
            })

        val authMachineLens: Lens<MembershipState, AuthMachine.AuthState> =
            Lens(MembershipState::authState, fun(pw: MembershipState, b: AuthMachine.AuthState): MembershipState {
                return pw.copy(
                    authState = b
                )
            })

        /**
         * Works on AuthState alone; the setter passes the value as the first positional argument
         * of copy, so it relies on isLoggedIn being AuthState's first constructor parameter.
         */
        val isLoggedInLens: Lens<AuthMachine.AuthState, Boolean> = Lens(
            AuthMachine.AuthState::isLoggedIn,
            fun(au: AuthMachine.AuthState, b: Boolean): AuthMachine.AuthState {
                return au.copy(
                    b
                )
            })

        /**
         * Composing the two lenses reads and writes the logged-in flag straight from a
         * MembershipState.
         */
        val authStatusLens = authMachineLens.compose(isLoggedInLens)

        fun reducer(authManager: AuthManagerHelper, scfService: SCFService, oAuthService: OAuthService)
                    : ReduxMachine<MembershipState, PresenterAction> = CoreMachine(baseLens)
            .compose(AuthMachine(authMachineLens, scfService, oAuthService, authManager))
            .compose(MembershipMachine(membershipLens))
    }
}
