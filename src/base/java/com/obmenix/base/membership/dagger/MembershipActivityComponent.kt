/*
 * Dagger subcomponent, scoped per activity, that injects the membership activity using
 * MembershipActivityModule's bindings.
 */
package com.obmenix.base.membership.dagger

import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.membership.MembershipActivity
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [MembershipActivityModule::class])
interface MembershipActivityComponent {
    fun inject(membershipActivity: MembershipActivity)
}
