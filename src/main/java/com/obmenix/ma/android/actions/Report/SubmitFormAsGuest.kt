package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Submits the form as a guest with the given token
 */
data class SubmitFormAsGuest(
        val token : String
) : InteractorAction()
