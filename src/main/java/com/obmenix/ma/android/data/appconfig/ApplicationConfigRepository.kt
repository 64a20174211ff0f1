/*
 * This is a plain get/set holder. getMobileAppConfig can return null, so readers must handle a
 * config that has not been stored.
 */
package com.obmenix.ma.android.data.appconfig

import com.obmenix.base.api.objects.MobileAppConfigResponse

/**
 * Holds the mobile app config fetched at boot.
 */
interface ApplicationConfigRepository {
    fun setMobileAppConfig(mobileAppConfig: MobileAppConfigResponse)

    fun getMobileAppConfig(): MobileAppConfigResponse?
}
