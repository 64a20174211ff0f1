/*
 * Converts dp to pixels using the activity's display metrics; a static helper tints a drawable
 * resource for any context.
 */
package com.obmenix.base.service

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.math.roundToInt

/**
 * Screen measurements and drawable tinting for one activity.
 */
class DisplayService(private val activity: Activity) {

    /**
     * Multiplies by the screen density and rounds to the nearest integer. For example, 3 dp at
     * density 1.5 gives 4.5, which rounds to 5 px.
     */
    fun getPixelsForDp(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), activity.resources.displayMetrics).roundToInt()

    /**
     * tintColor returns null when the context is null.
     */
    companion object {
        /**
         * The drawable is mutated first, so other users of the same resource keep their color.
         */
        @JvmStatic
        fun tintColor(context: Context?, @DrawableRes drawableRes: Int, @ColorInt color: Int): Drawable? =
            context?.let { ContextCompat.getDrawable(it, drawableRes) }?.mutate()?.let { drawable ->
                DrawableCompat.wrap(drawable).also { DrawableCompat.setTint(it, color) }
            }
    }
}
