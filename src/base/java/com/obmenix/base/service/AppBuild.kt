/*
 * Exposes the build info and two environment settings read from SharedPreferences. Both getters
 * read the preference on every access, so a changed setting takes effect without building a new
 * AppBuild.
 */
package com.obmenix.base.service

import android.content.Context
import android.content.SharedPreferences
import com.obmenix.base.config.BuildInfo

/**
 * The backend environment this build talks to. Both values are settings kept in the application
 * preferences, so a developer or a test can point the app at another server.
 */
class AppBuild(val buildInfo: BuildInfo, context: Context, private val preferences: SharedPreferences) {

    /**
     * One of [PROD], [INT] or [TEST]; production unless the "Pref:environment" setting says otherwise.
     */
    val environment: String
        get() = preferences.getString(PREF_ENVIRONMENT, null) ?: PROD

    /**
     * The server's base URL from the "Pref:base_url" setting, e.g. a local backend; null when the
     * environment's own server is used.
     */
    val baseUrl: String?
        get() = preferences.getString(PREF_BASE_URL, null)

    companion object {
        const val PROD = "prod"
        const val INT = "int"
        const val TEST = "test"

        // These keys must stay the same, since settings already stored are looked up under them.
        const val PREF_ENVIRONMENT = "Pref:environment"
        const val PREF_BASE_URL = "Pref:base_url"
    }
}
