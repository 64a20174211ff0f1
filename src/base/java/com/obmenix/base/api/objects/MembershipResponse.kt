/*
 * Holds memberships; a constructor call without one gives an empty list.
 */
package com.obmenix.base.api.objects

import com.obmenix.base.objects.Membership

class MembershipResponse(val memberships: List<Membership> = emptyList())
