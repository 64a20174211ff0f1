/*
 * Holds one attachment's upload state and derives a Status from which of its fields are set. The
 * flag properties are derived from that status. The two methods return copies that clear or set
 * the error. uri and the lazy delegates are marked Transient so serialization skips them.
 */
package com.obmenix.base.objects

import android.net.Uri

import com.obmenix.base.location.Geo

@Suppress("MemberVisibilityCanBePrivate")
data class Attachment(
    val url: String? = null,
    val progress: Double = 0.0,
    @Transient val uri: Uri? = null,
    val filename: String? = null,
    val locationExtracted: Boolean = false,
    val location: Geo.Point? = null,
    val address: String? = "",
    val errorId: Int? = null,
    var errorMessage: String? = null
    ) {

    enum class Status {
        EMPTY,
        PENDING,
        CACHED,
        GEOCODED,
        SAVED,
        ERROR
    }

    @delegate:Transient
    val isEmpty: Boolean by lazy { status == Status.EMPTY }

    /**
     * True for EMPTY, PENDING, CACHED and GEOCODED.
     */
    @delegate:Transient
    val isUploading: Boolean by lazy { status != Status.SAVED && status != Status.ERROR }

    @delegate:Transient
    val isValid: Boolean by lazy { status != Status.ERROR }

    /**
     * Computed on first access and cached for each instance. Copies made by withoutError and
     * withUploadError compute their own. Errors are checked first, so an attachment with both a
     * url and an errorMessage is ERROR.
     */
    @delegate:Transient
    val status: Status by lazy {
        when {
            errorId != null || errorMessage != null -> Status.ERROR
            !url.isNullOrBlank() -> Status.SAVED
            !filename.isNullOrBlank() -> if (locationExtracted) Status.GEOCODED else Status.CACHED
            uri != null && uri != Uri.EMPTY && uri.toString().isNotBlank() -> Status.PENDING
            else -> Status.EMPTY
        }
    }

    fun withoutError(): Attachment =
        if(isValid) this
        else this.copy(progress = 0.0, errorId = null, errorMessage = null)

    /**
     * Clears url and sets errorMessage, so the copy's status is always ERROR.
     */
    fun withUploadError(message: String) = this.copy(url = null, progress = 0.0, errorId = null, errorMessage = message)
}
