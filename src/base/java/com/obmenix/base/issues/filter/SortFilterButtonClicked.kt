/*
 * Sort choice action; its default, created_at, matches FilterState's default sort.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.PresenterAction

data class SortFilterButtonClicked(val sortType: String = "created_at") : PresenterAction()
