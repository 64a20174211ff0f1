package com.obmenix.ma.android.issues.newDetail

import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState

import io.reactivex.Observable

/**
 * An effect of IssueInformationMachine for one action type: given the action and the current
 * issue information, it returns the actions that follow.
 */
interface IssueDetailActionHandler<A : PresenterAction> : (A, () -> IssueInformationState) -> Observable<PresenterAction>
