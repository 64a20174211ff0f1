/*
 * Presenter action carrying the new due date as a DateTriple.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.data.DateTriple
import com.obmenix.ma.android.actions.PresenterAction

data class DueAtChanged (val dateTriple: DateTriple): PresenterAction()
