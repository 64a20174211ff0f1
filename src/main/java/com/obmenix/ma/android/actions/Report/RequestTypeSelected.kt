package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.ma.android.actions.InteractorAction

/**
 * A category/request type was selected
 */
data class RequestTypeSelected(
        val requestType : ServiceRequestType
) : InteractorAction()
