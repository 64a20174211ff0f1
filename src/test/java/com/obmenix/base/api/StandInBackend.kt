/*
 * Starts a StandInServer and builds the base module's network stack against it for Robolectric
 * tests. The properties depend on their order: the base URL preference is written first, then
 * AppBuild and the base URL are built, then the auth manager, client and Retrofit services. signIn
 * performs the authorize step and stores the token; after that, issue and organizationIssue call
 * the API as that user.
 */
package com.obmenix.base.api

import android.app.Application
import android.content.Context
import android.net.Uri
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.dagger.common.modules.BaseNetworkModule
import com.obmenix.base.dagger.common.modules.BaseUrlModule
import com.obmenix.base.login.AuthManagerImpl
import com.obmenix.base.login.TokenRepositoryImpl
import com.obmenix.base.login.UserProfileController
import com.obmenix.base.objects.Issue
import com.obmenix.base.service.AppBuild
import com.obmenix.base.service.OAuthStateService
import io.reactivex.subjects.BehaviorSubject
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer

/**
 * A fresh stand-in server, and base's network classes pointed at it through the base URL setting
 * and built as BaseNetworkModule builds them.
 */
class StandInBackend {
    val server: StandInServer = StandInServer.start(0)
    val application: Application = RuntimeEnvironment.getApplication()
    /**
     * commit writes the base URL synchronously, so the value is in place before AppBuild receives
     * these preferences below.
     */
    private val preferences = application.getSharedPreferences("application_preference", Context.MODE_PRIVATE)
        .also { it.edit().putString(AppBuild.PREF_BASE_URL, server.baseUrl()).commit() }
    private val buildInfo = BuildInfo(false, "gov.examplecity.app", "release", "examplecity", 1, "1", "examplecity", "Example City")
    val appBuild = AppBuild(buildInfo, application, preferences)
    /**
     * Runs only after appBuild exists and the preference has been written, as the order of the
     * initializers ensures.
     */
    private val baseUrl = BaseUrlModule().providesBaseUrl(appBuild)
    val oAuthStateService = OAuthStateService(application, buildInfo, appBuild, baseUrl, "test-client", "prod-client", "int-client")
    val tokens = TokenRepositoryImpl(application)
    private val authManager = AuthManagerImpl(oAuthStateService, UserProfileController(preferences), tokens,
        BehaviorSubject.create(), baseUrl, buildInfo)

    private val module = BaseNetworkModule()
    val gson = module.provideGson()
    /**
     * The client gets the cache and the three interceptors in this order, and Retrofit then gets
     * that client, gson and the base URL.
     */
    private val retrofit = module.provideRetrofit(gson, module.provideOkHttpClient(
        module.provideOkHttpCache(application),
        module.provideAuthenticationInterceptor(application, authManager, appBuild),
        module.provideDeviceParamsIntercepter(mapOf("device_id" to "test-device", "device_os" to "android", "device_name" to "robolectric")),
        module.provideLoggingInterceptor(buildInfo)), baseUrl)
    val scf = module.provideSCFService(retrofit)
    val scfV2 = module.provideSCFServiceV2(retrofit)
    val apiV2 = module.provideApiV2(module.provideDiscoveryService(scf), scfV2, gson)

    /**
     * What the sign-in page does: answers the authorize request for this user with the redirect's
     * Location.
     */
    fun authorize(uri: Uri, email: String, password: String): String {
        // The !! throws on a uri that HttpUrl cannot parse.
        val url = HttpUrl.parse(uri.toString())!!.newBuilder()
            .addQueryParameter("login", email)
            .addQueryParameter("password", password)
            .build()
        // Redirects are not followed, so the Location header of the redirect response itself is
        // returned; a response without that header throws.
        return OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute()
            .use { it.header("Location")!! }
    }

    /** Signs in through the authorize page and keeps the token, as the login screen does. */
    fun signIn(email: String, password: String) {
        // The redirect goes to validateOAuthUri and its result is awaited on this thread; an empty
        // result throws through the !!.
        val redirect = authorize(oAuthStateService.buildUri("choose"), email, password)
        tokens.storeToken(oAuthStateService.validateOAuthUri(Uri.parse(redirect)).blockingGet()!!)
    }

    /**
     * Blocks until the response arrives and throws when the body is null, as Retrofit returns on
     * an error status.
     */
    fun issue(id: Int): Issue = scfV2.issueWithDetails(id).blockingGet().body()!!

    /** The issue with what its organization's staff see. */
    fun organizationIssue(id: Int): Issue = scfV2.getOrgIssue(issue(id).orgIssueUrl).blockingGet().body()!!

    fun stop() {
        // Clears the stored token before stopping the server, so later code does not reuse this
        // session.
        tokens.destroyToken()
        server.stop()
    }

    companion object {
        /**
         * Credential pairs for signIn; each email constant goes with the password constant right
         * below it.
         */
        const val CITIZEN = "citizen@example.org"
        const val CITIZEN_PASSWORD = "citizen"
        const val STAFF = "staff@example.org"
        const val STAFF_PASSWORD = "staff"
    }
}
