/*
 * Builds the OAuth authorize URI that asks for a token in the redirect, then checks the callback
 * URI that comes back and turns its fragment into an AccessToken. The shared piece is `state`: a
 * random value set at construction that buildUri sends out and confirmAndResetState compares
 * against. Every comparison replaces the value, so buildUri must be called after the last check
 * for its state to match the coming callback, and each state can be accepted at most once.
 */
package com.obmenix.base.service

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.objects.AccessToken
import com.obmenix.base.util.StringUtils
import io.reactivex.Maybe
import java.security.SecureRandom
import java.util.HashMap
import java.util.Locale
import javax.inject.Named

class OAuthStateService (
    var context: Context,
    var buildInfo: BuildInfo,
    var appBuild: AppBuild,
    @Named("baseUrl") var baseUrl: String,
    @Named("testClientId") var testClientId: String,
    @Named("prodClientId") var prodClientId: String,
    @Named("intClientId") var intClientId: String)
{
    /**
     * 20 random bytes give 160 bits, which encode to 27 URL-safe base64 characters once padding is
     * dropped.
     */
    var STATE_LENGTH: Int = 20
    var state: String? = null
        private set

    init {
        resetState()
    }

    /**
     * The state is regenerated whether or not it matched, so repeating the same value a second
     * time returns false.
     */
    fun confirmAndResetState(actualState: String): Boolean {
        val confirm = state == actualState
        resetState()
        return confirm
    }

    private fun resetState() {
        state = generateState(STATE_LENGTH)
    }

    private fun generateState(length: Int): String {
        val rand = SecureRandom()
        val bytes = ByteArray(length)
        rand.nextBytes(bytes)
        // The three flags are separate bits, so adding them gives the same mask as OR-ing them.
        return Base64.encodeToString(bytes, Base64.NO_PADDING + Base64.NO_WRAP + Base64.URL_SAFE)
    }

    /**
     * A null authType is sent as "choose".
     */
    fun buildUri(authType: String?): Uri {
        return Uri.parse(baseUrl).buildUpon()
                .path(OAUTH_PATH)
                .appendQueryParameter("client_id", getClientId())
                .appendQueryParameter("response_type", "token")
                .appendQueryParameter("redirect_uri", redirectUri())
                .appendQueryParameter("scf_login", authType ?: "choose" )
                .appendQueryParameter("state", state)
                .build()
    }

    fun validateOAuthUri(uri: Uri?): Maybe<AccessToken> {

        // Deferring means the check and the state reset run on each subscription, not when this
        // method is called, so subscribing twice uses up the state.
        return Maybe.defer {
            var accessToken: AccessToken? = null
            // The result is empty when the URI is null or has another prefix, the state differs,
            // or the token is blank.
            if (uri != null && uri.toString().startsWith(redirectUri())) {
                val params = getFragmentParams(uri)
                val rawToken = params["access_token"]
                val tokenType = params["token_type"]
                // A missing state becomes "", which cannot equal a 27-character generated state.
                val state = params["state"] ?: ""

                // The state check runs first, so the state is reset even when the token turns out
                // to be blank.
                if (confirmAndResetState(state) && StringUtils.isNotBlank(rawToken)) {
                    accessToken = AccessToken(rawToken, tokenType)
                }
            }
            accessToken?.run { Maybe.just(this) } ?: Maybe.empty()
        }
    }

    fun redirectUri() = "${buildInfo.applicationId.toLowerCase(Locale.ROOT)}://oauth/callback"

    private fun getClientId(): String {
        // Any environment other than the two named ones falls back to the test client id.
        return when (appBuild.environment) {
            AppBuild.INT -> intClientId
            AppBuild.PROD -> prodClientId
            else -> testClientId
        }
    }

    // Collects the "key=value" pairs of the URI fragment
    private fun getFragmentParams(uri: Uri): HashMap<String, String> {
        val fragmentParams = HashMap<String, String>()

        uri.fragment?.run {
            for (tokenKeyAndValue in this.split("&".toRegex()).dropLastWhile { it.isEmpty() }) {
                val kv = tokenKeyAndValue.split("=".toRegex(), 2).dropLastWhile { it.isEmpty() }
                // Each pair splits at its first '=' only, so a value may itself contain '=', such as
                // base64 padding; pairs without '=' or with an empty value are dropped, and a repeated
                // key keeps its last value.
                if (kv.size == 2) fragmentParams[kv[0]] = kv[1]
            }
        }

        return fragmentParams
    }

    companion object {
        val OAUTH_PATH = "/oauth/authorize"
    }
}
