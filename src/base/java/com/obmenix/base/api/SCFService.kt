/*
 * Retrofit API of the backend. Relative paths such as "api/discovery" resolve against the base
 * URL, which UrlConfig always ends with a slash. The @Url methods instead take a full URL, such as
 * a link read from a discovery document.
 */
package com.obmenix.base.api

import com.obmenix.base.api.objects.DiscoveryLinks
import com.obmenix.base.api.objects.MobileAppConfigResponse
import com.obmenix.base.api.objects.RemoteStrings

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface SCFService {
	/**
	 * Root discovery document; its links name the URLs of the other documents.
	 */
	@GET("api/discovery")
	fun discovery(): Single<DiscoveryLinks>

	@GET
	fun apiV2Discovery(@Url url: String): Single<DiscoveryLinks>

	@GET
	fun apiTranslations(@Url url: String): Single<RemoteStrings>

	@GET
	fun mobileAppConfigSingle(@Url url: String): Single<MobileAppConfigResponse>

	@POST("api/v2/user_lifecycle/sign_out")
	fun userLifecycleSignout(): Completable

	/**
	 * Sent form-encoded, as a single field named token.
	 */
	@FormUrlEncoded
	@POST("api/v2/push_endpoints")
	fun registerPushEndpoint(@Field("token") token: String): Completable
}
