/*
 * Maps the result of fetching the current issue for the map into LaunchIssueMap carrying that
 * issue.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.IssueDetail.LaunchIssueMap
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.functions.Function

object IssueMapResultMapper : Function<Either<Message, Issue>, PresenterAction> {
  override fun apply(it: Either<Message, Issue>): PresenterAction {
    return when(it) {
      is Either.Error -> {
        // A failed fetch yields Nop, so no error is shown, unlike issueAction's ErrorDetails.
        Nop()
      }
      is Either.Value -> {
        LaunchIssueMap(it.value)
      }
    }
  }
}
