/*
 * Runs the photo step of a report flow: it shows the attached photos in a swipeable pager, lets
 * the user add, retry or delete them, and moves the flow forward. onCreate injects the view-model
 * factory, then onStart builds the pager adapter, wires the buttons and observes the
 * activity-scoped ReportViewModel's image state. Each emitted ImageState goes through renderView,
 * which switches between an empty prompt and the pager, syncs adapter contents and page, and then
 * updates the upload overlays. User choices return to the view model as dispatched actions, and
 * onStop undoes what onStart registered.
 */
package com.obmenix.ma.android.report

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.obmenix.base.objects.Attachment
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.base.util.throttle
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.Report.ImageSelected
import com.obmenix.ma.android.actions.Report.MoveForward
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.dagger.report.ReportActivityModule
import com.obmenix.ma.android.data.report.isNotEqual
import com.obmenix.ma.android.issues.newDetail.ImageMachine
import com.obmenix.ma.android.util.PhotoPagerAdapter

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlin.Pair
import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.fragment_step_images.*

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ImageStep : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var snackbarUtil: SnackbarUtil

    /**
     * Keyed by attachment filename, pairing a progress bar with its percent label. This fragment
     * never writes to it; it is handed to the adapter, and renderProgress skips any attachment
     * with no entry.
     */
    private var bars: Map<String, Pair<MaterialProgressBar, TextView>> = mutableMapOf()

    /**
     * Only the initial list given to the adapter; later contents reach the adapter through
     * replaceAll in renderView, not through this field.
     */
    private var attachments: List<Attachment> = mutableListOf()

    private lateinit var adapter: PhotoPagerAdapter
    private lateinit var reportViewModel: ReportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen here, before onStart reads viewModelFactory; activity!! throws
        // if the fragment is not attached.
        super.onCreate(savedInstanceState)
        (application().networkComponent.reportActivityComponent(ReportActivityModule(activity!!))
            .reportStepperComponent().inject(this))
    }

    fun application(): MyApplication = context!!.applicationContext as MyApplication
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_step_images, container, false)
    }


    private var buttonDisposable: Disposable? = null
    private var textButtonDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()

        snackbarUtil = SnackbarUtil(activity, gov.kingsporttn.obmenix.R.id.snackbarlocation, android.R.id.content)

        // The selection callback reads reportViewModel only when invoked, so it is fine that the
        // view model is assigned further down in this method.
        adapter = PhotoPagerAdapter(requireContext(),
                attachments,
                bars,
                { reportViewModel.dispatch(ImageSelected(it)) })
        viewpager.adapter = adapter
        // The adapter doubles as the page-change listener, and onStop removes this same instance.
        viewpager.addOnPageChangeListener(viewpager.adapter as PhotoPagerAdapter)

        // Both next buttons do the same thing; throttle returns a Disposable that onStop disposes.
        buttonDisposable = imageNextButton.throttle {
            nextButton()
        }
        textButtonDisposable = textNextButton.throttle {
            nextButton()
        }

        clear_media.setOnClickListener {
            // The page index is captured at click time, before the confirmation snackbar appears.
            clearMedia(viewpager.currentItem)
        }

        // Scoped to the activity, so the image state is shared with the other steps of the same
        // stepper.
        reportViewModel = ViewModelProviders.of(activity!!, viewModelFactory)
                .get(ReportViewModel::class.java)

        // Null states are ignored, and observing through the view lifecycle ties updates to the
        // fragment's view.
        reportViewModel.imageStateLiveData.observe(this@ImageStep.viewLifecycleOwner, Observer {
            if (null != it) {
                renderView(it)
            }
        })

    }

    /**
     * Clears every listener that onStart and renderView set, so each later onStart re-registers
     * from a clean slate.
     */
    override fun onStop() {
        super.onStop()
        imageNextButton.setOnClickListener(null)
        textNextButton.setOnClickListener(null)
        reportStepperGalleryButton.setOnClickListener(null)
        clear_media.setOnClickListener(null)
        buttonDisposable?.dispose()
        textButtonDisposable?.dispose()
        viewpager.removeOnPageChangeListener(adapter)
        reportViewModel.imageStateLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun renderView(imageState: ImageMachine.ImageState) {

        // The bottom sheet lives in the activity layout; both the empty-state prompt and the
        // gallery button open it by expanding it.
        val sheetBehavior = BottomSheetBehavior.from(activity!!.findViewById<LinearLayout>(gov.kingsporttn.obmenix.R.id.bottom_sheet))
        tabDots.setupWithViewPager(viewpager, true)

        if (imageState.attachments.isEmpty()) {
            image_holder.visibility = View.GONE
            reportStepperGalleryButton.visibility = View.GONE
            uploadingStatus.visibility = View.GONE
            add_image_icon.visibility = View.VISIBLE
            add_image_prompt.visibility = View.VISIBLE
            (imageNextButton as Button).visibility = View.GONE
            textNextButton.visibility = View.VISIBLE

            add_image_icon.setOnClickListener { sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }
            add_image_prompt.setOnClickListener { sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }

        } else {
            image_holder.visibility = View.VISIBLE
            reportStepperGalleryButton.visibility = View.VISIBLE
            uploadingStatus.visibility = View.VISIBLE
            add_image_icon.visibility = View.GONE
            add_image_prompt.visibility = View.GONE
            (imageNextButton as Button).visibility = View.VISIBLE
            textNextButton.visibility = View.GONE
            reportStepperGalleryButton.setOnClickListener { sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED }

            // The adapter is replaced only when its contents differ, so repeated emissions of the
            // same list do not rebuild the pager.
            if (viewpager.adapter != null) {
                val adapter = viewpager.adapter as PhotoPagerAdapter
                if (imageState.attachments.isNotEqual(adapter.attachments)) {
                    adapter.replaceAll(imageState.attachments)
                }
            }
            if (imageState.currentIndex != viewpager.currentItem) {
                viewpager.currentItem = imageState.currentIndex
            }

            // Assumes currentIndex lies inside the attachments list; any other value makes this
            // lookup throw.
            if (imageState.attachments[imageState.currentIndex].status == Attachment.Status.ERROR) {
                uploadError.visibility = View.VISIBLE
                uploadError.setOnClickListener {
                    retryImage()
                }
            } else {
                uploadError.visibility = View.GONE
                uploadError.setOnClickListener(null)
            }

            when {
                // Order matters: with 5 attachments, a maximum of 5 and an upload in progress, the
                // uploading text wins over the max indicator. The max case matches only an exact
                // size equal to maxAttachments.
                imageState.isUploading -> {
                    reportStepperGalleryButton.visibility = View.GONE
                    uploadingStatus.visibility = View.VISIBLE
                    uploadingStatus.text = getString(R.string.rpt_photo_uploading)
                }
                (imageState.attachments.size) == imageState.maxAttachments -> {
                    reportStepperGalleryButton.visibility = View.GONE
                    uploadingStatus.visibility = View.VISIBLE
                    uploadingStatus.text = getString(R.string.rpt_photo_max_indicator)
                }
                else -> {
                    reportStepperGalleryButton.visibility = View.VISIBLE
                    uploadingStatus.visibility = View.GONE
                }
            }

            (imageNextButton as Button).text = resources.getQuantityString(R.plurals.rpt_next_with_count, imageState.attachments.size, imageState.attachments.size)
            // Called only when attachments exist, after the adapter holds the current list.
            renderProgress(imageState)
        }
    }

    /**
     * Attachments with no filename or no registered bar are skipped. A set url or an ERROR status
     * hides the overlay; otherwise progress is treated as a fraction, so 0.456 becomes 46 on the
     * bar and "46" in the label.
     */
    private fun renderProgress(imageState: ImageMachine.ImageState) {
        imageState.attachments.forEach { attachment ->

            if (null == attachment.filename) return@forEach

            val group = bars[attachment.filename!!]

            if (null == group) return@forEach

            when {
                attachment.url != null -> {
                    group.first.visibility = View.GONE
                    group.second.visibility = View.GONE
                }
                attachment.status == Attachment.Status.ERROR -> {
                    group.first.visibility = View.GONE
                    group.second.visibility = View.GONE
                }
                else -> {
                    val progressDrawable = group.first.progressDrawable
                    // The tint is applied again on every render for each attachment still in
                    // progress.
                    progressDrawable.setColorFilter(ContextCompat.getColor(context!!, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN)
                    group.first.visibility = View.VISIBLE
                    group.second.visibility = View.VISIBLE
                    group.first.progress = (attachment.progress * 100).roundToInt()
                    group.second.text = group.first.progress.toString()
                }
            }
        }
    }

    private fun nextButton() {
        // A new MoveForward instance is dispatched on each click that gets through the throttle.
        reportViewModel.dispatch(MoveForward())
    }

    private fun retryImage() {
        // The indefinite snackbar stays until dismissed; RetryImages is dispatched only if the
        // user taps its action.
        snackbarUtil.createSnackbar(getString(R.string.retry_image_message), Snackbar.LENGTH_INDEFINITE)
            .setAction(getString(R.string.err_retry_btn_text)) {
                reportViewModel.dispatch(RetryImages)
            }
            .show()
    }

    private fun clearMedia(position: Int) {
        snackbarUtil.createSnackbar(getString(R.string.delete_image_message), Snackbar.LENGTH_INDEFINITE)
            .setAction(getString(R.string.yes)) {
                // Sends the page index that was captured when the delete control was clicked,
                // together with the "report" literal.
                reportViewModel.dispatch(ClearMedia(position, "report"))
            }
            .show()
    }
}
