/*
 * Fits ReduxMachine by handing reduce to the given ReduxReducer and sideEffects to the given
 * ReduxEffects, so the report's state rules and effects can be supplied separately.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.Reducer
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.report.ReportState

/**
 * Joins the report reducer and effects into one machine.
 */
class ReportMachine(
        private val reducer: ReduxReducer<ReportState, PresenterAction>,
        private val effects: ReduxEffects<ReportState, PresenterAction>
) : ReduxMachine<ReportState, PresenterAction>() {

    override fun reduce(state: ReportState, action: PresenterAction): ReportState = reducer.reduce(state, action)

    override fun sideEffects(): List<Reducer<PresenterAction, ReportState>> = effects.sideEffects()
}
