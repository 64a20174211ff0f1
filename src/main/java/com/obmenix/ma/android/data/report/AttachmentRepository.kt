/*
 * Declares the contract for attachment lists kept per key, together with list helpers that check
 * upload and validity state and compare lists by filename.
 */
package com.obmenix.ma.android.data.report

import com.obmenix.base.objects.Attachment
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Attachment lists kept per cache key, with their processing and upload.
 */
interface AttachmentRepository {

    /**
     * Returns the attachments stored under the key, wrapped as RefreshAttachments actions.
     */
    fun fetch(key: String): Observable<RefreshAttachments>

    /**
     * Emits the list before and after the mapper.
     */
    fun updateAttachments(key: String, mapper: (List<Attachment>) -> List<Attachment>): Single<Pair<List<Attachment>, List<Attachment>>>

    fun dispatch(action: InteractorAction): Observable<PresenterAction>
}

/**
 * Returns the first attachment whose location was extracted and is non-null, or null if no
 * attachment qualifies.
 */
fun List<Attachment>.findWithLocation(): Attachment? = firstOrNull { it.locationExtracted && it.location != null }

/**
 * Compares only the filenames, in order: [a.jpg, b.jpg] against [b.jpg, a.jpg] gives true, and
 * other fields are ignored.
 */
fun List<Attachment>.isNotEqual(otherList: List<Attachment>) =
    map {
        it.filename
    } != otherList.map { it.filename }

/**
 * False on an empty list.
 */
fun List<Attachment>.isUploading(): Boolean = any { it.isUploading }
/**
 * True on an empty list, so it is not simply the negation of isUploading for every input.
 */
fun List<Attachment>.isNotUploading(): Boolean = all { !it.isUploading }
/**
 * True on an empty list.
 */
fun List<Attachment>.isValid(): Boolean = all { it.isValid }
/**
 * Drops the entries marked isEmpty first, then maps each remaining entry through withoutError().
 */
val List<Attachment>.withoutErrors get() = filter { !it.isEmpty }.map { it.withoutError() }
