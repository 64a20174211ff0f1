package com.obmenix.ma.android.actions

/**
 * An action handled by side effects and reducers, not by the view.
 */
open class InteractorAction : PresenterAction()
