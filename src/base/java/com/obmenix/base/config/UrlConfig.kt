/*
 * Builds backend URLs. The server is looked up again on every call, and nothing is cached.
 */
package com.obmenix.base.config

import com.obmenix.base.service.AppBuild

/**
 * The backend's URLs. The server is the app's base URL setting (AppBuild.baseUrl), else the
 * obmenix.base_url system property that a run or test sets, e.g. "http://127.0.0.1:8080/".
 */
object UrlConfig {
    const val BASE_URL_PROPERTY = "obmenix.base_url"

    @JvmStatic
    fun getRetrofitEndpoint(appBuild: AppBuild): String {
        // A blank setting falls through to the system property. With neither set, checkNotNull
        // throws an IllegalStateException that names the environment.
        val url = appBuild.baseUrl?.takeIf { it.isNotBlank() } ?: System.getProperty(BASE_URL_PROPERTY)
        checkNotNull(url) { "No server for environment ${appBuild.environment}: set ${AppBuild.PREF_BASE_URL} or -D$BASE_URL_PROPERTY" }
        // Trimming spaces and trailing slashes, then adding one slash, makes the result end with
        // exactly one slash: "host//" and "host" both become "host/". getIssueShareUrl relies on
        // this, so issue 42 becomes that base plus "issues/42".
        return url.trim().trimEnd('/') + "/"
    }

    /**
     * The issue's public web page, which the app also opens as an incoming /issues/ link.
     */
    @JvmStatic
    fun getIssueShareUrl(appBuild: AppBuild, issueId: Int): String =
            "${getRetrofitEndpoint(appBuild)}issues/$issueId"
}
