/*
 * Keeps the Application passed in at construction and hands it out under both the Application and
 * Context types. Both preference bindings open their files through that Context binding.
 */
package com.obmenix.base.dagger.common.modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.squareup.otto.Bus

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

/**
 * Application-wide Android bindings: the application itself, its preference files, the event bus
 * and the default snackbar container.
 */
@Module
class BaseApplicationModule(private val application: Application) {

    @Provides
    @Singleton
    fun provideApplication(): Application = application

    /**
     * Returns the same object as provideApplication, so everything built from this Context is tied
     * to the Application and not to any Activity.
     */
    @Provides
    @Singleton
    fun provideContext(): Context = application

    /**
     * The qualifier and the file name are the same string, and MODE_PRIVATE limits the file to
     * this app. A request for SharedPreferences without this qualifier does not match this
     * binding.
     */
    @Provides
    @Singleton
    @Named("application_preference")
    fun provideApplicationPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("application_preference", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    @Named("issue_filter")
    fun provideFilterPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("issue_filter", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideEventBus(): Bus = Bus()

    // Snackbars fall back to the window's content view when a layout has no snackbar location.
    @Provides
    @Named("contentResId")
    fun provideContentResId(): Int = android.R.id.content
}
