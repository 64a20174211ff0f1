/*
 * Takes the activity so the returned subcomponent can be built for that one activity.
 */
package com.obmenix.base.membership.dagger

import com.obmenix.base.membership.MembershipActivity

/**
 * Implemented by the Application, which builds the membership screen's component.
 */
interface MembershipActivityProviderComponent {
    fun provideMembershipActivityComponent(activity: MembershipActivity): MembershipActivityComponent
}
