/*
 * Setters accept null and getters are nullable, so callers must handle a missing user or
 * membership.
 */
package com.obmenix.base.login

import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User

/**
 * Keeps the signed-in user's profile and chosen membership.
 */
interface ProfileController {
    fun clearUser()
    fun setUser(user: User?)
    fun getUserIfAvail(): User?
    fun clearMembership()
    fun setMembership(membership: Membership?)
    fun getMembershipIfAvail(): Membership?
}
