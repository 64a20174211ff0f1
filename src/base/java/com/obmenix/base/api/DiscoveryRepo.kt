/*
 * Supplies the discovery document's links, either whole or one key at a time with a fallback
 * value.
 */
package com.obmenix.base.api

import com.obmenix.base.api.objects.DiscoveryLinks

import io.reactivex.Single

interface DiscoveryRepo {
    val value: Single<DiscoveryLinks>

    /**
     * The link stored under key, or default when the link is missing or blank.
     */
    fun fetch(key: String, default: String): Single<String>
}
