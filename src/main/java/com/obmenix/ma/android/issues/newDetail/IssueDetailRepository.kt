package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.data.DateTriple
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

/**
 * Every call returns a Single of Either: a Message on failure, otherwise the resulting issue or
 * comment list.
 */
interface IssueDetailRepository : AssignmentMachine.AssignmentService {

    /**
     * Gets the issue
     */
    fun getIssue(): Single<Either<Message, Issue>>

    /**
     * Stores the given issue as the current one and emits it, without a network load.
     */
    fun setIssue(issue: Issue): Single<Either<Message, Issue>>

    /**
     * requests the issue information
     */
    fun loadIssue(issueId: Int, forceNoCache: Boolean = false): Single<Either<Message, Issue>>


    /**
     * close the issue
     */
    fun closeIssue(attachments: List<Attachment>, body: String): Single<Either<Message, Issue>>

    /**
     * open the issue
     */
    fun openIssue(attachments: List<Attachment>, body: String): Single<Either<Message, Issue>>

    /**
     * acknowledge the issue
     */
    fun acknowledgeIssue(attachments: List<Attachment>, body: String): Single<Either<Message, Issue>>

    /**
     * lists the comments made on the issue
     */
    fun showComments(): Single<Either<Message, List<CommentV2>>>

    /**
     * lists all the comments made on the issue
     */
    fun showAllComments(): Single<Either<Message, List<CommentV2>>>

    /**
     * Vote on the issue
     */
    fun vote(): Single<Either<Message, Issue>>

    /**
     * revoke vote from issue
     */
    fun revoke(): Single<Either<Message, Issue>>

    /**
     * push a due date
     */
    fun dueAt(date: DateTriple): Single<Either<Message, Issue>>

    /**
     * flag the issue
     *
     * @param comment the comment added to help explain why we are flagging the issue
     */
    fun flagIssue(comment: String): Single<Either<Message, Issue>>


    /**
     * Flags one comment and emits the refreshed comment list rather than the issue.
     */
    fun flagComment(fullName: String, comment: CommentV2): Single<Either<Message, List<CommentV2>>>


    /**
     * Both submit calls emit the updated comment list; the internal variant posts a comment kept
     * apart from the public thread.
     */
    fun submitComment(attachments: List<Attachment>, commentText: String): Single<Either<Message, List<CommentV2>>>
    fun submitInternalComment(attachments: List<Attachment>, commentText: String): Single<Either<Message, List<CommentV2>>>
}
