/*
 * Builds the app's network stack for Dagger. An OkHttp client with a 10 MiB disk cache and
 * authentication, logging and device-parameter interceptors is wrapped by Retrofit against the
 * named base URL, and the SCF, SCF v2 and OAuth service interfaces are created from that Retrofit.
 * The discovery repository is built on the SCF service and feeds both ApiV2 and the remote strings
 * repository. Device parameters are collected into a map and handed to their interceptor. The
 * class is open and has two open providers, so a subclass can replace the push token manager and
 * the discovery repository.
 */
package com.obmenix.base.dagger.common.modules

import android.app.Application
import android.os.Build

import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obmenix.base.api.AuthenticationInterceptor
import com.obmenix.base.api.DeviceParamIntercepter
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.dagger.common.scopes.PerApplication
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.base.pushNotification.SCFServicePushTokenManager
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.repository.ApiV2Impl
import com.obmenix.base.repository.RemoteStringsRepo
import com.obmenix.base.repository.ScfDiscoveryRepo
import com.obmenix.base.repository.ScfDiscoveryRepoImpl
import com.obmenix.base.service.AppBuild

import dagger.Module
import dagger.Provides

import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Named

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
open class BaseNetworkModule() {


    @PerApplication
    @Provides
    fun provideOkHttpCache(application: Application): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes, widened to Long for the Cache constructor.
        val cacheSize = 10 * 1024 * 1024
        return Cache(application.cacheDir, cacheSize.toLong())
    }



    @PerApplication
    @Provides
    open fun providePushTokenManager(scfService: SCFService): PushTokenManager {
        return SCFServicePushTokenManager(scfService)
    }

    @PerApplication
    @Provides
    fun provideGson(): Gson {
        // Maps snake_case JSON keys to camelCase fields, so device_name becomes deviceName, and
        // reads and writes dates in this pattern with a numeric zone offset.
        return GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            .create()
    }

    @PerApplication
    @Provides
    fun provideSCFService(retrofit: Retrofit): SCFService {
        return retrofit.create(SCFService::class.java)
    }

    @PerApplication
    @Provides
    fun provideSCFServiceV2(retrofit: Retrofit): SCFServiceV2 {
        return retrofit.create(SCFServiceV2::class.java)
    }

    @PerApplication
    @Provides
    fun provideOAuthService(retrofit: Retrofit): OAuthService {
        return retrofit.create(OAuthService::class.java)
    }

    @PerApplication
    @Provides
    fun provideLoggingInterceptor(buildInfo: BuildInfo): HttpLoggingInterceptor {
        // Debug builds log full headers and bodies, while other builds log only the request and
        // response lines.
        return HttpLoggingInterceptor()
            .setLevel(if (buildInfo.debug)
                HttpLoggingInterceptor.Level.BODY
            else
                HttpLoggingInterceptor.Level.BASIC)
    }

    @PerApplication
    @Provides
    @Named("authentication")
    fun provideAuthenticationInterceptor(application: Application, authManager: AuthManagerHelper,
                                         appBuild: AppBuild): Interceptor {
        return AuthenticationInterceptor(
            application,
            authManager,
            appBuild
        )
    }

    /**
     * The name separates this provider from the authentication interceptor, which has the same
     * Interceptor type, when both are injected into the client.
     */
    @PerApplication
    @Provides
    @Named("device_params")
    fun provideDeviceParamsIntercepter(@Named("device_params") device_params: Map<String, String>): Interceptor {
        return DeviceParamIntercepter(device_params)
    }

    @PerApplication
    @Provides
    fun provideApiV2(discovery: ScfDiscoveryRepo, serviceV2: SCFServiceV2, gson: Gson): ApiV2 {
        return ApiV2Impl(
            discovery = discovery.apiV2Discovery,
            scfServiceV2 = serviceV2,
            gson = gson
        )
    }

    @PerApplication
    @Provides
    open fun provideDiscoveryService(scf: SCFService): ScfDiscoveryRepo {
        return ScfDiscoveryRepoImpl(scf)
    }

    @PerApplication
    @Provides
    fun provideRemoteStringService(repoScf: ScfDiscoveryRepo): RemoteStringsRepo {
        // Returns whatever the discovery repository holds in mobileStrings rather than building a
        // new repository here.
        return repoScf.mobileStrings
    }


    // region Network Clients

    @PerApplication
    @Provides
    fun provideOkHttpClient(cache: Cache, @Named("authentication") authInterceptor: Interceptor,
                            @Named("device_params") deviceParamsInterceptor: Interceptor,
                            loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {

        // Application interceptors run in the order they are added: authentication, then logging,
        // then device parameters, so the logged request does not yet show changes made by the
        // device-parameter interceptor.
        return OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(deviceParamsInterceptor)
            .readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .cache(cache)
            .build()
    }

    @PerApplication
    @Provides
    fun provideRetrofit(gson: Gson,
                        okHttpClient: OkHttpClient, @Named("baseUrl") baseUrl: String): Retrofit {

        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }

    // endregion

    @PerApplication
    @Provides
    @Named("device_params")
    fun provideDeviceParams(): Map<String, String> {
        val hashMap = HashMap<String, String>()
        // The Firebase instance id becomes device_id and is read when this scoped map is first
        // provided.
        val id = FirebaseInstanceId.getInstance().id
        hashMap["device_id"] =  id
        hashMap["device_os"] =  "android"
        hashMap["device_name"] =  Build.MODEL
        return hashMap
    }

    companion object {
        private const val READ_TIMEOUT = 35
    }

}
