/*
 * Supplies the named base URL as a singleton, chosen by UrlConfig from the app build and used by
 * Retrofit and the auth providers.
 */
package com.obmenix.base.dagger.common.modules

import com.obmenix.base.config.UrlConfig
import com.obmenix.base.service.AppBuild

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class BaseUrlModule() {
    @Provides
    @Named("baseUrl")
    @Singleton
    fun providesBaseUrl(appBuild: AppBuild): String {
        return UrlConfig.getRetrofitEndpoint(appBuild)
    }
}
