/*
 * OkHttp interceptor that appends every device_params entry as a query parameter to each outgoing
 * request URL before passing the request on.
 */
package com.obmenix.base.api

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class DeviceParamIntercepter(private val device_params: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        var httpUrl = original.url().newBuilder()

        // addQueryParameter appends, so a key already in the URL ends up repeated.
        for (param in device_params) {
            httpUrl =  httpUrl.addQueryParameter(param.key, param.value)
        }

        val url = httpUrl.build()

        val request = original
                .newBuilder()
                .url(url)
                .build()

        return chain.proceed(request)
    }
}
