/*
 * Drives the membership reducer through a ReduxStore, using a fake auth manager and two proxy
 * services, then checks the emitted state and the order of side effects. Every sign-out step
 * appends to the shared calls list, so one assertion proves both which steps ran and in what
 * order. start swaps the main-thread scheduler before it builds the store. Each test sets
 * auth.signedIn or serverSignout before it dispatches.
 */
package com.obmenix.base.auth

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import com.obmenix.base.R
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.membership.MembershipState
import com.obmenix.base.objects.AccessToken
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.objects.UserSession
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.ma.android.actions.AuthButtonClicked
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.LaunchLogin
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * The auth button and logout of AuthMachine, with CoreMachine's busy counter, through ReduxStore.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthMachineTest {

    private val auth = FakeAuthManager()
    /**
     * Ordered log of sign-out side effects. FakeAuthManager, the default serverSignout and the
     * OAuthService proxy all append to it.
     */
    private val calls = mutableListOf<String>()
    /**
     * The SCFService proxy reads this var on every call, so a test can replace it after start and
     * before dispatching. The default appends only when it is subscribed.
     */
    private var serverSignout: Completable = Completable.fromAction { calls += "server signout" }

    /**
     * Every SCFService method answers with the current serverSignout. The OAuthService proxy
     * answers every method with a new Completable that logs "oauth logout".
     */
    private val scfService = service(SCFService::class.java) { serverSignout }
    private val oAuthService = service(OAuthService::class.java) { Completable.fromAction { calls += "oauth logout" } }

    private lateinit var store: ReduxStore<MembershipState, PresenterAction>
    private lateinit var states: Observable<MembershipState>

    @Before
    fun start() {
        // Runs main-thread work on the calling thread, so the JVM test needs no Android looper. It
        // must be set before the store is built.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        store = ReduxStore(MembershipState(), MembershipState.reducer(auth, scfService, oAuthService))
        // autoConnect(0) subscribes at once and replay keeps every state. A wait that starts after
        // a dispatch therefore still sees states the store emitted synchronously.
        states = store.state.replay().autoConnect(0)
    }

    @After
    fun stop() {
        // Removes the scheduler override so it does not carry into other test classes.
        RxAndroidPlugins.reset()
    }

    /**
     * Sends the action, then blocks for the first matching state, whether already emitted or still
     * to come. If none arrives within five seconds, the timeout error fails the test.
     */
    private fun dispatchAndAwait(action: PresenterAction, until: (MembershipState) -> Boolean): MembershipState {
        store.input.accept(action)
        return states.filter(until).timeout(5, TimeUnit.SECONDS).blockingFirst()
    }

    @Test
    fun theAuthButtonAsksASignedOutUserToLogIn() {
        // Also waiting for busy == 0 means the counter the action raised has fallen back, so no
        // work is still running.
        val state = dispatchAndAwait(AuthButtonClicked) { it.base.singleEvent == LaunchLogin && it.base.busy == 0 }

        assertEquals(LaunchLogin, state.base.singleEvent)
        // A signed-out click is expected to trigger no sign-out call at all.
        assertTrue(calls.isEmpty())
    }

    @Test
    fun theAuthButtonSignsASignedInUserOutOnServerThenLocally() {
        auth.signedIn = true

        val state = dispatchAndAwait(AuthButtonClicked) { it.base.singleEvent is SnackBarEvent && it.base.busy == 0 }

        assertEquals(SnackBarEvent(null, R.string.logout_notice, SnackBarDuration.LONG), state.base.singleEvent)
        // A signed-in click is expected to sign out on the server, then through OAuth, then
        // locally, in that order.
        assertEquals(listOf("server signout", "oauth logout", "local logout"), calls)
        assertFalse(auth.signedIn)
    }

    @Test
    fun aFailedServerSignoutKeepsTheLocalSession() {
        auth.signedIn = true
        // The server step now fails. The test expects neither the OAuth logout nor the local
        // logout to run, and the user to stay signed in.
        serverSignout = Completable.error(IOException("offline"))

        val state = dispatchAndAwait(AuthButtonClicked) { it.base.singleEvent is ErrorDetails && it.base.busy == 0 }

        assertEquals(ErrorDetails(Message(textId = R.string.err_disconnected_warning)), state.base.singleEvent)
        assertTrue(auth.signedIn)
        assertTrue(calls.isEmpty())
    }

    /**
     * The invocation handler ignores the proxy, the method and the arguments, so the lambda's
     * Completable answers every call.
     */
    private fun <T> service(type: Class<T>, completable: () -> Completable): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> completable() })

    /**
     * Inner so that logout can append to the test's calls list. signedIn drives both
     * isAuthenticated and hasToken.
     */
    private inner class FakeAuthManager : AuthManagerHelper {
        var signedIn = false

        override fun isAuthenticated() = signedIn
        override fun logout() {
            calls += "local logout"
            signedIn = false
        }

        // Members from here on are not used by these tests. They answer with never-emitting
        // streams, nulls or no-ops. forceAuthentication returns its argument unchanged, and
        // getisAuthenticatedState throws if it is reached.
        override val userSessionObservable: Observable<UserSession> get() = Observable.never()
        override val userObservable: Observable<String> get() = Observable.never()
        override fun hasToken() = signedIn
        override fun storeToken(accessToken: AccessToken) {}
        override fun provideToken(): String? = null
        override fun destroyToken() {}
        override fun validateOAuthUriSingle(uri: Uri?): Single<Boolean> = Single.just(false)
        override fun authenticatedUser(): User? = null
        override fun membership(): Membership? = null
        override fun setUser(user: User) {}
        override fun setMembership(membership: Membership) {}
        override fun clearMembership() {}
        override fun buildUri(authType: String?): Uri = Uri.EMPTY
        override fun userCanAcknowledge() = false
        override fun getisAuthenticatedState(): LiveData<Boolean> = throw UnsupportedOperationException()
        override fun delayForAuthentication(): Observable<Boolean> = Observable.never()
        override fun forceAuthentication(after: Observable<PresenterAction>): Observable<PresenterAction> = after
        override fun loginFailed(message: Message) {}
    }
}
