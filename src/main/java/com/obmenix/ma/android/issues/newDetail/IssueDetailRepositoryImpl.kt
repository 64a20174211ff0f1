/*
 * Serves one issue's detail screen: it keeps a single cached issue keyed by id, loads it from scf
 * and, when the issue has a non-blank orgIssueUrl, merges in the organization issue. Every action
 * first reads the cached issue through withIssue and stops early with its error if there is none.
 * On success, actions either reload the issue with refresh, which replaces the cache, or refetch
 * the comment list. The issueCache pair (id, ApiCache) is the only shared state; fetchIssue swaps
 * it and getIssue reads it, both synchronized on this instance. Failures are carried as
 * Either.Error values inside the Single.
 */
package com.obmenix.ma.android.issues.newDetail

import com.google.gson.Gson
import com.obmenix.base.api.ApiCache
import com.obmenix.base.api.ApiCacheImpl
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.data.DateTriple
import com.obmenix.base.issues.IssueActionService
import com.obmenix.base.net.normalize
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.util.Either
import com.obmenix.base.util.Either.Error
import com.obmenix.base.util.Either.Value
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherValue
import com.obmenix.base.util.flatMapFold
import com.obmenix.base.util.mapRight
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single
import javax.inject.Inject

class IssueDetailRepositoryImpl @Inject constructor(
    val scf: SCFServiceV2,
    private val apiV2: ApiV2,
    val gson: Gson,
    private val issueActionService: IssueActionService,
    initial: Issue? = null
) : IssueDetailRepository {

    /**
     * Holds id 0 and a source that yields err_unknown, so every withIssue action answers with that
     * error until an issue is loaded. A loadIssue(0, false) call also matches this id and returns
     * the error without fetching.
     */
    private val emptyCache = Pair(0, apiCache(Single.just(eitherError(Message(textId = R.string.err_unknown)))))

    /**
     * A given initial issue is cached under its own id as is, without the organization upgrade, so
     * a loadIssue(initial.id, false) call reuses it without a request.
     */
    private var issueCache = if (initial == null) {
        emptyCache
    } else {
        Pair(initial.id, apiCache(Single.just(eitherValue(initial))))
    }

    private fun apiCache(source: Single<Either<Message, Issue>>): ApiCache<Either<Message, Issue>> {
        return ApiCacheImpl(source, eitherError(Message(textId = R.string.err_unknown)))
    }

    /**
     * The lambda is only invoked by fetchIssue when refresh is set or the id differs from the
     * cached one.
     */
    override fun loadIssue(issueId: Int, refresh: Boolean): Single<Either<Message, Issue>> {
        return fetchIssue(issueId, refresh = refresh) {
            scf.issueWithDetails(issueId).normalize().map { it.toEither(gson) }
        }
    }

    override fun submitComment(attachments: List<Attachment>,
                               commentText: String): Single<Either<Message, List<CommentV2>>> {
        // The comment response value is discarded; on success the list is refetched through
        // showComments, which reads the cached issue again.
        return withIssue {
            scf.comment(it.id, apiV2.buildCommentParamHash(attachments, commentText)).normalize().flatMap {
                val response = it.toEither(gson)
                when(response) {
                    is Value -> {
                        showComments()
                    }
                    is Error -> Single.just(eitherError(response.error))
                }
            }
        }
    }

    override fun submitInternalComment(attachments: List<Attachment>,
                                       commentText: String): Single<Either<Message, List<CommentV2>>> {
        return withIssue {
            // Internal comments go to the issue's internalCommentsUrl, and success is followed by
            // showAllComments so the new internal comment is in the returned list.
            scf.commentInternal(it.internalCommentsUrl, apiV2.buildCommentParamHash(attachments, internalCommentText = commentText)).normalize().flatMap {
                val response = it.toEither(gson)
                when(response) {
                    is Value -> {
                        showAllComments()
                    }
                    is Error -> Single.just(eitherError(response.error))
                }

            }
        }
    }

    override fun assign(assignee: Membership, visibility: AssignmentMachine.Visibility): Single<Either<Message, Issue>> {
        // On success the issue is reloaded with refresh = true, replacing the cache so later
        // getIssue calls see the new assignee.
        return withIssue { issue ->
            apiV2.assign(issue.assignmentUrl, assignee.user.id, visibility).flatMapFold({
                Single.just(eitherError(it))
            }, {
                loadIssue(issue.id, refresh = true)
            })
        }
    }

    override fun unassign(visibility: AssignmentMachine.Visibility): Single<Either<Message, Issue>> {
        return withIssue { issue ->
            apiV2.unassign(issue.assignmentUrl, visibility).flatMapFold({
                Single.just(eitherError(it))
            }, {
                loadIssue(issue.id, refresh = true)
            })
        }
    }

    override fun assignees(): Single<Either<Message, Pair<Int?, List<Membership>>>> {
        // The first element is the Membership id of the current assignee, not the user id. Without
        // a serviceRequest or assigneesUrl the result is (null, empty list) and no request is
        // made.
        return withIssue { issue ->
            val single: Single<Either<Message, Pair<Int?, List<Membership>>>> = issue.serviceRequest?.assigneesUrl?.let { assigneesUrl ->
                apiV2.assignees(assigneesUrl).mapRight { currentAssigneePair(issue.assignee, it) }
            } ?: Single.just(eitherValue(Pair<Int?, List<Membership>>(null, emptyList())))
            single
        }
    }

    private fun currentAssigneePair(assignee: User?, allAssignees: List<Membership>): Pair<Int?, List<Membership>> {
        // Matches on user id, for example assignee user 7 against memberships [id 3/user 5, id
        // 4/user 7] gives Pair(4, list); a null assignee always gives null.
        val match = allAssignees.firstOrNull { assignee != null && it.user.id == assignee.id }
        return Pair(match?.id, allAssignees)
    }

    override fun showComments(): Single<Either<Message, List<CommentV2>>> {
        return withIssue { issue ->
            if (issue.orgIssueUrl.isNotBlank()) {
                showAllComments()
            } else {
                scf.commentsOfIssue(issue.id).normalize().map {
                    when (val result = it.toEither(gson)) {
                        is Value -> Value(result.value.comments) as Either<Message, List<CommentV2>>
                        is Error -> result
                    }
                }
            }
        }
    }

    override fun showAllComments(): Single<Either<Message, List<CommentV2>>> {
        return withIssue { issue ->
            scf.getOrgIssue(issue.orgIssueUrl).normalize().map {
                // Public comments come first, followed by internal comments, in the order the
                // response lists them.
                when (val result = it.toEither(gson)) {
                    is Value -> Value(result.value.comments.plus(result.value.internalComments)) as Either<Message, List<CommentV2>>
                    is Error -> result
                }
            }
        }
    }

    override fun flagComment(message: String, commentV2: CommentV2): Single<Either<Message, List<CommentV2>>> {
        // The issue is not used here; withIssue only makes the call fail with the cached error
        // when no issue is loaded.
        return withIssue { _ ->
            apiV2.flagComment(commentV2, message).flatMap {
                when (it) {
                    is Value -> showComments()
                    is Error -> Single.just(eitherError(it.error))
                }

            }
        }
    }

    /**
     * If the organization api call fails, the issue is returned as is.
     */
    private fun fetchOrganizationIssue(issue: Issue): Single<Either<Message, Issue>> {
        // Only the merge is optional: an error from the org call yields the base issue as a value,
        // so callers cannot tell whether the merge happened.
        return scf.getOrgIssue(issue.orgIssueUrl).normalize().map {
            when (val result = it.toEither(gson)) {
                is Either.Error -> eitherValue(issue)
                is Either.Value -> eitherValue(issue.consumeOrgIssue(result.value))
            }
        }
    }

    override fun setIssue(issue: Issue): Single<Either<Message, Issue>> {
        // The given issue replaces the cache even if its id matches, and it still goes through the
        // organization upgrade when orgIssueUrl is set.
        return fetchIssue(issue.id, refresh = true) {
            Single.just(eitherValue(issue))
        }
    }

    /**
     * Synchronized so the check-and-replace of issueCache and the following read happen together
     * when callers on different threads load issues.
     */
    @Synchronized
    private fun fetchIssue(issueId: Int, refresh: Boolean = false,
                           source: (Int) -> Single<Either<Message, Issue>>)
            : Single<Either<Message, Issue>> {
        // For example, with id 12 cached, loadIssue(12, false) reuses the cache, while
        // loadIssue(15, false) or any refresh builds a new ApiCache.
        if (refresh || this.issueCache.first != issueId) {
            issueCache = Pair(issueId, apiCache(combinedIssue(source(issueId))))
        }
        return getIssue()
    }

    private fun combinedIssue(source: Single<Either<Message, Issue>>): Single<Either<Message, Issue>> {
        // A failed base load skips the organization fetch and passes the error through.
        return source.flatMap {
            when (it) {
                is Value -> upgradeToOrgIssue(it)
                is Error -> Single.just(it)
            }
        }
    }

    /**
     * A blank orgIssueUrl keeps the plain issue; the cast only widens Value<Issue> to the Either
     * type.
     */
    private fun upgradeToOrgIssue(it: Value<Issue>) = if (it.value.orgIssueUrl.isNotBlank()) {
        fetchOrganizationIssue(it.value)
    } else {
        Single.just(it as Either<Message, Issue>)
    }

    @Synchronized
    override fun getIssue(): Single<Either<Message, Issue>> {
        return this.issueCache.second.getValue()
    }

    override fun vote(): Single<Either<Message, Issue>> {
        // The Int in vote's success value is the id that errorOrRefreshIssue reloads.
        return withIssue { issue ->
            issueActionService.vote(issue.id).flatMap { errorOrRefreshIssue(it) }
        }
    }

    override fun revoke(): Single<Either<Message, Issue>> {
        return withIssue { issue ->
            issueActionService.revoke(issue.id).flatMap { errorOrRefreshIssue(it) }
        }
    }

    override fun closeIssue(attachments: List<Attachment>, commentText: String): Single<Either<Message, Issue>> {
        return withIssue { issue ->
            issueActionService.closeIssue(issue.id, commentText, attachments).flatMap { errorOrRefreshIssue(it) }
        }
    }

    override fun openIssue(attachments: List<Attachment>, commentText: String): Single<Either<Message, Issue>> {
        return withIssue { issue ->
            issueActionService.openIssue(issue.id, commentText, attachments).flatMap { errorOrRefreshIssue(it) }
        }
    }

    override fun acknowledgeIssue(attachments: List<Attachment>, commentText: String): Single<Either<Message, Issue>> {
        return withIssue { issue ->
            issueActionService.acknowledgeIssue(issue.id, commentText, attachments).flatMap { errorOrRefreshIssue(it) }
        }
    }

    override fun dueAt(date: DateTriple): Single<Either<Message, Issue>> {
        return withIssue { issue ->
            issueActionService.dueAt(issue.serviceRequest.due_at_url ?: "", date).flatMap {
                errorOrRefreshIssue(
                        when (it) {
                            is Either.Value -> Either.Value(issue.id)
                            is Either.Error -> it
                        }
                )
            }
        }
    }

    override fun flagIssue(message: String): Single<Either<Message, Issue>> {
        return withIssue { issue ->
            issueActionService.flag(issue.id, message).flatMap { errorOrRefreshIssue(it) }
        }
    }

    /**
     * The error branch reuses the same Error object; the cast only retypes its unused value side
     * to T.
     */
    private fun <T> withIssue(block: (Issue) -> Single<Either<Message, T>>): Single<Either<Message, T>> {
        return getIssue().flatMap {
            when (it) {
                is Value -> block(it.value)
                is Error -> Single.just(it as Either<Message, T>)
            }
        }
    }

    /**
     * If either is an error then return it.
     *
     * Otherwise refresh the issue
     */
    private fun errorOrRefreshIssue(result: Either<Message, Int>): Single<Either<Message, Issue>> {
        // Refresh is forced so the action's effect replaces the cached issue rather than returning
        // the old cached copy.
        return when (result) {
            is Value -> loadIssue(result.value, true)
            is Error -> Single.just(eitherError(result.error))
        }
    }
}
