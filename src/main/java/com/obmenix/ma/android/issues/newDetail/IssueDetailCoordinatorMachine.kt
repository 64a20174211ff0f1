/*
 * Registers three side effects for the issue detail store, each tying one action class to a
 * handler through CoreMachine: AssignmentClicked, RefreshIssueDetail and the AssignmentOutcome
 * action that AssignmentMachine defines. sideEffects hands the three to ReduxMachine as one list,
 * in that order.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.Reducer
import com.obmenix.ma.android.actions.IssueDetail.AssignmentClicked
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.PresenterAction

/**
 * Joins the issue detail machines: the handlers here read the whole IssueDetailState and turn one
 * machine's action into another's. It keeps no state of its own.
 */
class IssueDetailCoordinatorMachine : ReduxMachine<IssueDetailState, PresenterAction>() {

    // Busy-wrapped so the repeated LaunchAssignment is a fresh single event after each click
    private val assignmentClicked = CoreMachine.busyWrap(AssignmentClicked::class.java, AssignmentClickedHandler)

    private val refreshIssueDetail = CoreMachine.sideEffectForAction(RefreshIssueDetail::class.java, RefreshIssueDetailHandler)

    /**
     * Keyed on a class from AssignmentMachine's own Actions, so the outcome that machine
     * dispatches is also handled by this machine.
     */
    private val assignmentOutcome = CoreMachine.sideEffectForAction(AssignmentMachine.Actions.AssignmentOutcome::class.java, AssignmentOutcomeHandler)

    override fun sideEffects(): List<Reducer<PresenterAction, IssueDetailState>> =
            listOf(assignmentClicked, refreshIssueDetail, assignmentOutcome)
}
