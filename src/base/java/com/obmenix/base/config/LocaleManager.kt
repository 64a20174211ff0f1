/*
 * Keeps the chosen locale and the application Resources in process-wide state. updateLocale must
 * run first: it stores the resources even when no language is chosen, and it applies a chosen
 * locale at once. onConfigurationChange then reapplies that locale to each new configuration.
 * While locale is null, it does nothing.
 */
package com.obmenix.base.config

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources

import java.util.Locale

/**
 * Applies the language chosen in the app's settings (a language tag under LOCALE_KEY) instead of
 * the device's; with none chosen the device's language stays.
 */
object LocaleManager {
    const val LOCALE_KEY = "Pref:locale"

    private var locale: Locale? = null
    private var appResources: Resources? = null

    @JvmStatic
    fun updateLocale(context: Context, preferences: SharedPreferences) {
        val tag = preferences.getString(LOCALE_KEY, null)
        // A missing or blank tag gives null; a tag such as "de-AT" gives that locale.
        locale = if (tag.isNullOrBlank()) null else Locale.forLanguageTag(tag)
        appResources = context.resources
        locale?.let {
            val resources = context.resources
            apply(resources.configuration, it)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        }
    }

    /**
     * A device configuration change would bring back the device's language; the chosen one is put
     * back into it and into the app's resources.
     */
    @JvmStatic
    fun onConfigurationChange(newConfig: Configuration) {
        locale?.let {
            apply(newConfig, it)
            @Suppress("DEPRECATION")
            appResources?.run { updateConfiguration(newConfig, displayMetrics) }
        }
    }

    private fun apply(configuration: Configuration, locale: Locale) {
        // This also sets the JVM default locale, so formatting that uses Locale.getDefault follows
        // the chosen language.
        Locale.setDefault(locale)
        configuration.setLocale(locale)
    }
}
