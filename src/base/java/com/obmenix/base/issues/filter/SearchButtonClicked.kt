/*
 * Stateless action whose effect saves the current filter and returns a finish action.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

object SearchButtonClicked : InteractorAction()
