/*
 * Checks ScfDiscoveryRepoImpl over the backend's scf service: first the discovery document it
 * loads, then the mobile app config reached through the document's mobile_app_config link. The
 * repo is built on a new backend for each test. The second test stops only the server before
 * loading, and the config then comes back as a default with null fields instead of an error.
 */
package com.obmenix.base.repository

import android.app.Application
import com.obmenix.base.api.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Discovery and the mobile app config, as the boot step loads them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScfDiscoveryRepoImplTest {

    private lateinit var backend: StandInBackend
    private lateinit var repo: ScfDiscoveryRepoImpl

    @Before
    fun setUp() {
        backend = StandInBackend()
        repo = ScfDiscoveryRepoImpl(backend.scf)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theDiscoveredLinksLeadToTheMobileAppConfig() {
        // The discovered link is absolute and built from the running server's base URL, so it
        // changes with the port the server started on.
        assertEquals(backend.server.baseUrl() + "api/v2/mobile_app_config",
            repo.value.blockingGet().links["mobile_app_config"])

        val config = repo.mobileAppConfig.value.blockingGet()

        assertEquals("Riverside", config.organization.defaultLocation)
        // The latitude is a Double, so it is compared with a 1e-9 tolerance.
        assertEquals(36.5484, config.organization.defaultLocationPoint.latitude, 1e-9)
        assertTrue(config.helpHtml!!.contains("Help"))
        assertEquals(true, config.showOutsideZonesNotice)
    }

    @Test
    fun withoutTheServerTheConfigIsTheEmptyDefault() {
        // Stopping the server makes the config load fail over the network, and the assertions
        // below show the repo still yields a config, with null fields.
        backend.server.stop()

        val config = repo.mobileAppConfig.value.blockingGet()

        assertNull(config.organization.defaultLocation)
        assertNull(config.helpHtml)
    }
}
