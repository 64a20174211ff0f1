package com.obmenix.ma.android.data.report

import com.obmenix.base.objects.Attachment

fun List<Attachment>.findWithLocation(): Attachment? = firstOrNull { it.locationExtracted && it.location != null }

/**
 * Only filenames and their order are compared, so other field changes count as equal.
 */
fun List<Attachment>.isNotEqual(otherList: List<Attachment>) =
    map {
        it.filename
    } != otherList.map { it.filename }

fun List<Attachment>.isUploading(): Boolean = any { it.isUploading }
fun List<Attachment>.isNotUploading(): Boolean = all { !it.isUploading }
fun List<Attachment>.isValid(): Boolean = all { it.isValid }
/**
 * Drops empty attachments, then clears the error on each one left.
 */
val List<Attachment>.withoutErrors get() = filter { !it.isEmpty }.map { it.withoutError() }
