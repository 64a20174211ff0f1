/*
 * Keeps the config in a single field with no persistence, so it is lost when the process ends.
 */
package com.obmenix.ma.android.data.appconfig

import com.obmenix.base.api.objects.MobileAppConfigResponse

/**
 * Kept in memory for the life of the process; null until boot has stored a config.
 */
class ApplicationConfigRepositoryImpl : ApplicationConfigRepository {

    @Volatile
    private var mobileAppConfig: MobileAppConfigResponse? = null

    override fun setMobileAppConfig(mobileAppConfig: MobileAppConfigResponse) {
        this.mobileAppConfig = mobileAppConfig
    }

    override fun getMobileAppConfig(): MobileAppConfigResponse? = mobileAppConfig
}
