package com.obmenix.base.api.objects

/**
 * location is the URL of the uploaded file, which later requests send in place of the image.
 */
data class TransientFileResponse(val location: String? = null)
