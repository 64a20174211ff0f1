/*
 * Runs FeedRepositoryImpl, with IssueActionServiceImpl, against StandInBackend, using a real
 * SearchFilterRepositoryImpl on Robolectric shared preferences. The list, paging and vote tests
 * therefore go through the full request path. setUp builds a new backend and clears the saved
 * filter for each test, and tearDown stops the backend.
 */
package com.obmenix.base.issues

import android.app.Application
import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.base.R
import com.obmenix.base.api.StandInBackend
import com.obmenix.base.api.StandInBackend.Companion.CITIZEN
import com.obmenix.base.api.StandInBackend.Companion.CITIZEN_PASSWORD
import com.obmenix.base.data.SearchFilterRepositoryImpl
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.IssueFilter
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The issue list and votes, through FeedRepositoryImpl against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedRepositoryImplTest {

    private lateinit var backend: StandInBackend
    private lateinit var filters: SearchFilterRepositoryImpl
    private lateinit var feed: FeedRepositoryImpl

    @Before
    fun setUp() {
        backend = StandInBackend()
        val filterPreferences = backend.application.getSharedPreferences("issue_filter", Context.MODE_PRIVATE)
        // Clears synchronously, so a filter saved by an earlier test cannot change this test's
        // query.
        filterPreferences.edit().clear().commit()
        filters = SearchFilterRepositoryImpl(filterPreferences, BehaviorSubject.create())
        feed = FeedRepositoryImpl(backend.scfV2, backend.gson,
            IssueActionServiceImpl(backend.scfV2, backend.apiV2, backend.gson), filters)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Blocks on the request and returns the issue ids in the order received. A missing body throws
     * and fails the test.
     */
    private fun ids(page: Int, latLng: LatLng) = feed.getIssues(page, latLng).blockingGet().body()!!.issues.map { it.id }

    /**
     * The cast throws if the result is an Either.Error, so a failed call fails the test here.
     */
    private fun value(result: Either<Message, Issue>) = (result as Either.Value).value

    @Test
    fun listsTheIssuesNearAPlaceNewestFirstOrAsTheFilterSays() {
        assertEquals(listOf(104, 102, 101, 103, 105), ids(1, RIVERSIDE))

        filters.searchFilter = IssueFilter().apply {
            statusFilters = listOf(IssueFilter.STATUS_OPEN)
            sortFilter = IssueFilter.SORT_BY_VOTES
        }
        // Keeping only open issues, ordered by votes, leaves two of the five.
        assertEquals(listOf(101, 104), ids(1, RIVERSIDE))
    }

    @Test
    fun listsTheIssuesInTheMapBoundsMatchingTheKeyword() {
        filters.searchFilter = IssueFilter().apply { keywords = "tires" }

        val found = feed.getIssues(1, HILLTOP_BOUNDS).blockingGet().body()!!.issues

        assertEquals(listOf(202), found.map { it.id })
    }

    @Test
    fun pagesThroughTwentyIssuesAtATime() {
        backend.signIn(CITIZEN, CITIZEN_PASSWORD)
        // As a signed-in citizen, adds 19 issues inside HILLTOP_BOUNDS: 36.305 lies between 36.29
        // and 36.31, and -82.345 lies between -82.36 and -82.34.
        repeat(19) {
            val created = backend.scfV2.createIssueFromMap(mapOf("request_type_id" to "5", "lat" to "36.305",
                "lng" to "-82.345", "answers[summary]" to "Crack $it")).blockingGet()
            assertEquals(201, created.code())
        }

        val first = feed.getIssues(1, HILLTOP_BOUNDS).blockingGet().body()!!
        val second = feed.getIssues(2, HILLTOP_BOUNDS).blockingGet().body()!!

        // With newest first and twenty per page, issue 201 is expected alone on the second page.
        assertEquals(2, first.pagination!!.pages)
        assertEquals(20, first.issues.size)
        assertEquals(listOf(201), second.issues.map { it.id })
    }

    @Test
    fun aVoteCountsOnceAndCanBeTakenBack() {
        backend.signIn(CITIZEN, CITIZEN_PASSWORD)
        val issue = value(feed.getIssue(104).blockingGet())

        val voted = value(feed.vote(issue).blockingGet())
        // Issue 104 starts at rating 2, so one vote gives 3. A second vote is refused with the
        // server's message.
        assertEquals(3, voted.rating)
        assertTrue(voted.isVotedBefore)
        assertEquals(Either.Error(Message("has already been cast")), feed.vote(voted).blockingGet())

        val revoked = value(feed.revoke(voted).blockingGet())
        assertEquals(2, revoked.rating)
        assertFalse(revoked.isVotedBefore)
    }

    @Test
    fun votingNeedsASignedInUser() {
        val issue = value(feed.getIssue(104).blockingGet())

        // While signed out, the vote is expected to fail with the generic server message and leave
        // the rating at 2.
        assertEquals(Either.Error(Message(textId = R.string.err_server)), feed.vote(issue).blockingGet())
        assertEquals(2, value(feed.getIssue(104).blockingGet()).rating)
    }

    companion object {
        private val RIVERSIDE = LatLng(36.5484, -82.5618)
        private val HILLTOP_BOUNDS = LatLngBounds(LatLng(36.29, -82.36), LatLng(36.31, -82.34))
    }
}
