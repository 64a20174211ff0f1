/*
 * Builds or shows snackbars from text or a string resource, each anchored to a view looked up
 * afresh for that snackbar.
 */
package com.obmenix.base.util

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows snackbars in the activity's snackbar location view, or in its content view when the
 * layout has no such location.
 */
class SnackbarUtil(private val activity: Activity?, private val snackbarLocationResId: Int, private val contentResId: Int) {

    /**
     * activity must be non-null when a snackbar is made, otherwise !! throws. The content view is
     * tried only when the location view is not found.
     */
    private val anchor: View
        get() = activity!!.findViewById(snackbarLocationResId) ?: activity.findViewById(contentResId)

    fun createSnackbar(text: String, duration: Int): Snackbar = Snackbar.make(anchor, text, duration)

    fun createSnackbar(@StringRes textId: Int, duration: Int): Snackbar = Snackbar.make(anchor, textId, duration)

    fun showSnackbar(text: String, duration: Int) = createSnackbar(text, duration).show()

    fun showSnackbar(@StringRes textId: Int, duration: Int) = createSnackbar(textId, duration).show()
}
