/*
 * Keeps an in-progress report as an immutable data class whose defaults derive the map centre and
 * zoom from the chosen location and address. Transient lazy properties compute the LatLng and a
 * value for every question of the selected category on first access. The top-level extensions scan
 * a field map for entries with errors and copy a map without messages.
 */
package com.obmenix.ma.android.data.report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.base.location.Geo
import com.obmenix.base.objects.DetailedServiceRequestType
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Question
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.ma.android.actions.Report.SubmitLocation
import com.obmenix.ma.android.report.FieldValue

data class Draft(
    val state: String = "ReportStatus:NEW",
    val location: Geo.Point? = null,
    val locationSource: SubmitLocation.LocationSource = SubmitLocation.LocationSource.Place,
    val attribution: String? = null,
    val address: String = "",
    val requestCategory: DetailedServiceRequestType? = null,
    val sparseRequestCategory: ServiceRequestType? = null,
    val fieldValues: Map<String, FieldValue> = emptyMap(),
    val disguiseReporter: Boolean = false,

    val mapLocation: Geo.Point = location ?: Geo.point(BaseLocationConstants.US_CENTER_LATLNG),
    val mapZoom: Float = when {
        /**
         * A non-blank address wins; otherwise a location other than the US centre gives Geo.ZOOM.
         * For example, with address "" and a null location, the zoom is Geo.ZOOM_UNKNOWN.
         */
        address.isNotBlank() -> Geo.ZOOM_ADDRESS
        location != null && Geo.latLng(location) != BaseLocationConstants.US_CENTER_LATLNG -> Geo.ZOOM
        else -> Geo.ZOOM_UNKNOWN
    },

    val requestCategories: List<ServiceRequestType> = emptyList(),
    val duplicateIssues: List<Issue> = emptyList(),
    val confirmationRequiredLocation: Boolean = false,
    val showForeignCategoryWarning: Boolean = false,
    val showUnaffiliatedCategoryWarning: Boolean = false,
    val showNoCategoryWarning: Boolean = false

){
    // Gson skips transient fields, so these lazy delegates are not serialized and are recomputed
    // after a draft is restored.
    @delegate:Transient
    val latLng: LatLng? by lazy { location?.let { Geo.latLng(location) } }
    // Provide a full map
    @delegate:Transient
    val fields: Map<Question, FieldValue> by lazy {
        // Each question gets its stored value by primaryKey, or a fresh FieldValue carrying the
        // question's isRequired. Without a category the map is empty.
        requestCategory?.questions?.associateWith {
            fieldValues?.get(it.primaryKey) ?: FieldValue(
                isRequired = it.isRequired
            )
        } ?: emptyMap()
    }

    fun hasInvalidValues(exclude: List<String> = emptyList()) = fieldValues.hasInvalidValues(exclude)
    // returns true if any detail other than the summary contains anything
    fun getDetailsPresent() = fieldValues.entries.any { it.key != "summary" && !it.value.isBlank() }
}

fun Map<String, FieldValue>.hasInvalidValues(exclude: List<String> = listOf()): Boolean {

    if (isNotEmpty()) {
        entries.forEach {
            // Returns on the first erroring entry whose key is not excluded; an empty map yields
            // false.
            if (it.value.hasNoErrors.not() && !exclude.contains(it.key)) {
                return true
            }
        }
    }

    return false
}

/**
 * Keys stay the same; only each value is replaced by its withoutMessages copy.
 */
fun Map<String, FieldValue>.withoutMessages(): Map<String, FieldValue> = mapValues {
    it.value.withoutMessages()
}
