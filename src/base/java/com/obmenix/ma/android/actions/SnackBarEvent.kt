/*
 * Carries message text or an integer message id; duration defaults to INDEFINITE.
 */
package com.obmenix.ma.android.actions

data class SnackBarEvent(
        val message: String? = null,
        val messageId: Int = 0,
        val length: SnackBarDuration = SnackBarDuration.INDEFINITE) : UIAction()
