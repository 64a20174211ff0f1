/*
 * Module that gives the graph an RxLocation and a LocationProviderAdapter, each built from the
 * injected Context.
 */
package com.obmenix.base.dagger.common.modules

import android.content.Context

import com.obmenix.base.location.LocationProviderAdapter
import com.patloew.rxlocation.RxLocation

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LocationModule() {

    /**
     * Singleton scope makes the component keep the first instance it builds and reuse it.
     */
    @Provides
    @Singleton
    fun provideRxLocation(context: Context): RxLocation = RxLocation(context)

    @Provides
    @Singleton
    fun provideLocationProviderAdapter(context: Context): LocationProviderAdapter = LocationProviderAdapter(context)
}
