/*
 * Extends DiscoveryRepo with three linked sources: the mobile strings, the API v2 discovery repo
 * and a cached mobile app config.
 */
package com.obmenix.base.repository

import com.obmenix.base.api.ApiCache
import com.obmenix.base.api.DiscoveryRepo
import com.obmenix.base.api.objects.MobileAppConfigResponse

/**
 * The root discovery document and the documents its links lead to.
 */
interface ScfDiscoveryRepo : DiscoveryRepo {
    val mobileStrings: RemoteStringsRepo
    val apiV2Discovery: DiscoveryRepo
    val mobileAppConfig: ApiCache<MobileAppConfigResponse>
}
