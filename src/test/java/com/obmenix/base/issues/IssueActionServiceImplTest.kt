/*
 * Signs in as staff on a new StandInBackend and calls IssueActionServiceImpl, then reads the
 * backend's records to check what each action changed. Status actions return the issue id in
 * Either.Value, or the server's message in Either.Error. setUp forces the default time zone to UTC
 * around every test and tearDown restores it.
 */
package com.obmenix.base.issues

import android.app.Application
import com.obmenix.base.R
import com.obmenix.base.api.StandInBackend
import com.obmenix.base.api.StandInBackend.Companion.CITIZEN
import com.obmenix.base.api.StandInBackend.Companion.CITIZEN_PASSWORD
import com.obmenix.base.api.StandInBackend.Companion.STAFF
import com.obmenix.base.api.StandInBackend.Companion.STAFF_PASSWORD
import com.obmenix.base.data.DateTriple
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.TimeZone

/**
 * Staff actions on an issue through IssueActionServiceImpl against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueActionServiceImplTest {

    private lateinit var backend: StandInBackend
    private lateinit var actions: IssueActionServiceImpl
    /**
     * Captured when the test instance is built, before setUp changes the default, so tearDown can
     * restore it.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // the due date is a day in the device's zone; "UTC" needs no time-zone data files
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        backend = StandInBackend()
        actions = IssueActionServiceImpl(backend.scfV2, backend.apiV2, backend.gson)
        // Every test starts as staff. The citizen test signs in again on top of that.
        backend.signIn(STAFF, STAFF_PASSWORD)
    }

    @After
    fun tearDown() {
        backend.stop()
        TimeZone.setDefault(zone)
    }

    @Test
    fun closingWithACommentClosesTheIssueAndPostsTheComment() {
        assertEquals(Either.Value(101), actions.closeIssue(101, "Patched this morning", emptyList()).blockingGet())

        val issue = backend.issue(101)
        assertEquals("closed", issue.status)
        assertEquals("Patched this morning", issue.comments.last().comment)
        // Closing an open issue is expected to record exactly one transition entry, "open".
        assertEquals(listOf("open"), issue.transitions)
    }

    @Test
    fun aClosedIssueCanBeOpenedButNotClosedAgain() {
        // Issue 103 is already closed, so closing it again is refused while opening it succeeds.
        assertEquals(Either.Error(Message("cannot change from closed to closed")),
            actions.closeIssue(103, "", emptyList()).blockingGet())

        assertEquals(Either.Value(103), actions.openIssue(103, "", emptyList()).blockingGet())
        assertEquals("open", backend.issue(103).status)
    }

    @Test
    fun acknowledgingSetsTheStatusAndTheDate() {
        assertEquals(Either.Value(104), actions.acknowledgeIssue(104, "On our list", emptyList()).blockingGet())

        assertEquals("acknowledged", backend.issue(104).status)
        assertNotNull(backend.organizationIssue(104).acknowledgedAt)
    }

    @Test
    fun flaggingIsRecordedOncePerUser() {
        assertEquals(Either.Value(104), actions.flag(104, "Duplicate of 101").blockingGet())
        // When the same user flags twice, the second call gets the server's refusal.
        assertEquals(Either.Error(Message("has already been raised")), actions.flag(104, "Again").blockingGet())
    }

    @Test
    fun theDueDateIsSetAndCleared() {
        // dueAt takes the URL from the organization issue's service request, not an issue id.
        val dueAtUrl = backend.organizationIssue(101).serviceRequest.due_at_url

        assertEquals(Either.Value(Unit), actions.dueAt(dueAtUrl, DateTriple(2030, 6, 1)).blockingGet())
        // Under UTC the stored due date reads back as the same year, month and day. An empty
        // DateTriple then clears it to null.
        assertEquals(DateTriple(2030, 6, 1), DateTriple(backend.organizationIssue(101).dueAt))

        assertEquals(Either.Value(Unit), actions.dueAt(dueAtUrl, DateTriple()).blockingGet())
        assertNull(backend.organizationIssue(101).dueAt)
    }

    @Test
    fun aCitizenCannotChangeTheStatus() {
        backend.signIn(CITIZEN, CITIZEN_PASSWORD)

        // A citizen's status change is refused with the generic server message, and the issue
        // stays open.
        assertEquals(Either.Error(Message(textId = R.string.err_server)),
            actions.closeIssue(104, "", emptyList()).blockingGet())
        assertEquals("open", backend.issue(104).status)
    }
}
