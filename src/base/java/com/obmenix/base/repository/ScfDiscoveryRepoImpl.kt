/*
 * Supplies remote repositories backed by an SCF service. The discovery request runs on the IO
 * scheduler with retry and feeds the inherited cache. Each property asks the inherited fetch for a
 * URL under its key, then requests the resource at that URL, or yields an empty default when the
 * URL is blank. The properties are computed getters, so each read builds a new Single chain.
 */
package com.obmenix.base.repository

import com.obmenix.base.api.ApiCache
import com.obmenix.base.api.ApiCacheImpl
import com.obmenix.base.api.DiscoveryRepo
import com.obmenix.base.api.SCFService
import com.obmenix.base.api.objects.DiscoveryLinks
import com.obmenix.base.api.objects.MobileAppConfigResponse
import com.obmenix.base.api.objects.RemoteStrings
import com.obmenix.base.util.withRetry

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ScfDiscoveryRepoImpl(scf : SCFService)
    : DiscoveryRepoImpl( ApiCacheImpl(scf.discovery().subscribeOn(Schedulers.io()).withRetry(RETRIES), DiscoveryLinks()) ),
        ScfDiscoveryRepo {

    val scf = scf

    override val mobileStrings: RemoteStringsRepo
        get() {
            val cache = fetch("strings_mobile_url", RemoteStrings()) {
                    scf.apiTranslations(it).subscribeOn(Schedulers.io()).withRetry(RETRIES)
            }
            return RemoteStringsRepoImpl(cache)
        }

    override val apiV2Discovery : DiscoveryRepo
        get() {
            val cache = fetch("api_v2_discovery_url", DiscoveryLinks()) {
                scf.apiV2Discovery(it).subscribeOn(Schedulers.io()).withRetry(RETRIES)
            }
            // The v2 links get their own DiscoveryRepoImpl, with empty DiscoveryLinks as the cache
            // default, so they can be looked up by key like the base links.
            return DiscoveryRepoImpl(ApiCacheImpl(cache, DiscoveryLinks()))
        }

    override val mobileAppConfig : ApiCache<MobileAppConfigResponse>
        get() {
            // One empty instance serves both as the blank-URL result and as the cache default.
            val emptyConfig = MobileAppConfigResponse()
            val cache = fetch("mobile_app_config", emptyConfig) {
                scf.mobileAppConfigSingle(it).subscribeOn(Schedulers.io()).withRetry(RETRIES)
            }
            return ApiCacheImpl( cache, emptyConfig )
        }

    // Looks up the URL stored under key; a blank URL yields the default value instead of a request.
    fun<T> fetch(key: String, fallback: T, block: (String) -> Single<T> ) : Single<T> {
        val cache = fetch(key, "").flatMap {
            if (it.isBlank()) Single.just(fallback) else block(it)
        }
        return cache
    }

    companion object {
        const val RETRIES = 1
    }

}
