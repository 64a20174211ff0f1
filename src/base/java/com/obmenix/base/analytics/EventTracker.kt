/*
 * Wraps FirebaseAnalytics so that callers name an event through a typed method instead of passing
 * raw strings. Each public method picks a fixed event name and turns its arguments into string
 * parameters. It then hands them to the private track, which packs them into a Bundle and logs it.
 * Enum arguments are sent as their lower-cased constant name, so LOGIN goes out as "login" and
 * FEED as "feed". Numbers are sent as their decimal text.
 */
package com.obmenix.base.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obmenix.base.objects.Issue

/**
 * Records what the user does as analytics events.
 */
class EventTracker(private val firebaseAnalytics: FirebaseAnalytics) {

    enum class AuthenticationAttemptReason { LOGIN, SIGNUP }

    enum class LocationSource { IMAGE, GPS, MAP, PLACE }

    enum class ProvidedLocationSource { CONFIG }

    enum class ShareIssuePromptReason { FEED, DETAIL }

    fun trackScreenViewed(screenName: String) =
        track("screen_viewed", "screen_name" to screenName)

    fun trackAuthenticationStart(reason: AuthenticationAttemptReason) =
        track("authentication_start", "reason" to reason.name.toLowerCase())

    fun trackIssuesViewLocationProvided(source: ProvidedLocationSource) =
        track("issues_view_location_provided", "source" to source.name.toLowerCase())

    fun trackPlaceViewLocationProvided(source: ProvidedLocationSource) =
        track("place_view_location_provided", "source" to source.name.toLowerCase())

    fun trackReportGeocoded(source: LocationSource) =
        track("report_geocoded", "source" to source.name.toLowerCase())

    fun trackReportLatLngFromImageEvent() = track("report_latlng_from_image")

    fun trackReportShareImage() = track("report_share_image")

    fun trackReportSynopsisAddPhoto() = track("report_synopsis_add_photo")

    fun trackReportDuplicateIssuesOffered() = track("report_duplicate_issues_offered")

    /**
     * The count is sent as text, so 3 offered duplicates are logged as issue_count "3".
     */
    fun trackDuplicateIssueOffered(issueCount: Int) =
        track("duplicate_issue_offered", "issue_count" to issueCount.toString())

    fun trackViewDuplicateIssue(issue: Issue) =
        track("view_duplicate_issue", "issue_id" to issue.id.toString())

    fun trackShareIssuePrompt(reason: ShareIssuePromptReason) =
        track("share_issue_prompt", "reason" to reason.name.toLowerCase())

    /**
     * Each pair becomes one string entry of the Bundle. With no pairs, as in
     * trackReportShareImage, an empty Bundle is logged under the event name.
     */
    private fun track(event: String, vararg params: Pair<String, String>) {
        val bundle = Bundle()
        params.forEach { (key, value) -> bundle.putString(key, value) }
        firebaseAnalytics.logEvent(event, bundle)
    }
}
