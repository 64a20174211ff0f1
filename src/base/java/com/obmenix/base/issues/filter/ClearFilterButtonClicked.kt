/*
 * Marker action dispatched when the filter screen's clear button is pressed.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.PresenterAction

object ClearFilterButtonClicked: PresenterAction()
