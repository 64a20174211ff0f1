/*
 * Builds an IssueListMachine from reflection fakes and calls its action handlers and reduce
 * directly with states made by hand. The getIssues fake records the pages requested and never
 * answers. The AuthManagerHelper fake feeds sign-in names from a subject and counts forced
 * sign-ins. Tests therefore assert on what was requested or emitted, not on results from the
 * network.
 */
package com.obmenix.base.issues

import android.app.Application
import com.google.gson.Gson
import com.obmenix.base.actions.feed.RefreshIssues
import com.obmenix.base.actions.feed.ShowMoreIssues
import com.obmenix.base.actions.feed.UserAuthChanged
import com.obmenix.base.actions.feed.VoteOrRevoke
import com.obmenix.base.location.LocationProviderAdapter
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Issue
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.ma.android.actions.BusyState
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ReadyState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * The feed machine's rules for paging and for the user signing in or out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueListMachineTest {

    /**
     * Holds the first argument of each getIssues call, which is the page requested.
     */
    private val pagesAsked = mutableListOf<Any?>()
    /**
     * A PublishSubject delivers only to current subscribers, so names must be pushed after
     * observeUser is subscribed.
     */
    private val users = PublishSubject.create<String>()
    private var signInsForced = 0

    /**
     * Lazy, so the Robolectric application exists when a test first uses the machine.
     */
    private val machine by lazy {
        val context = RuntimeEnvironment.getApplication()
        IssueListMachine(
            FeedState.issueListLens,
            fake { name, args ->
                if (name == "getIssues") pagesAsked += args!![0]
                Single.never<Any>()
            },
            Gson(),
            PlaceProvider(context, LocationProviderAdapter(context)),
            fake<AuthManagerHelper> { name, _ ->
                when (name) {
                    "getUserObservable" -> users
                    "forceAuthentication" -> Observable.empty<PresenterAction>().also { signInsForced++ }
                    else -> null
                }
            },
            fake(),
            fake()
        )
    }

    @Test
    fun pastTheLastPageNothingIsFetchedAndTheListStopsLoading() {
        val lastPageShown = FeedState(
            issueListState = IssueListMachine.IssueListState(lastLoadedPage = 2, lastPage = 2, isLoading = false)
        )

        // lastLoadedPage equals lastPage, so asking for more is expected to emit Busy then Ready
        // without a request, and reduce is expected to leave isLoading false.
        val emitted = machine.showMoreIssues(Observable.just(ShowMoreIssues)) { lastPageShown.issueListState }
            .toList().blockingGet()

        assertEquals(listOf(BusyState(ShowMoreIssues), ReadyState(ShowMoreIssues)), emitted)
        assertTrue(pagesAsked.isEmpty())
        assertFalse(machine.reduce(lastPageShown, ShowMoreIssues).issueListState.isLoading)
    }

    @Test
    fun eachSignInChangeSetsTheFlagThenReloads() {
        val emitted = mutableListOf<PresenterAction>()
        machine.observeUser(Observable.just(ObserveUser())) { IssueListMachine.IssueListState() }.subscribe { emitted += it }

        // An empty name is expected to mean signed out and a non-empty one signed in. Each change
        // is followed by a RefreshIssues.
        users.onNext("")
        users.onNext("ann")

        assertEquals(listOf(UserAuthChanged(false), RefreshIssues, UserAuthChanged(true), RefreshIssues), emitted)
        assertTrue(machine.reduce(FeedState(), UserAuthChanged(true)).issueListState.isLoggedIn)
        // the store is seeded with the sign-in state through this lens
        assertTrue(FeedState.authStatusLens.set(FeedState(), true).issueListState.isLoggedIn)
    }

    @Test
    fun aVoteGoesThroughSignInOnlyWhileSignedOut() {
        val vote = VoteOrRevoke(Issue().apply { id = 7 })

        // Only the signed-out state should route the vote through forceAuthentication, which
        // raises the count from 0 to 1.
        machine.voteOrRevoke(Observable.just(vote)) { IssueListMachine.IssueListState(isLoggedIn = true) }.test()
        assertEquals(0, signInsForced)

        machine.voteOrRevoke(Observable.just(vote)) { IssueListMachine.IssueListState(isLoggedIn = false) }.test()
        assertEquals(1, signInsForced)
    }
}
