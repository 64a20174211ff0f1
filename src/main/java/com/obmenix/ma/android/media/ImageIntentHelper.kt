/*
 * Turns a picker result or an incoming share intent into a list of image URIs that is never null.
 */
package com.obmenix.ma.android.media

import android.content.Intent
import android.net.Uri

/**
 * Reads the image URIs out of a gallery result or a share intent.
 */
object ImageIntentHelper {

    /**
     * Several picked or shared images arrive as clip data, a single pick as the intent's data and
     * a single share as EXTRA_STREAM; a null intent gives no URIs.
     */
    fun getUris(intent: Intent?): List<Uri> {
        if (intent == null) return emptyList()
        // Clip data is checked before the action, so a multi-select result is read from it even
        // when data or extras are also set. Items with no URI are skipped.
        intent.clipData?.let { clip ->
            return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
        }
        return when (intent.action) {
            // A missing extra list gives an empty list rather than null.
            Intent.ACTION_SEND_MULTIPLE -> intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM) ?: emptyList()
            Intent.ACTION_SEND -> listOfNotNull(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
            else -> listOfNotNull(intent.data)
        }
    }
}
