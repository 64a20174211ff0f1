/*
 * Keeps the membership list for the picker as a lens-focused part of MembershipState. When an
 * AuthMachine UserSessionChanged action arrives, the side effect turns it into a SetMemberships
 * action. focusReduce then stores that list in the focused state, and other presenter actions
 * leave it unchanged.
 */
package com.obmenix.base.membership

import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.objects.Membership
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction

class MembershipMachine(override val lens: Lens<MembershipState, MembershipMachineState>)
    : LensMachine<MembershipState, MembershipMachine.MembershipMachineState, PresenterAction>(lens) {

    interface Actions {
        object ObserveSession : InteractorAction()

        data class SetMemberships(val list: List<Membership>) : PresenterAction()

        object FinishMembershipPicker : UIAction()
    }

    /**
     * The list is empty until the first session change is reduced.
     */
    data class MembershipMachineState(
            val membershipList: List<Membership> = emptyList()
    )


    /**
     * An unmatched action returns the same state instance, not a copy.
     */
    override fun focusReduce(state: MembershipMachineState, action: PresenterAction) = when (action) {
        is Actions.SetMemberships -> state.copy(membershipList = action.list)
        else -> state
    }


    // Replaces the membership list with the current user's memberships whenever the session changes
    val userSessionChanged = CoreMachine.sideEffectForAction<MembershipMachineState, AuthMachine.Actions.UserSessionChanged>(AuthMachine.Actions.UserSessionChanged::class.java, { action, _ ->

        val orgs = action.userSession.currentUser?.memberships?.toList() ?: listOf()

        // A null current user or null memberships yields an empty list, which clears the picker.
        Actions.SetMemberships(orgs).toObservable()

    })

    /**
     * This is the only effect this machine registers.
     */
    override fun focusEffects() = listOf(
            userSessionChanged
    )

}
