/*
 * Keeps one list of Attachment per cache key in memory and mirrors the whole map as JSON in a
 * string preference on every write. dispatch turns interactor actions into presenter actions:
 * removals and resets rewrite the cached list directly, while adding images starts a pipeline per
 * attachment. Each attachment is imported into FileService storage, then its location is extracted
 * and reverse geocoded, and then it is uploaded through SCFServiceV2. batchFlow combines the
 * per-attachment streams and samples them every 500 ms. It persists the list whenever any status
 * changes and stops once nothing is uploading. All reads and writes of the cache go through get
 * and set.
 */
package com.obmenix.ma.android.data.report

import android.net.Uri
import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.TransientFileResponse
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.objects.Attachment
import com.obmenix.base.util.withRetry
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.AddCameraImage
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.IssueDetail.ClearAllMediaButFirst
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.ClearLocation
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.net.retrofit.api.FileService
import com.obmenix.ma.android.providers.ScopedStorageProvider
import com.obmenix.ma.android.util.ImageUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * When attachments is null the collection is loaded from the stored preference. When _scheduler is
 * null, the interval and delay timers in batchFlow and adjustProgress run on Schedulers.io().
 */
class AttachmentRepositoryImpl @Inject constructor(
    storageProvider: ScopedStorageProvider,
    private val scf: SCFServiceV2,
    private val fileService: FileService,
    private val geocoderRepository: GeocoderRepository,
    private val locationExtractor: (String) -> Geo.Point = ImageUtil::extractLatLongFromImage,
    attachments: AttachmentCollection? = null,
    _scheduler: Scheduler? = null
) : AttachmentRepository {

    companion object {
        // Upload progress start.
        private const val UPLOAD_PROGRESS_START = 0.075
        // Amount of progress upload contributes to overall progress.
        private const val UPLOAD_PROGRESS_END = 0.95
        // Factor that when applied to the local `progress` figure gives the combined local and upload
        // progress an even spread.
        private const val UPLOAD_PROGRESS_SCALE_FACTOR = 0.875
        // Preferences key for preferences file.
        private const val ATTACHMENT_PREFERENCES_KEY = "AttachmentRepository"
    }

    private var gson = Gson()

    private var scheduler: Scheduler = _scheduler ?: Schedulers.io()

    private var preference: Preference<String> = storageProvider.getString(ATTACHMENT_PREFERENCES_KEY, "")

    /**
     * If the stored JSON parses to null, an empty AttachmentCollection is used, so get always has
     * a map to read.
     */
    private var collections: AttachmentCollection =
            attachments ?: gson.fromJson(preference.get(), AttachmentCollection::class.java)
            ?: AttachmentCollection()

    override fun fetch(key: String): Observable<RefreshAttachments> {
        // The list is read when the Observable is subscribed, not when fetch is called; the
        // literal 5 matches the cap used in append.
        return Observable.fromCallable {
            RefreshAttachments(key, 5, get(key))
        }
    }

    override fun updateAttachments(key: String, mapper: (List<Attachment>) -> List<Attachment>): Single<Pair<List<Attachment>, List<Attachment>>> {
        // The mapper runs on the current list, its result is persisted, and both lists are
        // returned so the caller can compare old against new.
        return Single.fromCallable {
            val old = get(key)
            val new = mapper(old)
            set(key, new)
            Pair(old, new)
        }
    }

    /**
     * Action types not listed here produce an empty Observable, so callers get no presenter action
     * for them.
     */
    override fun dispatch(action: InteractorAction): Observable<PresenterAction> = when (action) {
        is AddImages -> append(action.cacheKey, attachments(action.imageUris))
        is ClearMedia -> {
            // A removal is ignored while an upload is in progress, and Nop is emitted instead.
            if (get(action.cacheKey).isUploading()) {
                Nop().toObservable()
            } else {
                // Only the item at action.position is dropped; a position outside the list leaves
                // the list unchanged but still rewrites the cache.
                val new =
                        get(action.cacheKey).filterIndexed { idx, _ -> idx != action.position }
                storeAttachments(action.cacheKey, new).toObservable()
            }
        }
        is ClearLocation -> clearAllLocations(action.cacheKey)
        is AddCameraImage -> append(
            action.cacheKey,
            listOf(Attachment(filename = action.filename))
        )
        is ClearAllMediaButFirst -> {
            // first() needs the cached list to be non-empty; every attachment after the first is
            // discarded.
            val new = listOf(get(action.cacheKey).first())
            storeAttachments(action.cacheKey, new).toObservable()
        }

        is ClearAllMedia -> {
            // Temp files are cleared before the cached list is emptied, so the stored list no
            // longer refers to them.
            fileService.clearTempFiles()
            storeAttachments(action.cacheKey, emptyList()).toObservable()
        }
        else -> Observable.empty()
    }

    /**
     * Clear all location information from list attachments.
     */
    private fun clearAllLocations(imageCache: String): Observable<PresenterAction> {
        // Setting locationExtracted to true makes reverseGeocodeAttachment skip these items, so a
        // cleared location is not looked up again.
        return get(imageCache)
            .map {
                it.copy(
                        locationExtracted = true,
                        location = null
                )
            }
                .let {
                    storeAttachments(imageCache, it).toObservable()
                }
    }

    /**
     * Convert image uris to a list of initial Attachment instances.
     */
    private fun attachments(uris: List<Uri>): List<Attachment> {
        return uris.map {
            val uriStr = it.toString()
            // A blank URI string is marked with err_missing_file rather than dropped here.
            if (uriStr.isBlank()) {
                Attachment(uri = it, errorId = R.string.err_missing_file)
            } else {
                Attachment(uri = it)
            }
        }
    }

    /**
     * Append new set of images to existing list of [Attachment]s.
     *
     * The final list will be truncated to five attachments and [ErrorDetails] will be emitted if
     * we are truncating the existing collection combined with the newly added collection.
     */
    private fun append(key: String, newCollection: List<Attachment>): Observable<PresenterAction> {
        val oldCollection = get(key)
        // Old items come first, so only new ones are cut. With 3 cached and 4 added, the 3 old
        // ones and the first 2 new ones are kept, and overflow is 3 + 4 − 5 = 2.
        val truncatedCollection = (oldCollection + newCollection).take(5)
        val overflow = oldCollection.size + newCollection.size - 5

        // concat emits the too-many-photos error before any progress from processAndUpload.
        return Observable.concat(
                if (overflow > 0) {
                    ErrorDetails(
                            R.plurals.rpt_photo_too_many, quantity = overflow, 5, overflow
                    ).toObservable()
                } else {
                    Observable.empty()
                },
                processAndUpload(key, truncatedCollection)
        )
    }

    /**
     * Process images for display, metadata extraction and initiate upload to SCF.
     */
    private fun processAndUpload(key: String, newCollection: List<Attachment>): Observable<RefreshAttachments> {
        // Holds the inner subscription of every attachment's flow so they can all be disposed when
        // the batch stream ends or is disposed.
        val observableDisposables = CompositeDisposable()
        // This is evaluated when append calls this method, before defer stores the new list.
        // Location is therefore extracted only when the key held no attachments before this add.
        val disregardLocation = get(key).isNotEmpty()

        // defer postpones storing the list and building the flows until subscription, so each
        // subscriber starts its own uploads.
        return Observable.defer {

            // Purge attachments with errors
            val sanitizedCollection = newCollection.withoutErrors

            // Store the initial collection to disk.
            storeAttachments(key, sanitizedCollection)

            // Setup flows for each item in `sanitizedCollection` and collect them in `flows`.
            val flows = sanitizedCollection.map { attachment ->
                Observable.create<Attachment> { emitter ->
                    attachmentFlow(attachment, disregardLocation, emitter)
                    .observeOn(Schedulers.io())
                    .subscribe().also {
                        // Each attachmentFlow subscription is tracked here because
                        // Observable.create does not tie it to the outer emitter's disposal.
                        observableDisposables.add(it)
                    }
                }
            }
            // Combine the flows into a single stream that emits the progress of every item in
            // `flows` and persists the collection once no upload is running.
            batchFlow(key, flows)
                .subscribeOn(Schedulers.io())
                .doFinally { observableDisposables.dispose() }
        }
    }

    /**
     * Aggregate attachment progress, handle overall upload status and cache progress to disk at
     * major upload milestones.
     */
    private fun batchFlow(key: String, attachmentFlows: List<Observable<Attachment>>): Observable<RefreshAttachments> {
        // combineLatest emits an array of the latest Attachment from each flow, but only after
        // every flow has emitted at least once.
        return Observable.combineLatest(attachmentFlows, Function<Array<Any>, Array<Any>> { it })
                .let { merged ->
                    Observable.combineLatest(
                            listOf(
                                    Observable.interval(
                                            500L,
                                            TimeUnit.MILLISECONDS,
                                            scheduler
                                    ), merged
                            ),
                            Function<Array<Any>, List<Attachment>> { sample ->
                                (sample[1] as? Array<*>)?.filterIsInstance<Attachment>() ?: emptyList()
                            }
                    )
                }
                .takeUntil(Predicate<List<Attachment>> {
                    // takeUntil passes on the first list where nothing is uploading and then
                    // completes. That final list is persisted here, because scan may see no status
                    // change for it.
                    val result = it.isNotUploading()
                    if (result) {
                        set(key, it)
                    }
                    result
                })
                .let { source ->

                    // Persist attachments to disk whenever the status of any attachment changes.
                    source.scan(BiFunction<List<Attachment>, List<Attachment>, List<Attachment>> { old, new ->
                        if (old.map { it.status } == new.map { it.status }) {
                            new
                        } else {
                            set(key, new)
                            new
                        }
                    })
                }
                .flatMap {
                    // flatMap is used because adjustProgress can emit more than one list for a
                    // single input.
                    adjustProgress(it, scheduler)
                }
                .map {
                    RefreshAttachments(key, 5, it)
                }
    }

    /**
     * Smooth progress presentation between stages, e.g. caching, location extraction, and upload.
     * Normalize progress when finished and aborted uploads.
     */
    private fun adjustProgress(
        attachments: List<Attachment>,
        scheduler: Scheduler
    ): Observable<List<Attachment>> {
        // While uploading, every item shows the same averaged progress and url is hidden. For
        // example, items at 0.5 and 0.95 both display 0.725.
        return if (attachments.isUploading()) {

            // Ensure upload progress is continuous between local processing and upload.
            val combinedUploadProgress = attachments.fold(0.0) { p, a -> p + a.progress } /
                    attachments.size
            Observable.just(
                    attachments.map {
                        it.copy(
                                url = null,
                                progress = combinedUploadProgress
                        )
                    }
            )
        } else if (!attachments.isValid()) {

            // Normalize attachment progress when uploads either finished or aborted.
            return Observable.just(
                    attachments.map {
                        it.copy(
                                progress = 1.0
                        )
                    }
            )
        } else {

            // Emit the completed list right away, then once more after a short delay.
            val successAttachments = attachments.map {
                it.copy(
                        url = null,
                        progress = 1.0
                )
            }
            val abortedAttachments = attachments.map {
                it.copy(
                        progress = 1.0
                )
            }

            return Observable.concat(
                    Observable.just(successAttachments),
                    Observable.just(abortedAttachments)
                            .delay(500L, TimeUnit.MILLISECONDS, scheduler)
                            .doOnNext { }
            )
        }
    }

    /**
     * Process and upload new [Attachment]s.
     */
    private fun attachmentFlow(
        attachment: Attachment,
        disregardLocation: Boolean,
        emitter: ObservableEmitter<Attachment>
    ): Observable<Attachment> {
        // Every stage's result is pushed to the emitter, so batchFlow sees local progress before
        // the upload starts. The stages run in order: import, location, geocode, upload. An error
        // reaching the emitter ends this attachment's stream, and combineLatest then ends the
        // whole batch.
        return importFile(attachment)
            .subscribeOn(Schedulers.io())
                .doOnSuccess(emitter::onNext)
                .flatMap { extractLocation(it, disregardLocation) }
                .doOnSuccess(emitter::onNext)
                .flatMap(::reverseGeocodeAttachment)
                .doOnSuccess(emitter::onNext)
                .flatMapObservable(::uploader)
                .map(::adjustSnapshot)
                .doOnNext { emitter.onNext(it) }
                .doOnError { emitter.onError(it) }
                .doOnComplete { emitter.onComplete() }
    }

    /**
     * Maps raw upload progress into the range after local processing: 0.0 becomes 0.075 and 1.0
     * becomes 0.075 + 0.875 = 0.95. Import adds 0.025, location 0.025 and geocode 0.025, which
     * reaches UPLOAD_PROGRESS_START when both location steps run.
     */
    private fun adjustSnapshot(uploadSnapshot: Attachment) =
            uploadSnapshot.copy(
                    progress = UPLOAD_PROGRESS_START + uploadSnapshot.progress *
                            UPLOAD_PROGRESS_SCALE_FACTOR
            )

    /**
     * Import new files from selected input/output location to the file directory managed by
     * [FileService].
     */
    private fun importFile(attachment: Attachment): Single<Attachment> {
            // Only PENDING attachments are copied; attachment.uri must be non-null for them.
            return if (attachment.status == Attachment.Status.PENDING) {
                Single.fromCallable {
                    try {
                        attachment.copy(
                                filename = fileService.createTempFile(attachment.uri!!),
                                progress = .025
                        )
                    } catch (e: IOException) {
                        // An IOException is kept on the attachment as errorMessage instead of
                        // failing the stream. Other exceptions still propagate as errors.
                        attachment.copy(errorMessage = e.localizedMessage)
                    }
                }
            } else {
                Single.just(attachment)
            }
    }

    /**
     * Extract latitude and longitude from newly imported images. This step is skipped when the
     * `disregardLocation` parameter is `true`, i.e. when the collection already held attachments.
     */
    private fun extractLocation(attachment: Attachment, disregardLocation: Boolean): Single<Attachment> {
        // Runs only for CACHED items in a collection that was empty before this add. A null
        // filename gives a null location while still adding 0.025 progress.
        return if (attachment.status == Attachment.Status.CACHED && !disregardLocation) {
            Single.fromCallable {
                val location = attachment.filename?.let(locationExtractor)
                attachment.copy(
                        progress = attachment.progress + .025,
                        location = location
                )
            }
        } else {
            Single.just(attachment)
        }
    }

    /**
     * Lookup human readable location address info based on latitude and longitude.
     */
    private fun reverseGeocodeAttachment(attachment: Attachment): Single<Attachment> {
        // Looks up CACHED items whose location has not been processed; locationExtracted set to
        // true marks it done on both success and failure.
        return if (attachment.status == Attachment.Status.CACHED && !attachment.locationExtracted) {
            reverseGeocode(attachment.location)
                .map {
                    attachment.copy(
                            progress = attachment.progress + .025,
                            address = it,
                            locationExtracted = true
                    )
                }
                .onErrorReturn {
                    // A lookup failure drops both location and address but still advances
                    // progress, so the upload stage continues.
                    attachment.copy(
                            progress = attachment.progress + .025,
                            locationExtracted = true,
                            location = null,
                            address = null
                    )
                }
        } else {
            Single.just(attachment)
        }
    }

    private fun reverseGeocode(location: Geo.Point?, default: String = ""): Single<String> {
        // With no location, the default is returned without calling geocoderRepository.
        return if (location == null) {
            Single.just(default)
        } else {
            // The lookup is retried through withRetry before its error reaches onErrorReturn in
            // reverseGeocodeAttachment.
            geocoderRepository.reverseGeocode(location)
                .withRetry()
                .map { it.address }
        }
    }

    /**
     * Upload files once processing is completed.
     */
    private fun uploader(attachment: Attachment): Observable<Attachment> {
        // Only GEOCODED attachments with a filename are uploaded; any other attachment is reported
        // as complete at progress 1.0 straight away.
        return if (attachment.status == Attachment.Status.GEOCODED && attachment.filename != null) {
            uploadImage(attachment.filename!!)
                .map {
                    // it.first is raw upload progress, which adjustSnapshot rescales afterwards;
                    // url is taken from the response's location.
                    attachment.copy(
                            progress = it.first,
                            url = it.second?.location
                    )
                }
                .onErrorReturn {
                    // An upload error is stored as errorMessage, so this attachment's stream
                    // completes normally.
                    attachment.copy(
                            errorMessage = it.toString()
                    )
                }
                .toObservable()
        } else {
            Observable.just(attachment.copy(progress = 1.0))
        }
    }

    private fun uploadImage(filename: String): Flowable<Pair<Double, TransientFileResponse>> {
        // BackpressureStrategy.LATEST keeps only the newest pending value when the consumer is
        // slower than progress updates.
        return Flowable.create<Pair<Double, TransientFileResponse>>({
            // The emitter is handed to multipartCountingBody together with the form field name and
            // the file.
            val part = fileService.multipartCountingBody("file", filename, it)

            try {
                // blockingGet holds this emitter's thread until the response arrives. Then the
                // final progress of 1.0 is emitted with the response, and the stream completes.
                scf.uploadFile(part).blockingGet().also { response ->
                    it.onNext(1.0 to response)
                    it.onComplete()
                }
            } catch (e: Exception) {
                // tryOnError delivers the error only if the downstream is still active, so a
                // disposed subscription does not get it as an undeliverable error.
                it.tryOnError(e)
            }
        }, BackpressureStrategy.LATEST)
    }

    /**
     * Update cache and return list of attachments to UI thread.
     */
    private fun storeAttachments(key: String, attachments: List<Attachment>): RefreshAttachments {
        set(key, attachments)
        // Persists first and then wraps the same list for the presenter, so the cache and the UI
        // get the same list.
        return RefreshAttachments(key, 5, attachments)
    }

    // ****************************************************************************************
    // Cache
    // ****************************************************************************************

    /**
     * Lookup cached attachment collection by key id.
     */
    private fun get(key: String): List<Attachment> = collections.attachments[key] ?: emptyList()

    /**
     * Update cached attachment collection by key id.
     */
    private fun set(key: String, attachments: List<Attachment>) {
        // The in-memory map is updated first, and then the whole collection for every key is
        // serialized into the single preference.
        collections.attachments[key] = attachments
        preference.set(gson.toJson(collections))
    }
}
