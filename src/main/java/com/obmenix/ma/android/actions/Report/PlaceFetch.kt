package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Loads the details of a place by its id
 */
data class PlaceFetch(val id : String
) : InteractorAction()
