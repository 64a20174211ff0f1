/*
 * Turns each user value from observeUser into a reload of the current issue.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.ma.android.actions.IssueDetail.ShowIssueWithId
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState

import io.reactivex.Observable
import io.reactivex.functions.Function

class IssueIdObserveMapper(private val state: () -> IssueInformationState) : Function<String, Observable<PresenterAction>> {
  override fun apply(it: String): Observable<PresenterAction> {
      // The string is ignored; issueId -1 is the state's no-issue default, so before any issue is
      // loaded the result is Nop rather than a reload.
      return if (state().issueId != -1) {
          ShowIssueWithId(state().issueId, true, false).toObservable()
      } else {
        Nop().toObservable()
      }
  }
}
