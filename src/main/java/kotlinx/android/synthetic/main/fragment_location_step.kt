/*
 * Typed accessors for the location step fragment, each searching the fragment's own view on every
 * read. requireView throws IllegalStateException before onCreateView returns and after
 * onDestroyView, so these work only while the fragment has a view.
 */
package kotlinx.android.synthetic.main.fragment_location_step

import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.obmenix.ma.android.R
import com.obmenix.ma.android.views.EditTextWithBackDetect

val Fragment.candidateAddresses: LinearLayout get() = requireView().findViewById(R.id.candidateAddresses)
val Fragment.changeMapType: ImageView get() = requireView().findViewById(R.id.changeMapType)
val Fragment.locationNextButton: AppCompatButton get() = requireView().findViewById(R.id.locationNextButton)
val Fragment.locationProgressBar: ProgressBar get() = requireView().findViewById(R.id.locationProgressBar)
val Fragment.locationProgressBarWrapper: FrameLayout get() = requireView().findViewById(R.id.locationProgressBarWrapper)
val Fragment.report_attribution: TextView get() = requireView().findViewById(R.id.report_attribution)
/**
 * Typed as EditTextWithBackDetect, so the address field drops focus when back closes the keyboard.
 */
val Fragment.report_stepper_address: EditTextWithBackDetect get() = requireView().findViewById(R.id.report_stepper_address)
val Fragment.report_stepper_address_action: ImageView get() = requireView().findViewById(R.id.report_stepper_address_action)
/**
 * Also defined, with the same id and type, in the request category step package.
 */
val Fragment.searchLocationCancel: ImageButton get() = requireView().findViewById(R.id.searchLocationCancel)
/**
 * Unlike the report activity accessor of this name, only the fragment's view is searched.
 */
val Fragment.stepperMapBackground: FrameLayout get() = requireView().findViewById(R.id.stepperMapBackground)
val Fragment.useMyLocationButton: ImageButton get() = requireView().findViewById(R.id.useMyLocationButton)

