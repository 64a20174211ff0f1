/*
 * Shows a bottom sheet that lets the user choose between the address from a photo and the report's
 * address. bind picks one of two layouts from the report status and swaps the content only when
 * the layout changes. It then fills the address texts and click handlers. Picks and cancellation
 * go to the listener.
 */
package com.obmenix.ma.android.report.component

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obmenix.ma.android.R
import com.obmenix.ma.android.report.SynopsisState

/**
 * Offers the location of a photo in place of the report's. A report whose location the user
 * already confirmed shows the conflict; a new one asks which location to use.
 */
class ReportLocationBottomSheet(private val activity: Activity, private val listener: ActionsListener) {

    interface ActionsListener {
        fun onImageLocationPick(address: String, latLng: LatLng)
        fun onReportLocationPick()
        fun onBottomSheetCancel()
    }

    /**
     * Built on first bind; the cancel listener reports a dismissal without a choice, such as by
     * back.
     */
    private val dialog: BottomSheetDialog by lazy {
        BottomSheetDialog(activity).apply {
            setOnCancelListener { listener.onBottomSheetCancel() }
        }
    }

    /**
     * 0 matches no layout, so the first bind always sets the content.
     */
    private var layoutId = 0

    fun bind(state: SynopsisState): Dialog {
        // Only the exact status string "ReportStatus:DRAFT" gives the conflict layout; any other
        // value gives the verify layout.
        val conflict = state.reportStatus == "ReportStatus:DRAFT"
        val stateLayoutId = if (conflict) R.layout.location_conflict_bottom_sheet else R.layout.location_verify_bottom_sheet
        if (stateLayoutId != layoutId) {
            layoutId = stateLayoutId
            dialog.setContentView(stateLayoutId)
        }
        val imageAddress = state.addressImage.orEmpty()
        val reportAddress = state.addressReport.orEmpty()
        // Does nothing when the photo has no coordinates, leaving the sheet open.
        val pickImage = View.OnClickListener { state.latlngImage?.let { listener.onImageLocationPick(imageAddress, it) } }
        val pickReport = View.OnClickListener { listener.onReportLocationPick() }
        if (conflict) {
            // Views are looked up again on every bind and missing ones are skipped, so handlers
            // always use the latest state.
            dialog.findViewById<TextView>(R.id.addressFromImageLatLngVerify)?.text = imageAddress
            dialog.findViewById<TextView>(R.id.addressFromReportLatLngVerify)?.text = reportAddress
            dialog.findViewById<View>(R.id.addressFromImageButtonLatLngConflict)?.setOnClickListener(pickImage)
            dialog.findViewById<View>(R.id.addressFromReportButtonLatLngConflict)?.setOnClickListener(pickReport)
        } else {
            dialog.findViewById<TextView>(R.id.addressFromImageButtonLatLngVerify)?.apply {
                text = imageAddress
                setOnClickListener(pickImage)
            }
            dialog.findViewById<TextView>(R.id.addressFromReportButtonLatLngVerify)?.apply {
                text = reportAddress
                setOnClickListener(pickReport)
            }
        }
        return dialog
    }
}
