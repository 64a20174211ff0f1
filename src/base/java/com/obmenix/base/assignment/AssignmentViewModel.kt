/*
 * The host view model's face toward the assignment screen: state goes out as LiveData, and
 * presenter actions come in through dispatch.
 */
package com.obmenix.base.assignment

import androidx.lifecycle.LiveData
import com.obmenix.ma.android.actions.PresenterAction

/**
 * What the assignment screen needs from the host's view model: the assignment state to render and
 * a way to send actions back.
 */
interface AssignmentViewModel {
    val assignmentState: LiveData<AssignmentMachine.AssignmentState>

    fun dispatch(action: PresenterAction)
}
