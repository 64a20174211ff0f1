/*
 * Presenter action that carries the position of the selected image.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

data class ImageSelected(val position : Int) : PresenterAction()
