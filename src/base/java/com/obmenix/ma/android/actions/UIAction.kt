package com.obmenix.ma.android.actions

/**
 * An event for the view to handle once (snackbar, navigation, dialogs).
 */
open class UIAction : PresenterAction()
