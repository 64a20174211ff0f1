/*
 * The same location step lookups written as View extensions, searching the receiver and its
 * descendants instead of a fragment's view. They suit code that holds the inflated layout before
 * the fragment's view is set, such as onCreateView, where the Fragment accessors would throw.
 */
package kotlinx.android.synthetic.main.fragment_location_step.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.obmenix.ma.android.R
import com.obmenix.ma.android.views.EditTextWithBackDetect

/**
 * The receiver must be the location step layout or one of its ancestors; any other view will not
 * contain the id.
 */
val View.candidateAddresses: LinearLayout get() = findViewById(R.id.candidateAddresses)
val View.changeMapType: ImageView get() = findViewById(R.id.changeMapType)
val View.locationNextButton: AppCompatButton get() = findViewById(R.id.locationNextButton)
val View.locationProgressBar: ProgressBar get() = findViewById(R.id.locationProgressBar)
val View.locationProgressBarWrapper: FrameLayout get() = findViewById(R.id.locationProgressBarWrapper)
val View.report_attribution: TextView get() = findViewById(R.id.report_attribution)
val View.report_stepper_address: EditTextWithBackDetect get() = findViewById(R.id.report_stepper_address)
val View.report_stepper_address_action: ImageView get() = findViewById(R.id.report_stepper_address_action)
val View.searchLocationCancel: ImageButton get() = findViewById(R.id.searchLocationCancel)
val View.stepperMapBackground: FrameLayout get() = findViewById(R.id.stepperMapBackground)
val View.useMyLocationButton: ImageButton get() = findViewById(R.id.useMyLocationButton)
