/*
 * Opens a url with a query string appended, using a VIEW intent started from a fragment.
 */
package com.obmenix.ma.android.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

/**
 * Opens the url in a browser with the query appended; a blank url opens nothing.
 */
fun launchBrowser(intent: Intent, url: String?, query: String, fragment: Fragment) {
    if (url.isNullOrBlank()) return
    // Joins onto any existing query: "a?x=1" plus "q=2" gives "a?x=1&q=2", while "a" gives
    // "a?q=2".
    val separator = if (url.contains("?")) "&" else "?"
    intent.action = Intent.ACTION_VIEW
    intent.data = Uri.parse(url + separator + query)
    try {
        fragment.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // no browser
    }
}
