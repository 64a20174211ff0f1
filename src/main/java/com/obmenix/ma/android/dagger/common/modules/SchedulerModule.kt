/*
 * Provides the app-wide Rx computation scheduler under the name "computation" and the splash delay
 * that BootActivity injects as splashDelay.
 */
package com.obmenix.ma.android.dagger.common.modules

import com.obmenix.base.dagger.common.scopes.PerApplication

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import javax.inject.Named

@Module
@Suppress("KotlinDefaultParameterAllowed")
class SchedulerModule {

    @PerApplication
    @Provides
    @Named("computation")
    fun provideComputationScheduler(): Scheduler {
        return Schedulers.computation()
    }

    /**
     * Unqualified Long binding, so the splash timer waits 2000 ms before counting its signal.
     */
    @PerApplication
    @Provides
    fun provideSplashDelay(): Long {
        return DELAY_MILLIS
    }

    companion object {
        private var DELAY_MILLIS = 2000L
    }
}
