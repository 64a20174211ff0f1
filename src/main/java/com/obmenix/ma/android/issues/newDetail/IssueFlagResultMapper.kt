/*
 * Maps the repository's flag response to one presenter action for
 * IssueInformationMachine.issueFlagged.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagSuccess
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.functions.Function

object IssueFlagResultMapper : Function<Either<Message, Issue>, PresenterAction> {
  override fun apply(it: Either<Message, Issue>): PresenterAction {
    // The error message and the returned issue are both dropped: only the branch taken decides
    // between the two fixed actions.
    return when(it) {
      is Either.Error -> {
        ShowFlagFailure
      }
      is Either.Value -> {
        ShowFlagSuccess
      }
    }
  }
}
