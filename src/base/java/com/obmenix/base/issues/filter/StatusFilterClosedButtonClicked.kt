/*
 * Stateless action; each time it is reduced, the closed status flag flips.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.PresenterAction

object StatusFilterClosedButtonClicked : PresenterAction()
