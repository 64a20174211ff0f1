/*
 * Dagger module that serves activity-scoped bindings from the one Activity it was built with: that
 * Activity, plus a SnackbarUtil and a DisplayService created from it. Each of these three is
 * cached per activity, and PlacePickerService requests are answered with whatever
 * GooglePlacePickerService the graph supplies.
 */
package com.obmenix.ma.android.dagger.home;

import android.app.Activity;

import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.ma.android.placepicker.GooglePlacePickerService;
import com.obmenix.ma.android.placepicker.PlacePickerService;

import dagger.Module;
import dagger.Provides;

import gov.kingsporttn.obmenix.R;

@Module
public class ObmeNixActivityModule {

    private Activity activity;

    public ObmeNixActivityModule(Activity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public Activity providesActivity() {
        return activity;
    }

    @PerActivity
    @Provides
    public SnackbarUtil providesSnackbarUtil() {
        return new SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content);
    }


    @PerActivity
    @Provides
    public DisplayService providesDisplayService() {
        return new DisplayService(activity);
    }

    /**
     * Unscoped, so each request gets whatever the GooglePlacePickerService binding yields; this
     * method only widens its type.
     */
    @Provides
    public PlacePickerService providesPlacePicker(GooglePlacePickerService googlePlacePickerService) {
        return googlePlacePickerService;
    }

}
