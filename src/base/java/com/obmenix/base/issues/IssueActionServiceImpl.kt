/*
 * Runs issue actions against the server and turns each reply into an Either of error message or
 * result. Vote, revoke, flag, close, open and acknowledge call scf, pass the reply through
 * normalize, then go through mapResponse, which yields the issue id on success. Close, open and
 * acknowledge also send a comment parameter map that apiV2 builds from the comment text and
 * attachments. dueAt skips that mapping: it hands apiV2 the URL and the date converted with
 * toIso8601.
 */
package com.obmenix.base.issues

import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.data.DateTriple
import com.obmenix.base.net.HttpResponse
import com.obmenix.base.net.normalize
import com.obmenix.base.objects.Attachment
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherValue
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.MultipartBody

class IssueActionServiceImpl @Inject constructor(
    val scf: SCFServiceV2,
    val apiV2: ApiV2,
    val gson: Gson
) : IssueActionService {

    override fun vote(issueId: Int) : Single<Either<Message, Int>> =
        scf.vote(issueId).normalize().map { mapResponse(it, issueId) }

    override fun revoke(issueId: Int): Single<Either<Message, Int>> =
        scf.revoke(issueId).normalize().map { mapResponse(it, issueId) }

    override fun flag(issueId: Int, message: String): Single<Either<Message, Int>> =
        scf.issueFlag(issueId, message).normalize().map { mapResponse(it, issueId) }

    override fun dueAt(
        dueAtUrl: String,
        dueAt: DateTriple
    ): Single<Either<Message, Unit>> =
        apiV2.dueAt(dueAtUrl, dueAt.toIso8601)

    /**
     * No multipart parts are sent here; the comment text and attachments travel only in the map
     * from buildCommentParamHash.
     */
    override fun closeIssue(
        issueId: Int,
        commentText: String,
        attachments: List<Attachment>
    ): Single<Either<Message, Int>> =
        scf.issueClose(issueId, NoParts, apiV2.buildCommentParamHash(attachments, commentText))
            .normalize().map { mapResponse(it, issueId) }

    override fun openIssue(
        issueId: Int,
        commentText: String,
        attachments: List<Attachment>
    ): Single<Either<Message, Int>> =
        scf.issueOpen(issueId, NoParts, apiV2.buildCommentParamHash(attachments, commentText))
            .normalize().map { mapResponse(it, issueId) }

    override fun acknowledgeIssue(
        issueId: Int,
        commentText: String,
        attachments: List<Attachment>
    ): Single<Either<Message, Int>> =
        scf.issueAcknowledge(issueId, NoParts, apiV2.buildCommentParamHash(attachments, commentText))
            .normalize().map { mapResponse(it, issueId) }

    /**
     * Any HttpResponse that is not Success becomes an error built by toMessage with gson. A
     * Success reply's body is dropped and the caller's value is returned, so vote(7) yields the
     * value 7.
     */
    private fun <T> mapResponse(item: HttpResponse<IssueActionResponse>, value: T): Either<Message, T> =
        if (item is HttpResponse.Success) {
            eitherValue(value)
        } else {
            eitherError(item.toMessage(gson))
        }

    companion object {
        /**
         * Every close, open and acknowledge call shares this one list, so it has to stay empty.
         */
        val NoParts = ArrayList<MultipartBody.Part>()
    }
}
