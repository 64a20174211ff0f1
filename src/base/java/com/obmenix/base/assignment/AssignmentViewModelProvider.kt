/*
 * The fragment asks its host for this instead of creating a view model of its own.
 */
package com.obmenix.base.assignment

/**
 * Implemented by the activity hosting AssignmentFragment, so the fragment and its dialog share the
 * host's view model.
 */
interface AssignmentViewModelProvider {
    fun provideAssignmentViewModel(): AssignmentViewModel
}
