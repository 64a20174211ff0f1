/*
 * Parses HTML into styled text in legacy mode, treating null as empty text.
 */
package com.obmenix.ma.android.util

import android.text.Spanned

import androidx.core.text.HtmlCompat

object StyleUtil {
    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
