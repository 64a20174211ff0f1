/*
 * Contract for commands on issues. Each command returns an RxJava Single, which ends in either one
 * Either value or an error.
 */
package com.obmenix.base.issues

import com.obmenix.base.data.DateTriple
import com.obmenix.base.objects.Attachment
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

/**
 * Actions on one issue; a success carries the issue id back, a failure a Message.
 */
interface IssueActionService {
    fun vote(issueId: Int): Single<Either<Message, Int>>
    fun revoke(issueId: Int): Single<Either<Message, Int>>
    fun flag(issueId: Int, message: String): Single<Either<Message, Int>>
    /**
     * Targets a URL rather than an issue id and yields Unit on success. The date arrives as a
     * DateTriple.
     */
    fun dueAt(dueAtUrl: String, dueAt: DateTriple): Single<Either<Message, Unit>>
    /**
     * Close, open and acknowledge share one shape: an issue id, comment text and an attachment
     * list.
     */
    fun closeIssue(issueId: Int, commentText: String, attachments: List<Attachment>): Single<Either<Message, Int>>
    fun openIssue(issueId: Int, commentText: String, attachments: List<Attachment>): Single<Either<Message, Int>>
    fun acknowledgeIssue(issueId: Int, commentText: String, attachments: List<Attachment>): Single<Either<Message, Int>>
}
