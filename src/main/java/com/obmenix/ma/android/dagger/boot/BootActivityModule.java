/*
 * Supplies per-activity objects for the boot screen. These are a boot interactor built from
 * injected app-level dependencies, plus display and snackbar helpers tied to the activity passed
 * in. Each provider is scoped PerActivity, so one instance is shared for the life of the component
 * that installs this module.
 */
package com.obmenix.ma.android.dagger.boot;

import android.app.Activity;
import android.content.SharedPreferences;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ScfDiscoveryRepo;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractorImpl;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.Provides;

import gov.kingsporttn.obmenix.R;

import javax.inject.Named;

@dagger.Module
public class BootActivityModule {

    /**
     * Both the display helper and the snackbar helper receive this same activity instance.
     */
    private final Activity activity;

    public BootActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * All six dependencies come from the enclosing graph, and communityKVP is the preferences
     * instance bound under the name mobile_config_options; the arguments are passed to the
     * interactor in the same order as the parameters.
     */
    @Provides
    @PerActivity
    BootApplicationInteractor provideBootApplicationInteractor(
            EventTracker eventTracker,
            PlaceProvider placeProvider,
            ScfDiscoveryRepo cityAreaRepository,
            ApplicationConfigRepository applicationConfigRepository,
            @Named("mobile_config_options") SharedPreferences communityKVP,
            OptionsProvider optionsProvider) {
        return new BootApplicationInteractorImpl(
                eventTracker,
                placeProvider,
                cityAreaRepository,
                applicationConfigRepository,
                communityKVP,
                optionsProvider
        );
    }

    @PerActivity
    @Provides
    public DisplayService providesDisplayService() {
        return new DisplayService(activity);
    }

    @PerActivity
    @Provides
    public SnackbarUtil providesSnackbarUtil() {
        // The first id is the snackbarlocation layout id from the R class imported above, and the
        // second is the platform's window content root id.
        return new SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content);
    }
}
