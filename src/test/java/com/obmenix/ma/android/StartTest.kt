package com.obmenix.ma.android

import android.content.Intent
import com.obmenix.ma.android.boot.presentation.BootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun bootOpensTheMainScreen() {
        val boot = Robolectric.buildActivity(BootActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        var next: Intent? = null
        AppBackend.waitUntil {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            next = shadowOf(boot).nextStartedActivity
            next != null
        }
        assertEquals(ObmenixActivity::class.java.name, next!!.component!!.className)
        Robolectric.buildActivity(ObmenixActivity::class.java, next).setup()
    }
}
