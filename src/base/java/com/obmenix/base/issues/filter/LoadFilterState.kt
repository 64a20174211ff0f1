package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.PresenterAction

/**
 * Reads the stored search filter into the screen state.
 */
object LoadFilterState : PresenterAction()
