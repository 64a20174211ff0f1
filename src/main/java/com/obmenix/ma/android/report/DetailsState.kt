/*
 * Immutable state for the report details screen, holding a summary, field values keyed by string,
 * and a step state. Building it from a draft takes the request category title, or empty if absent.
 * copyAndMerge replaces only the field values and keeps the summary and step state.
 */
package com.obmenix.ma.android.report

import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.data.report.hasInvalidValues

data class DetailsState(
    val summary: String = "",
    val fieldValues: Map<String, FieldValue> = emptyMap(),
    val stepState: StepState = StepState()
) {

    constructor(draft: Draft) : this(
        summary = draft.requestCategory?.title ?: "",
        fieldValues = draft.fieldValues
    )

    fun copyAndMerge(draft: Draft) = copy(
        fieldValues = draft.fieldValues
    )

    fun hasInvalidValues(exclude: List<String> = emptyList()) =
            fieldValues.hasInvalidValues(exclude)
}
