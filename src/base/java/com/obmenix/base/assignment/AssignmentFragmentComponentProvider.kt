/*
 * Lets the fragment obtain its injecting component from the activity that hosts it, which is
 * passed in.
 */
package com.obmenix.base.assignment

import android.app.Activity

/**
 * Implemented by the activity hosting AssignmentFragment; gives the component that injects it.
 */
interface AssignmentFragmentComponentProvider {
    fun provideAssignmentFragmentComponent(activity: Activity): AssignmentFragmentComponent
}
