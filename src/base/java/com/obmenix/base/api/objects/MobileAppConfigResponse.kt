package com.obmenix.base.api.objects

/**
 * The app's configuration for its organization; an absent option reads null, and an empty
 * response keeps the app's own defaults.
 */
class MobileAppConfigResponse(
        val organization: Organization = Organization(),
        val helpHtml: String? = null,
        val showOnboarding: Boolean? = null,
        val showOutsideZonesNotice: Boolean? = null
)
