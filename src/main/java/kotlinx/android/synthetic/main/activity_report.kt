/*
 * Typed view accessors for the report screen. Each runs findViewById over the activity's whole
 * view hierarchy on every read, and is valid once a content view holding these ids is set.
 */
package kotlinx.android.synthetic.main.activity_report

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.obmenix.ma.android.R
import com.obmenix.ma.android.report.ReportStepper

/**
 * These first five read the same ids, in the same way, as the issue detail accessors of the same
 * names.
 */
val Activity.bottom_sheet: LinearLayout get() = findViewById(R.id.bottom_sheet)
val Activity.bottom_sheet_camera: LinearLayout get() = findViewById(R.id.bottom_sheet_camera)
val Activity.bottom_sheet_close: ImageView get() = findViewById(R.id.bottom_sheet_close)
val Activity.bottom_sheet_gallery: LinearLayout get() = findViewById(R.id.bottom_sheet_gallery)
val Activity.bottom_sheet_title: TextView get() = findViewById(R.id.bottom_sheet_title)
val Activity.cancelReportButton: ImageView get() = findViewById(R.id.cancelReportButton)
val Activity.helpReportButton: ImageView get() = findViewById(R.id.helpReportButton)
/**
 * Typed as RoundedImageView, not a plain ImageView, so the layout must use that class here.
 */
val Activity.image: RoundedImageView get() = findViewById(R.id.image)
val Activity.image_icon: ImageView get() = findViewById(R.id.image_icon)
val Activity.progress_bar: ProgressBar get() = findViewById(R.id.progress_bar)
/**
 * Returns the app's ReportStepper class, which the layout must declare for this id.
 */
val Activity.reportStepperPager: ReportStepper get() = findViewById(R.id.reportStepperPager)
val Activity.reportSteps: ConstraintLayout get() = findViewById(R.id.reportSteps)
val Activity.report_address: TextView get() = findViewById(R.id.report_address)
val Activity.report_category: TextView get() = findViewById(R.id.report_category)
val Activity.snackbarlocation: CoordinatorLayout get() = findViewById(R.id.snackbarlocation)
/**
 * Activity lookups search the whole window, so this can also find the id inside an attached
 * fragment's layout; the location step accessor of this name searches only the fragment's own
 * view.
 */
val Activity.stepperMapBackground: FrameLayout get() = findViewById(R.id.stepperMapBackground)
val Activity.synopsis_container_group: ConstraintLayout get() = findViewById(R.id.synopsis_container_group)
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
