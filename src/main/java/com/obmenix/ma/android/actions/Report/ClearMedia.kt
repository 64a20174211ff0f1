/*
 * Interactor action to clear the media item at the given position, under a cacheKey that defaults
 * to "report".
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class ClearMedia(val position:Int, val cacheKey:String = "report") : InteractorAction()
