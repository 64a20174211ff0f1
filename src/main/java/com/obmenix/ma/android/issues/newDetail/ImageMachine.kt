/*
 * Keeps the issue detail screen's image list in step with an attachment repository, working
 * through a lens on IssueDetailState. Attachment actions (add, camera, retry, clear all but first,
 * clear one) each go through CoreMachine.busyWrap. Each one dispatches to AttachmentRepository,
 * and every result is passed through mapAttachments. Only RefreshAttachments changes state in the
 * reducer, which replaces the list and max and recomputes the selected index. ImageState derives
 * uploading, can-add and thumbnail values from those fields.
 */
package com.obmenix.ma.android.issues.newDetail

import android.widget.ImageView
import android.widget.TextView

import com.obmenix.base.objects.Attachment
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.Attachments.AddCameraImage
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.Attachments.UploadComplete
import com.obmenix.ma.android.actions.IssueDetail.ClearAllMediaButFirst
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.report.StepState

import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ImageMachine constructor(
        override val lens: Lens<IssueDetailState, ImageState>,
        val attachmentRepository: AttachmentRepository) :
        LensMachine<IssueDetailState, ImageMachine.ImageState, PresenterAction>(lens) {

    /**
     * Only RefreshAttachments alters ImageState; any other action returns the same state, so the
     * effects below carry the work for those actions.
     */
    override fun focusReduce(state: ImageState, action: PresenterAction): ImageState {
        return when (action) {
            is RefreshAttachments -> reduceImageState(state, action)
            else -> state
        }
    }

    private val addImages = CoreMachine.busyWrap<ImageState, AddImages>(AddImages::class.java) { action, _ ->
        with(attachmentRepository) {
            dispatch(action).flatMap { mapAttachments(it) }
        }
    }

    private val addCameraImage = CoreMachine.busyWrap<ImageState, AddCameraImage>(AddCameraImage::class.java) { action, _ ->
        with(attachmentRepository) {
            dispatch(action).flatMap { mapAttachments(it) }
        }
    }

    private val retryImages = CoreMachine.busyWrap<ImageState, RetryImages>(RetryImages::class.java) { _, _ ->
        with(attachmentRepository) {
            // The incoming RetryImages action is ignored; retry is expressed as an AddImages
            // dispatch with the "issue_detail" key and an empty list.
            dispatch(AddImages("issue_detail", listOf())).flatMap { mapAttachments(it) }
        }
    }

    private val clearAllMediaButFirst = CoreMachine.busyWrap<ImageState, ClearAllMediaButFirst>(ClearAllMediaButFirst::class.java) { action, _ ->
        with(attachmentRepository) {
            dispatch(ClearAllMediaButFirst(action.cacheKey)).flatMap { mapAttachments(it) }
        }
    }

    private val clearMedia = CoreMachine.busyWrap<ImageState, ClearMedia>(ClearMedia::class.java) { action, _ ->
        with(attachmentRepository) {
            dispatch(ClearMedia(action.position, action.cacheKey)).flatMap { mapAttachments(it) }
        }
    }

    /**
     * generateNewIndex runs on the old state, because it compares the old attachment count to the
     * new one before the copy replaces the list.
     */
    private fun reduceImageState(imageState: ImageState, action: RefreshAttachments): ImageState {
        return imageState.copy(
                attachments = action.attachments,
                maxAttachments = action.max,
                currentIndex = imageState.generateNewIndex(action.attachments.size))
    }

    override fun focusEffects(): List<(
            Observable<PresenterAction>,
            () -> ImageState
    ) -> Observable<out PresenterAction>> {
        return listOf(addImages, addCameraImage, clearMedia, clearAllMediaButFirst, retryImages)
    }

    data class PreviewImageContainer(
            val bar: MaterialProgressBar,
            val label : TextView,
            val cancel: ImageView,
            val error: ImageView)

    /**
     * State
     */
    data class ImageState(
            val attachments: List<Attachment> = emptyList(),
            val maxAttachments: Int = 0,
            val currentIndex: Int = -1,
            val stepState: StepState = StepState()) {

        enum class LatlngOrigin {
            CONFIRMED,
            UNKNOWN
        }

        /**
         * The lazy delegates are marked transient for serialization; both values are derived from
         * the immutable attachments list on first access.
         */
        @delegate:Transient
        val isUploading by lazy {
            attachments.any { it.isUploading }
        }

        @delegate:Transient
        val canAddImages by lazy {
            // For example, 2 attachments with max 3 and none uploading gives true; with the
            // default max of 0 it is always false.
            attachments.size < maxAttachments && !isUploading
        }

        /**
         * Computed once at construction, so currentIndex must be -1 or a valid position in
         * attachments; -1 yields an empty thumbnail.
         */
        val thumbnail: String = if (currentIndex != -1) attachments[currentIndex].filename.orEmpty() else ""

        /**
         * With 3 old items, a new count of 4 returns 3, the first added item. An equal count keeps
         * the index. With 5 old items, index 4 and a new count of 2, it is clamped to 1. A count
         * of 0 clears to -1.
         */
        fun generateNewIndex(newAttachmentCount: Int): Int {
            return when {
                newAttachmentCount == 0 -> -1
                attachments.size < newAttachmentCount -> attachments.size
                attachments.size == newAttachmentCount -> currentIndex
                else -> currentIndex.coerceIn(0, newAttachmentCount - 1)
            }
        }
    }

    /**
     * Any action other than RefreshAttachments is re-emitted alone as a one-item Observable.
     */
    internal fun mapAttachments(action: PresenterAction): Observable<PresenterAction> =
            when (action) {
                is RefreshAttachments -> adjustRefreshAttachments(action)
                else -> action.toObservable()
            }

    private fun adjustRefreshAttachments(action: RefreshAttachments): Observable<PresenterAction> {
        // If currently uploading images, do not set the upload state to complete
        val list = if (action.isUploading) listOf<PresenterAction>(action)
                   else listOf<PresenterAction>(action, UploadComplete(action.isValid))
        // The refresh is emitted first, so the reducer sees the new list before UploadComplete,
        // which carries action.isValid.
        return list.toObservable()
    }
}
