/*
 * Turns a photo tap into ShowImageFrag followed by ChangeCommentFormState(false), emitted in that
 * order.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.ma.android.actions.IssueDetail.ChangeCommentFormState
import com.obmenix.ma.android.actions.IssueDetail.PhotoViewClicked
import com.obmenix.ma.android.actions.IssueDetail.ShowImageFrag
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState

import io.reactivex.Observable

object PhotoViewClickedHandler : IssueDetailActionHandler<PhotoViewClicked> {
    override operator fun invoke (action: PhotoViewClicked, state: () -> IssueInformationState): Observable<PresenterAction> {
        // An index of -1 means the photo belongs to a comment rather than the issue itself
        val show = if (action.index == -1) {
            // A missing comment URL or text falls back to an empty string, and the title stays
            // empty.
            ShowImageFrag(action.comment.imageFullUrl ?: "", "", action.comment.body ?: action.comment.comment ?: "")
        } else {
            // The index counts into fullImageList, where a blank main image is dropped and
            // positions shift.
            ShowImageFrag(state().fullImageList()[action.index], state().summary, state().description)
        }
        return Observable.just(show, ChangeCommentFormState(false))
    }
}
