package com.obmenix.base.api.objects

/**
 * Named links of a discovery document, e.g. "profile_url" to the profile's URL.
 */
class DiscoveryLinks(val links: Map<String, String> = emptyMap())
