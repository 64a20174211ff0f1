/*
 * Immutable snapshot of the report synopsis screen, built from defaults and refreshed from a saved
 * draft by copyAndMerge. The photo's location and address are kept apart from the report's own, so
 * shouldOfferImageLocation can compare them and decide whether to offer the photo's location.
 */
package com.obmenix.ma.android.report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.location.Geo
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.issues.newDetail.ImageMachine

data class SynopsisState(
    val currentStep:ReportState.Step= ReportState.Step.Location,
    val reportStatus:String= "ReportStatus:NONE",
    val location: Geo.Point? = null,
    val zoom: Float? = 13f,
    val address: String = "",
    val requestCategory: String = "",
    val confirmationRequiredLocation: Boolean = false,
    val serviceProvider: String = "",
    val thumbnailPath: String = "",
    val showForeignCategoryWarning: Boolean = false,
    val showUnaffiliatedCategoryWarning: Boolean = false,
    val showNoCategoryWarning: Boolean = false,
    val canAddImages: Boolean = false,
    val latlngImage: LatLng? = null,
    val addressImage: String? = null,
    val latlngReport:LatLng? = null,
    val addressReport: String? = null,
    val choice: ImageMachine.ImageState.LatlngOrigin = ImageMachine.ImageState.LatlngOrigin.UNKNOWN,
    val privateRequestTypeSelected:Boolean = false
) {
    /**
     * Overwrites only the fields the draft supplies; currentStep, thumbnailPath, canAddImages, the
     * image location fields and choice keep their current values. With no category, the title and
     * provider become empty strings, and with no sparse category, privacy is false. The draft's
     * address fills both address and addressReport.
     */
    fun copyAndMerge(draft:Draft):SynopsisState{
        with(draft){
            return copy(
                reportStatus= state,
                location= location,
                zoom= mapZoom,
                address= address,
                requestCategory= requestCategory?.title ?: "",
                confirmationRequiredLocation= confirmationRequiredLocation,
                serviceProvider= requestCategory?.organization ?: "",
                showForeignCategoryWarning= showForeignCategoryWarning,
                showUnaffiliatedCategoryWarning= showUnaffiliatedCategoryWarning,
                showNoCategoryWarning= showNoCategoryWarning,
                latlngReport= latLng,
                addressReport= address,
                privateRequestTypeSelected = sparseRequestCategory?.privateVisibility ?: false
            )
        }
    }
    /**
     * Example: the photo has a point and a non-blank address, no choice is made yet, the status is
     * DRAFT and there is no report point, so this returns true. Any recorded choice, or matching
     * points, returns false.
     */
    fun shouldOfferImageLocation():Boolean{
        return (latlngImage != null &&
                !addressImage.isNullOrBlank() &&
                choice==ImageMachine.ImageState.LatlngOrigin.UNKNOWN &&
                (reportStatus.equals("ReportStatus:DRAFT") || reportStatus.equals("ReportStatus:NEW")) &&
                latlngImage!=latlngReport)
    }
}
