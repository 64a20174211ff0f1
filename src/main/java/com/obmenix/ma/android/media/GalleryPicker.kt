/*
 * Returns a GET_CONTENT intent limited to image types and openable content, with multiple
 * selection allowed.
 */
package com.obmenix.ma.android.media

import android.content.Intent

/**
 * Builds the intent that lets the user pick one or more images from a gallery app.
 */
object GalleryPicker {

    fun getIntent(): Intent =
            Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
}
