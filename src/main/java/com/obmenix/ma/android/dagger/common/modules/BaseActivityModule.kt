/*
 * Provides one DisplayService and one SnackbarUtil per activity component, both built around the
 * activity passed to the constructor; SnackbarUtil also receives the snackbarlocation view id and
 * the platform content view id.
 */
package com.obmenix.ma.android.dagger.common.modules

import android.app.Activity

import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil

import dagger.Module
import dagger.Provides

import gov.kingsporttn.obmenix.R

@Module
class BaseActivityModule
/*
 * Need a reference to the activity for the snackbar util.
 */
(private val activity: Activity) {

    @PerActivity
    @Provides
    fun providesDisplayService(): DisplayService {
        return DisplayService(activity)
    }

    @PerActivity
    @Provides
    fun providesSnackbarUtil(): SnackbarUtil {
        return SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content)
    }
}
