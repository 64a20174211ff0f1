/*
 * A ViewPager that ignores all touch input, so pages move only when code sets the current item.
 */
package com.obmenix.ma.android.report

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Pager of the report steps. Steps change only through the report state, so swiping is off.
 */
class ReportStepper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Returning false leaves touches to the child views, so controls inside a step keep working.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    /**
     * Never handles a touch, so the pager cannot be dragged.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
