/*
 * Typed accessors for the issue detail screen, each running a fresh findViewById over the
 * activity's window every time it is read. They work only once the content view holds these ids.
 * Because the types are non-null, a missing view fails at the access instead of returning null.
 * Code that reads a view often can keep it in a local.
 */
package kotlinx.android.synthetic.main.activity_issue_detail

import android.app.Activity
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.obmenix.ma.android.R
import com.obmenix.ma.android.views.StyledTextView

/**
 * The bottom sheet accessors share their names and ids with the report screen's package, so a file
 * that imports both needs an alias.
 */
val Activity.bottom_sheet: LinearLayout get() = findViewById(R.id.bottom_sheet)
val Activity.bottom_sheet_camera: LinearLayout get() = findViewById(R.id.bottom_sheet_camera)
val Activity.bottom_sheet_close: ImageView get() = findViewById(R.id.bottom_sheet_close)
val Activity.bottom_sheet_gallery: LinearLayout get() = findViewById(R.id.bottom_sheet_gallery)
val Activity.bottom_sheet_status_container: LinearLayout get() = findViewById(R.id.bottom_sheet_status_container)
val Activity.bottom_sheet_title: TextView get() = findViewById(R.id.bottom_sheet_title)
val Activity.dtl_addcomment_editext: EditText get() = findViewById(R.id.dtl_addcomment_editext)
/**
 * Typed as the app's StyledTextView, so the layout must declare that class for this id.
 */
val Activity.dtl_comments_header_txt: StyledTextView get() = findViewById(R.id.dtl_comments_header_txt)
val Activity.issue_detail_crm: ImageButton get() = findViewById(R.id.issue_detail_crm)
val Activity.issue_detail_flag: ImageButton get() = findViewById(R.id.issue_detail_flag)
val Activity.issue_detail_fragment_container: FrameLayout get() = findViewById(R.id.issue_detail_fragment_container)
val Activity.issue_detail_share: ImageButton get() = findViewById(R.id.issue_detail_share)
/**
 * A CheckedTextView, so its checked state can be read and set through isChecked.
 */
val Activity.issue_detail_vote: CheckedTextView get() = findViewById(R.id.issue_detail_vote)
val Activity.progress_bar: ProgressBar get() = findViewById(R.id.progress_bar)
val Activity.scrollView: ScrollView get() = findViewById(R.id.scrollView)
val Activity.snackbarlocation: CoordinatorLayout get() = findViewById(R.id.snackbarlocation)
val Activity.status_change_bottom_sheet: LinearLayout get() = findViewById(R.id.status_change_bottom_sheet)
val Activity.status_change_bottom_sheet_close: ImageView get() = findViewById(R.id.status_change_bottom_sheet_close)
val Activity.toolbar_issue_detail: Toolbar get() = findViewById(R.id.toolbar_issue_detail)
