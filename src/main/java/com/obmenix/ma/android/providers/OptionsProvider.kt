/*
 * Reads each option afresh from the current mobile app config on every call, so a config loaded
 * later changes the answers.
 */
package com.obmenix.ma.android.providers

import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository

/**
 * Options the mobile app config switches on or off; with no config loaded they are all off.
 */
class OptionsProvider(private val applicationConfigRepository: ApplicationConfigRepository) {

    /**
     * Null when no config is loaded or the config carries no help HTML.
     */
    fun getHelpHtml(): String? = applicationConfigRepository.getMobileAppConfig()?.helpHtml

    fun showOnboarding(): Boolean = applicationConfigRepository.getMobileAppConfig()?.showOnboarding ?: false

    fun showOutsideZonesNotice(): Boolean =
            applicationConfigRepository.getMobileAppConfig()?.showOutsideZonesNotice ?: false
}
