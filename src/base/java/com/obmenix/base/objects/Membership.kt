/*
 * Holds one user's membership in an organization, decoded by Gson from JSON, with each
 * SerializedName naming the key a property is read from. Decoding a membership also decodes the
 * nested User and Organization objects.
 */
package com.obmenix.base.objects

import com.google.gson.annotations.SerializedName
import com.obmenix.base.api.objects.Organization

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call. Properties whose keys are absent from the JSON then keep these defaults, such as empty
 * lists and empty strings.
 */
data class Membership(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("access_limited") val accessLimited: Boolean = false,
    @SerializedName("account_admin") val accountAdmin: Boolean = false,
    @SerializedName("assignments_url") val assignmentsUrl: String? = "",
    @SerializedName("handle") val handle: String? = "",
    @SerializedName("is_issue_assignable") val isIssueAssignable: Boolean = false,
    @SerializedName("is_work_order_assignable") val isWorkOrderAssignable: Boolean = false,
    @SerializedName("organization_url") val organizationUrl: String = "",
    @SerializedName("resend_invite_email_url") val resendInviteEmailUrl: String = "",
    @SerializedName("restrictions_url") val restrictionsUrl: String = "",
    @SerializedName("role") val role: String = "",
    @SerializedName("scoped_request_type_ids") val scopedRequestTypeIds: List<Int> = listOf(),
    @SerializedName("scoped_zone_ids") val scopedZoneIds: List<Int> = listOf(),
    @SerializedName("status") val status: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("user") val user: User = User(),
    @SerializedName("user_details_url") val userDetailsUrl: String = "",
    @SerializedName("organization") val organization: Organization = Organization()
)
