/*
 * Starts a StandInServer on a free port and points the app at it by setting UrlConfig's base URL
 * system property; stop clears that property before stopping the server. waitUntil polls a
 * condition while running the Robolectric main looper, so main-thread callbacks posted by
 * background work are delivered between checks.
 */
package com.obmenix.ma.android

import android.os.Looper
import com.obmenix.base.config.UrlConfig
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/**
 * A fresh stand-in backend that the app reaches through its base URL setting, and a wait that runs the main
 * looper while the app's background calls come back.
 */
class AppBackend {
    /**
     * Port 0 lets the system pick a free port. The property is set as soon as the server exists,
     * so it is in place before any activity is built.
     */
    val server: StandInServer = StandInServer.start(0).also {
        System.setProperty(UrlConfig.BASE_URL_PROPERTY, it.baseUrl())
    }

    fun stop() {
        System.clearProperty(UrlConfig.BASE_URL_PROPERTY)
        server.stop()
    }

    companion object {
        /**
         * Each round runs the queued main-looper tasks and then checks the condition, failing with
         * 'timed out' after timeoutMs (20 s by default). The 20 ms sleep gives background threads
         * time to post their results.
         */
        fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }
    }
}
