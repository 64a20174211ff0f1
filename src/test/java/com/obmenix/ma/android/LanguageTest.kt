/*
 * Runs the app with the SpanishSetting application, which saves the 'es' choice in the preferences
 * before MyApplication.onCreate runs. The test then checks that both the resources' configuration
 * and the JVM default locale are Spanish. Next it switches the device qualifiers to French and
 * sends a configuration change, and expects the saved choice to hold. reset sets the default
 * locale back to US because Locale.setDefault is global to the JVM running the tests.
 */
package com.obmenix.ma.android

import android.content.res.Configuration
import com.obmenix.base.config.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * A user who chose Spanish in the app's settings starts the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LanguageTest.SpanishSetting::class)
class LanguageTest {
    class SpanishSetting : MyApplication() {
        override fun onCreate() {
            // commit writes synchronously. It runs before super.onCreate, so the choice is already
            // stored when startup reads it.
            getSharedPreferences("application_preference", MODE_PRIVATE).edit().putString(LocaleManager.LOCALE_KEY, "es").commit()
            super.onCreate()
        }
    }

    @After
    fun reset() = Locale.setDefault(Locale.US)

    @Test
    fun theChosenLanguageIsAppliedAtStartAndKeptWhenTheDeviceLanguageChanges() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("es", app.resources.configuration.locales[0].language)
        assertEquals("es", Locale.getDefault().language)

        RuntimeEnvironment.setQualifiers("fr")
        // Passes a copy of the current configuration with French set, the kind of configuration
        // the system delivers after the device language changes.
        app.onConfigurationChanged(Configuration(app.resources.configuration).apply { setLocale(Locale.FRENCH) })
        assertEquals("es", app.resources.configuration.locales[0].language)
        assertEquals("es", Locale.getDefault().language)
    }
}
