/*
 * Implements ApiV2 by calling SCFServiceV2 and turning each response into an Either, using
 * normalize followed by the Gson-based toEither or toEitherUnit. Every call except flagComment
 * wraps the service request in withRetry(2) before normalizing. The current user request first
 * looks up its URL in discovery under profile_url, so it starts only after the discovery value is
 * available.
 */
package com.obmenix.base.repository

import com.google.gson.Gson
import com.obmenix.base.api.DiscoveryRepo
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.net.normalize
import com.obmenix.base.net.toEither
import com.obmenix.base.net.toEitherUnit
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.util.Either
import com.obmenix.base.util.withRetry
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

class ApiV2Impl(
    private val discovery: DiscoveryRepo,
    val scfServiceV2: SCFServiceV2,
    val gson: Gson
) : ApiV2 {

    override fun currentUser(): Single<Either<Message, User>> {
        // The default is empty, so a missing or blank profile link sends the request to an empty
        // URL.
        return discovery.fetch("profile_url", "")
            .flatMap {
                scfServiceV2.currentUser(it)
                    .withRetry(2)
                    .normalize()
                    .toEither(gson)
            }
    }

    override fun flagComment(
        commentV2: CommentV2,
        message: String
    ): Single<Either<Message, IssueActionResponse>> {
        // The comment carries its own flag URL, and this request has no retry wrapper.
        return scfServiceV2.commentFlag(commentV2.flagUrl, message)
            .normalize()
            .toEither(gson)
    }

    override fun dueAt(dueAtUrl: String, iso8601: String): Single<Either<Message, Unit>> {
        return scfServiceV2.dueAt(dueAtUrl, iso8601)
            .withRetry(2)
            .normalize()
            .toEitherUnit(gson)
    }

    override fun assign(
        url: String,
        assigneeId: Int,
        visibility: AssignmentMachine.Visibility
    ): Single<Either<Message, Unit>> {
        // The id is sent as text, and visibility is reduced to a single internal flag.
        return scfServiceV2.assign(url, assigneeId.toString(), visibility.isInternal())
            .withRetry(2)
            .normalize()
            .toEitherUnit(gson)
    }

    override fun unassign(
        url: String,
        visibility: AssignmentMachine.Visibility
    ): Single<Either<Message, Unit>> {
        // Unassigning reuses the assign endpoint, sending the literal value unassigned in place of
        // a numeric id.
        return scfServiceV2.assign(url, "unassigned", visibility.isInternal())
            .withRetry(2)
            .normalize()
            .toEitherUnit(gson)
    }

    override fun assignees(url: String): Single<Either<Message, List<Membership>>> {
        return scfServiceV2.assignees(url)
            .withRetry(2)
            .normalize()
            .toEither(gson)
            .map { either ->
                when (either) {
                    is Either.Value -> {
                        // Unwraps the memberships list from the response body, while errors pass
                        // through unchanged.
                        Either.Value<List<Membership>>(either.value.memberships)
                    }
                    is Either.Error -> {
                        either
                    }
                }
            }
    }

}
