/*
 * Interactor action to clear a location, keyed by a cacheKey that defaults to "report".
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class ClearLocation(val cacheKey:String = "report") : InteractorAction()
