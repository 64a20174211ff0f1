package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.UIAction

/**
 * The filter is saved; the screen returns its result and closes.
 */
object SetActivityResultAndFinish : UIAction()
