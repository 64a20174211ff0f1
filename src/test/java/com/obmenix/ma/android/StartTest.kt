/*
 * Checks what the boot activity starts for two kinds of launch. A plain ACTION_MAIN leads to
 * ObmenixActivity, after which the server ends up holding one push token. A VIEW intent for an
 * issues URL on the server leads to IssueDetailActivity with the link passed on. launch builds the
 * boot activity, keeps it in boot for later assertions, and runs the main looper in 500 ms steps
 * until boot starts something. The AppBackend field gives each test its own server and base URL.
 */
package com.obmenix.ma.android

import android.content.Intent
import android.net.Uri
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val backend = AppBackend()
    private lateinit var boot: BootActivity

    @After
    fun stop() = backend.stop()

    @Test
    fun bootOpensTheMainScreen() {
        val next = launch(Intent(Intent.ACTION_MAIN))
        assertEquals(ObmenixActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(ObmenixActivity::class.java, next).setup()
        // The main activity is set up first, and the test then waits until the server holds
        // exactly one push token.
        AppBackend.waitUntil { backend.server.pushTokens().size == 1 }
    }

    @Test
    fun anIssueLinkOpensTheIssue() {
        // baseUrl ends in a slash, so the link is the server address followed by issues/101.
        val link = Uri.parse("${backend.server.baseUrl()}issues/101")
        val next = launch(Intent(Intent.ACTION_VIEW, link))
        assertEquals(IssueDetailActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.data)
        // the splash closes once it has handed the link on, so back from the issue does not land on it
        assertTrue(boot.isFinishing)
    }

    private fun launch(intent: Intent): Intent {
        boot = Robolectric.buildActivity(BootActivity::class.java, intent).setup().get()
        var next: Intent? = null
        AppBackend.waitUntil {
            // Advancing 500 ms per round lets delayed starts on the boot screen fire.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            next = shadowOf(boot).nextStartedActivity
            next != null
        }
        return next!!
    }
}
