package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.UIAction

/**
 * Hides the soft keyboard.
 */
class HideKeyboard : UIAction()
