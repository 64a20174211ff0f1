/*
 * Dagger module. @Singleton makes the component hand out one EventTracker, built around the
 * FirebaseAnalytics instance for the application.
 */
package com.obmenix.base.dagger.common.modules

import android.app.Application

import com.google.firebase.analytics.FirebaseAnalytics
import com.obmenix.base.analytics.EventTracker

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AnalyticsModule(private val application: Application) {

    @Provides
    @Singleton
    fun provideEventTracker(): EventTracker = EventTracker(FirebaseAnalytics.getInstance(application))
}
