/*
 * Resolves named links from the cached discovery response and falls back to a caller-given
 * default.
 */
package com.obmenix.base.repository

import com.obmenix.base.api.ApiCache
import com.obmenix.base.api.DiscoveryRepo
import com.obmenix.base.api.objects.DiscoveryLinks

import io.reactivex.Single

open class DiscoveryRepoImpl(var apiCache: ApiCache<DiscoveryLinks>) : DiscoveryRepo {

    override val value: Single<DiscoveryLinks>
        get() = apiCache.value

    override fun fetch(key: String, default: String): Single<String> {
        return apiCache.value.map {
            val url = it.links[key]
            // A missing, empty or whitespace-only link yields the default.
            if (url.isNullOrBlank()) default else url
        }
    }

}
