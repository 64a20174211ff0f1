/*
 * Declares access to the server's mobile strings. toResolver delivers a Resolver asynchronously as
 * a Single; its lookups take a default argument, and filterKeys and slice return subsets as maps.
 */
package com.obmenix.base.repository

import android.content.Context

import io.reactivex.Single

/**
 * The server's mobile strings, read through a resolver.
 */
interface RemoteStringsRepo {

    fun toResolver(context: Context?): Single<Resolver>

    interface Resolver {
        fun getSetting(key: String, default: String = ""): String
        fun getValue(key: String, default: String): String
        fun getValueOrResource(key: String, default: String = ""): String
        fun filterKeys(predicate: (String) -> Boolean): Map<String, String>
        fun slice(keys: List<String>): Map<String, String>
        fun getResourceString(context: Context, key: String): String?
    }
}
