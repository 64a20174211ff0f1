/*
 * Presenter action reporting whether the active filter is the default one.
 */
package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.PresenterAction

data class FilterStatusChanged(
    val isDefaultFilter: Boolean,
) : PresenterAction()
