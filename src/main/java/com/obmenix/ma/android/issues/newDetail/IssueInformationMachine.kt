package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Maps a loaded issue to a refresh and a failure to error details, emitting exactly one action.
 */
fun Single<Either<Message, Issue>>.issueAction() : Observable<PresenterAction> {
    return map { when (it) {
        is Either.Value -> { RefreshIssueDetail(it.value) }
        is Either.Error -> { ErrorDetails(it.error) }
    } }.toObservable()
}
