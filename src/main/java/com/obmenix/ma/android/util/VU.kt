/*
 * Returns view ids from the platform counter that do not clash with resource ids.
 */
package com.obmenix.ma.android.util

import android.view.View

/**
 * View utilities.
 */
object VU {
    @JvmStatic
    fun generateViewId(): Int = View.generateViewId()
}
