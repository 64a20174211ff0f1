/*
 * Exercises the browser sign-in round trip of OAuthStateService. buildUri makes the authorize URI
 * with a state parameter, backend.authorize answers it for a user and returns the redirect URI,
 * and validateOAuthUri turns that redirect into an AccessToken or null. The state ties a redirect
 * to the URI that produced it, so a changed state or a second use of the same redirect yields
 * null. A validated token only takes effect once it is stored in backend.tokens, and after that
 * apiV2 calls are made as that user.
 */
package com.obmenix.base.service

import android.app.Application
import android.net.Uri
import com.obmenix.base.api.StandInBackend
import com.obmenix.base.api.StandInBackend.Companion.CITIZEN
import com.obmenix.base.api.StandInBackend.Companion.CITIZEN_PASSWORD
import com.obmenix.base.objects.AccessToken
import com.obmenix.base.objects.User
import com.obmenix.base.util.Either
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The browser sign-in: the authorize URI, the stand-in's redirect and the token it carries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OAuthStateServiceTest {

    private lateinit var backend: StandInBackend
    private lateinit var oAuth: OAuthStateService

    @Before
    fun setUp() {
        backend = StandInBackend()
        oAuth = backend.oAuthStateService
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theRedirectsTokenSignsTheUserIn() {
        val uri = oAuth.buildUri("choose")
        // clearQuery drops the parameters, so only the authorize endpoint on the running server is
        // compared.
        assertEquals(backend.server.baseUrl() + "oauth/authorize", uri.buildUpon().clearQuery().build().toString())
        // The parameters are checked one at a time, so their order in the query does not matter.
        assertEquals("prod-client", uri.getQueryParameter("client_id"))
        assertEquals("token", uri.getQueryParameter("response_type"))
        assertEquals("gov.examplecity.app://oauth/callback", uri.getQueryParameter("redirect_uri"))

        // authorize returns the Location the server redirects to, and the !! fails the test if
        // validation returns null.
        val token = oAuth.validateOAuthUri(Uri.parse(backend.authorize(uri, CITIZEN, CITIZEN_PASSWORD))).blockingGet()!!
        assertEquals("Bearer", token.tokenType)
        // Validation only returns the token. Storing it here is what authorizes the currentUser
        // call below.
        backend.tokens.storeToken(token)

        val user = backend.apiV2.currentUser().blockingGet() as Either.Value<User>
        assertEquals("Casey Citizen", user.value.name)
    }

    @Test
    fun aTokenEndingInBase64PaddingIsKeptWhole() {
        // The redirect is built by hand so that the token can end in '=' padding, but its state
        // must still be the one buildUri issued.
        val state = oAuth.buildUri("choose").getQueryParameter("state")
        val redirect = Uri.parse("gov.examplecity.app://oauth/callback#access_token=c2lnbmVkIGlu==&token_type=Bearer&state=$state")
        // The whole value, trailing '==' included, must survive parsing of the fragment, where '='
        // also separates each key from its value.
        assertEquals(AccessToken("c2lnbmVkIGlu==", "Bearer"), oAuth.validateOAuthUri(redirect).blockingGet())
    }

    @Test
    fun aRedirectWithAnotherStateOrUsedTwiceIsRefused() {
        val uri = oAuth.buildUri("choose")
        // Replacing the state text in the full URI forges the state while keeping every other
        // parameter unchanged.
        val forged = Uri.parse(uri.toString().replace(uri.getQueryParameter("state")!!, "forged"))
        // The server echoes back a state the service never issued, so validation yields no token.
        assertNull(oAuth.validateOAuthUri(Uri.parse(backend.authorize(forged, CITIZEN, CITIZEN_PASSWORD))).blockingGet())

        val fresh = oAuth.buildUri("choose")
        val redirect = Uri.parse(backend.authorize(fresh, CITIZEN, CITIZEN_PASSWORD))
        assertEquals("Bearer", oAuth.validateOAuthUri(redirect).blockingGet()!!.tokenType)
        // The same redirect is refused the second time, so each issued state is accepted only
        // once.
        assertNull(oAuth.validateOAuthUri(redirect).blockingGet())
    }
}
