package com.obmenix.base.util

import android.app.Application
import android.os.Looper
import android.view.View
import com.obmenix.ma.android.AppBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicReference

/**
 * The click streams that the due date, assignment and report date buttons act on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewExtensionsTest {

    @Test
    fun aDebouncedClickReachesItsSubscriberOnTheMainThread() {
        val view = View(RuntimeEnvironment.getApplication())
        val clickedOn = AtomicReference<Thread>()
        view.debounceClicks().subscribe { clickedOn.set(Thread.currentThread()) }
        shadowOf(Looper.getMainLooper()).idle()

        view.performClick()
        AppBackend.waitUntil(5_000) { clickedOn.get() != null }

        assertEquals(Looper.getMainLooper().thread, clickedOn.get())
    }
}
