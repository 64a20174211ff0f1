/*
 * OkHttp interceptor run on every request. It copies the request and sets Accept-Language to the
 * first locale of the application's current resource configuration. It adds the token only for the
 * backend host, then passes the copy on.
 */
package com.obmenix.base.api

import android.app.Application

import com.obmenix.base.config.UrlConfig
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.service.AppBuild

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored token ("<type> <token>") as Authorization on requests to the app's own
 * backend, and the app's current language as Accept-Language.
 */
class AuthenticationInterceptor(
        private val application: Application,
        private val authManager: AuthManagerHelper,
        private val appBuild: AppBuild) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
                .header("Accept-Language", application.resources.configuration.locales[0].toLanguageTag())

        val token = authManager.provideToken()
        // Image links and other hosts never get the token.
        val backendHost = HttpUrl.parse(UrlConfig.getRetrofitEndpoint(appBuild))?.host()
        // header replaces any Authorization the caller already set, so the stored token wins. With
        // no stored token, the request keeps whatever it had.
        if (token != null && original.url().host() == backendHost) {
            builder.header("Authorization", token)
        }
        return chain.proceed(builder.build())
    }
}
