/*
 * Retrofit call that ends the OAuth session and returns no body.
 */
package com.obmenix.base.api

import io.reactivex.Completable

import retrofit2.http.POST

interface OAuthService {
    /**
     * Ends the OAuth session of the token sent with the request; like the authorize page it sits
     * at the host root.
     */
    @POST("/oauth/logout")
    fun logoutObservable(): Completable
}
