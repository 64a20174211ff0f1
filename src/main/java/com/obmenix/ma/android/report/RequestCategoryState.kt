/*
 * Holds the category step of a report: the available service request types, a text filter over
 * them and the chosen detailed type. The filtered list is computed once per instance from
 * categories and query, and copy or copyAndMerge builds new instances from which it is computed
 * again. Filtered types can be grouped by organization or checked for private visibility.
 */
package com.obmenix.ma.android.report

import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.ma.android.data.report.Draft

data class RequestCategoryState(val categories: List<ServiceRequestType> = listOf(),
                                val userSignedIn: Boolean = false,
                                val query: String = "",
                                val requestCategory: DetailedServiceRequestType? = null,
                                internal val detailsPresent: Boolean = false,
                                val stepState: StepState = StepState()) {

    /**
     * True only for exactly one category whose id is "other", so an empty list gives false.
     */
    val onlyCommunity: Boolean by lazy { categories.size == 1 && categories[0].id == "other" }

    /**
     * Set once at construction. An empty query keeps every category, and otherwise titles are
     * matched case-insensitively, so "pot" keeps "Pothole".
     */
    var matchingCategories = categories.filter { type -> query.isEmpty() || type.title.contains(query, true) }

    /**
     * Regrouped on every access, keyed by each type's organization in the order of the filtered
     * list.
     */
    val serviceRequestTypeMap: Map<String, List<ServiceRequestType>>
        get() = matchingCategories.groupBy({ it.organization }, { it })

    fun hasPrivateRequest(): Boolean {
        return matchingCategories.any { it.privateVisibility }
    }

    /**
     * Takes categories, chosen type and details flag from the draft while keeping query,
     * userSignedIn and stepState.
     */
    fun copyAndMerge(draft: Draft): RequestCategoryState {
        return copy(categories = draft.requestCategories,
                requestCategory = draft.requestCategory,
                detailsPresent = draft.getDetailsPresent())
    }
}
