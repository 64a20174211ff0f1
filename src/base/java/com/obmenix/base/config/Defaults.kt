/*
 * Drawable ids for image placeholders; NO_IMAGE_RES_ID and IMAGE_LOAD_ERROR_RES_ID name the same
 * drawable.
 */
package com.obmenix.base.config

import com.obmenix.base.R

/**
 * Images shown while a picture loads or when there is none.
 */
object Defaults {
    val NO_IMAGE_RES_ID = R.drawable.no_image_card
    val IMAGE_DOWNLOADING_CARD = R.drawable.image_downloading
    val IMAGE_LOAD_ERROR_RES_ID = R.drawable.no_image_card
}
