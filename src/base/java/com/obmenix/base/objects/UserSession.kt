/*
 * Holds an optional current user and an optional current membership together.
 */
package com.obmenix.base.objects

data class UserSession(
    val currentUser: User?,
    val currentMembership: Membership?
)
