/*
 * Drives ApiV2Impl's assignment and comment-flag calls through StandInBackend. Each test checks
 * the Either that a call returns and then the issue state the backend reports afterwards. Every
 * test gets a new backend in setUp, which tearDown stops, and signs in as the role the call needs
 * before it uses backend.apiV2. Results are read with blockingGet, so each call has completed
 * before the next assertion reads the backend.
 */
package com.obmenix.base.repository

import android.app.Application
import com.obmenix.base.api.StandInBackend
import com.obmenix.base.api.StandInBackend.Companion.CITIZEN
import com.obmenix.base.api.StandInBackend.Companion.CITIZEN_PASSWORD
import com.obmenix.base.api.StandInBackend.Companion.STAFF
import com.obmenix.base.api.StandInBackend.Companion.STAFF_PASSWORD
import com.obmenix.base.assignment.AssignmentMachine.Visibility
import com.obmenix.base.objects.Membership
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Assignment and comment flags through ApiV2Impl against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiV2ImplTest {

    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun staffAssignAnIssueToAnAssigneeAndTakeItBack() {
        backend.signIn(STAFF, STAFF_PASSWORD)
        val issue = backend.organizationIssue(101)
        // The cast assumes a Value, so an Error result fails the test with a ClassCastException
        // instead of an assertion message.
        val assignees = (backend.apiV2.assignees(issue.serviceRequest.assigneesUrl).blockingGet()
                as Either.Value<List<Membership>>).value
        // Issue 101's assignee list holds exactly memberships 11 and 13, in that order.
        assertEquals(listOf(11, 13), assignees.map { it.id })

        // The assignment is read back from the backend instead of being taken from the Unit
        // result, so a call that reports success without storing the change fails on the next
        // line.
        assertEquals(Either.Value(Unit), backend.apiV2.assign(issue.assignmentUrl, 2, Visibility.INTERNAL).blockingGet())
        assertEquals("Sam Staff", backend.organizationIssue(101).assignee.name)

        // Unassigning uses a different visibility from the assign call, and the assignee is
        // cleared anyway.
        assertEquals(Either.Value(Unit), backend.apiV2.unassign(issue.assignmentUrl, Visibility.PUBLIC).blockingGet())
        assertNull(backend.organizationIssue(101).assignee)
    }

    @Test
    fun onlyTheOrganizationsAssignableMembersCanBeAssigned() {
        backend.signIn(STAFF, STAFF_PASSWORD)
        val issue = backend.organizationIssue(101)

        // User 1 is refused with the server's message wrapped in Either.Error rather than thrown.
        assertEquals(Either.Error(Message("is not an assignable member of the organization")),
            backend.apiV2.assign(issue.assignmentUrl, 1, Visibility.INTERNAL).blockingGet())
        // The refused call leaves the earlier assignee in place.
        assertEquals("Robin Crew", backend.organizationIssue(101).assignee.name)
    }

    @Test
    fun aCommentIsFlaggedOncePerUser() {
        backend.signIn(CITIZEN, CITIZEN_PASSWORD)
        val comment = backend.issue(101).comments.first()

        // Flagging is done as the citizen, on the first comment of issue 101.
        assertEquals(true, backend.apiV2.flagComment(comment, "Rude").blockingGet() is Either.Value)
        // A second flag from the same user is refused even though the reason text differs.
        assertEquals(Either.Error(Message("has already been raised")),
            backend.apiV2.flagComment(comment, "Still rude").blockingGet())
    }
}
