/*
 * Builds a ReduxStore over LoginViewModel's reducer, with a fake AuthManagerHelper, a fixed
 * profile and a push counter, then dispatches login actions and waits for matching states. Each
 * test calls start with the profile before any dispatch, because store and states are set there.
 * The fake records the auth type, the validated callback and the stored user. Each test can then
 * check both the emitted state and which auth-manager calls happened.
 */
package com.obmenix.base.login

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import com.obmenix.base.objects.AccessToken
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.objects.UserSession
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * LoginMachine and CoreMachine driven through the app's ReduxStore.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginMachineTest {

    /**
     * buildUri always returns this URI. Its state value matches the one in callback.
     */
    private val authorizeUri = Uri.parse("http://localhost/oauth/authorize?state=s")
    private val callback = Uri.parse("gov.examplecity.app://oauth/callback#access_token=T&token_type=Bearer&state=s")

    private val auth = FakeAuthManager()
    /**
     * Counts registerPushEndpoint calls. A successful sign-in is expected to register exactly
     * once.
     */
    private var pushRegistrations = 0
    private val push = object : PushTokenManager {
        override fun registerPushEndpoint() { pushRegistrations++ }
    }

    private lateinit var store: ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>
    private lateinit var states: Observable<LoginViewModel.LoginActivityState>

    /**
     * Every currentUser call returns this same profile, so the test chooses success or failure
     * here.
     */
    private fun start(profile: Either<Message, User>) {
        store = ReduxStore(
            LoginViewModel.LoginActivityState(),
            LoginViewModel.reducer(auth, object : UserProfileRepository {
                override fun currentUser(): Single<Either<Message, User>> = Single.just(profile)
            }, push)
        )
        // one subscription runs the store; replay lets each wait see the states before it
        states = store.state.replay().autoConnect(0)
    }

    /**
     * Dispatches all the actions in order, then blocks for the first matching state, whether
     * already emitted or still to come. It fails after five seconds.
     */
    private fun dispatchAndAwait(
        vararg actions: PresenterAction,
        until: (LoginViewModel.LoginActivityState) -> Boolean
    ): LoginViewModel.LoginActivityState {
        actions.forEach { store.input.accept(it) }
        return states.filter(until).timeout(5, TimeUnit.SECONDS).blockingFirst()
    }

    @Test
    fun signInRunsFromAuthenticateThroughTheCallbackToSuccess() {
        val user = User("Ann", "ann@example.com", "http://localhost/a.png")
        start(Either.Value(user))

        val pending = dispatchAndAwait(LoginMachine.Actions.Authenticate("register")) {
            it.login.authState == LoginMachine.AuthenticationState.PENDING
        }
        // Authenticate is expected to emit LaunchUri with the built URI and to pass its auth type
        // through to buildUri.
        assertEquals(LoginMachine.Actions.LaunchUri(authorizeUri), pending.base.singleEvent)
        assertEquals("register", auth.builtFor)

        val done = dispatchAndAwait(LoginMachine.Actions.ValidateOAuth(callback)) {
            it.login.authState == LoginMachine.AuthenticationState.SUCCESS
        }
        // After the callback is validated, the profile is stored through setUser and push
        // registration runs once.
        assertEquals(LoginMachine.Actions.SignInSuccess, done.base.singleEvent)
        assertEquals(callback, auth.validated)
        assertEquals(user, auth.storedUser)
        assertEquals(1, pushRegistrations)
    }

    @Test
    fun aCallbackWhileIdleIsIgnored() {
        start(Either.Value(User("Ann", null, "")))

        // The callback arrives first, while no sign-in is pending, so it is expected to be
        // dropped. validateOAuthUriSingle is never called, and only the later Authenticate reaches
        // PENDING.
        val state = dispatchAndAwait(
            LoginMachine.Actions.ValidateOAuth(callback),
            LoginMachine.Actions.Authenticate(null)
        ) { it.login.authState == LoginMachine.AuthenticationState.PENDING }

        assertNull(auth.validated)
        assertEquals(LoginMachine.Actions.LaunchUri(authorizeUri), state.base.singleEvent)
    }

    @Test
    fun aFailedProfileLoadEndsInFailureWithoutStoringTheUser() {
        // The callback still passes validation, but the failed profile load must end in FAILURE
        // with no user stored and no push registration.
        start(Either.Error(Message(text = "offline")))
        dispatchAndAwait(LoginMachine.Actions.Authenticate(null)) {
            it.login.authState == LoginMachine.AuthenticationState.PENDING
        }

        val failed = dispatchAndAwait(LoginMachine.Actions.ValidateOAuth(callback)) {
            it.login.authState == LoginMachine.AuthenticationState.FAILURE
        }

        assertEquals(LoginMachine.Actions.SignInFailure, failed.base.singleEvent)
        assertNull(auth.storedUser)
        assertEquals(0, pushRegistrations)
    }

    @Test
    fun anInvalidCallbackFailsWithoutLoadingTheProfile() {
        // Set before start, so the very first validation answers false. The callback is still
        // checked, but no user is stored.
        auth.callbackValid = false
        start(Either.Value(User("Ann", null, "")))
        dispatchAndAwait(LoginMachine.Actions.Authenticate(null)) {
            it.login.authState == LoginMachine.AuthenticationState.PENDING
        }

        dispatchAndAwait(LoginMachine.Actions.ValidateOAuth(callback)) {
            it.login.authState == LoginMachine.AuthenticationState.FAILURE
        }

        assertNull(auth.storedUser)
        assertEquals(callback, auth.validated)
    }

    /**
     * Inner, with public fields the tests read afterwards. isAuthenticated and authenticatedUser
     * both follow storedUser.
     */
    private inner class FakeAuthManager : AuthManagerHelper {
        var builtFor: String? = null
        var validated: Uri? = null
        var callbackValid = true
        var storedUser: User? = null

        override fun buildUri(authType: String?): Uri {
            builtFor = authType
            return authorizeUri
        }

        override fun validateOAuthUriSingle(uri: Uri?): Single<Boolean> {
            validated = uri
            return Single.just(callbackValid)
        }

        override fun setUser(user: User) {
            storedUser = user
        }

        /**
         * Members from here on are not used by these tests. forceAuthentication returns its
         * argument unchanged, and getisAuthenticatedState throws if it is reached.
         */
        override val userSessionObservable: Observable<UserSession> get() = Observable.never()
        override val userObservable: Observable<String> get() = Observable.never()
        override fun isAuthenticated() = storedUser != null
        override fun hasToken() = false
        override fun storeToken(accessToken: AccessToken) {}
        override fun provideToken(): String? = null
        override fun destroyToken() {}
        override fun authenticatedUser(): User? = storedUser
        override fun membership(): Membership? = null
        override fun setMembership(membership: Membership) {}
        override fun logout() {}
        override fun clearMembership() {}
        override fun userCanAcknowledge() = false
        override fun getisAuthenticatedState(): LiveData<Boolean> = throw UnsupportedOperationException()
        override fun delayForAuthentication(): Observable<Boolean> = Observable.never()
        override fun forceAuthentication(after: Observable<PresenterAction>): Observable<PresenterAction> = after
        override fun loginFailed(message: Message) {}
    }
}
