/*
 * Declares the network calls for flagging comments, loading the current user, setting due dates
 * and managing assignees. Each call returns a Single that yields either a Message describing the
 * failure or the result. A default helper builds comment form parameters from attachments and
 * optional texts, so every implementation shares the same key layout.
 */
package com.obmenix.base.repository

import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.SimpleMultiMap
import com.obmenix.base.objects.User
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

interface ApiV2 {

    fun flagComment(
        commentV2: CommentV2,
        message: String
    ): Single<Either<Message, IssueActionResponse>>

    fun currentUser(): Single<Either<Message, User>>

    fun dueAt(dueAtUrl: String, iso8601: String): Single<Either<Message, Unit>>

    fun assignees(url: String): Single<Either<Message, List<Membership>>>

    fun assign(
        url: String,
        assigneeId: Int,
        visibility: AssignmentMachine.Visibility
    ): Single<Either<Message, Unit>>

    /**
     * Takes no assignee id, because it clears the assignment rather than naming a member.
     */
    fun unassign(url: String, visibility: AssignmentMachine.Visibility): Single<Either<Message, Unit>>

    fun buildCommentParamHash(
        attachments: List<Attachment>,
        commentText: String? = null,
        internalCommentText: String? = null
    ): Map<String, String> {
        val hash = SimpleMultiMap<String, String>()
        attachments.forEachIndexed { index, attachment ->
            if (attachment.url != null) {
                // The key suffix comes from the attachment's position in the list, not from how
                // many URLs were added. Attachments without a URL leave gaps: URLs at positions 0
                // and 2 give the keys image and image2.
                val suffix = if (index == 0) "" else "$index"
                hash["image$suffix"] = attachment.url!!
            }
        }
        // Null texts are left out entirely, while an empty string is still sent.
        if (commentText != null) {
            hash["comment"] = commentText
        }
        if (internalCommentText != null) {
            // Internal comment text goes under the key body, separate from the public comment key.
            hash["body"] = internalCommentText
        }
        return hash
    }

}
