/*
 * Lets Espresso wait for a ViewPager: a page-change listener tracks the scroll state and tells the
 * registered callback when scrolling stops.
 */
package com.obmenix.ma.android.report

import androidx.test.espresso.IdlingResource
import androidx.viewpager.widget.ViewPager

/**
 * Idle while the pager is not scrolling between pages.
 */
class ViewPagerIdlingResource(viewPager: ViewPager, private val name: String) : IdlingResource {

    /**
     * Starts idle, so a pager that never scrolls never blocks a test.
     */
    private var isIdle = true
    private var callback: IdlingResource.ResourceCallback? = null

    init {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                isIdle = state == ViewPager.SCROLL_STATE_IDLE
                if (isIdle) {
                    // Nothing is called before Espresso registers a callback; until then the flag
                    // alone answers isIdleNow.
                    callback?.onTransitionToIdle()
                }
            }
        })
    }

    override fun getName(): String = name

    override fun isIdleNow(): Boolean = isIdle

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        this.callback = callback
    }
}
