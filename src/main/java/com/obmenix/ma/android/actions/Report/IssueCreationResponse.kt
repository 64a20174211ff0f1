/*
 * Plain result holder rather than an action subclass: an IssueStatus, an optional Issue and
 * ErrorDetails, and ValidationErrors defaulting to a default-constructed instance.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.ErrorDetails

data class IssueCreationResponse(val status: IssueStatus, val issue: Issue? = null, val validationErrors: ValidationErrors = ValidationErrors(), val error: ErrorDetails? = null)
