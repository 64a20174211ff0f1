/*
 * Declares the root graph's contract: which modules feed it, the one type it injects, the child it
 * can create and the bindings it hands out by provision method. Each provision method is a request
 * by type plus an optional @Named qualifier, and the implementation answers it from cached
 * providers. Callers reach these bindings only after building the component with the modules it
 * requires.
 */
package com.obmenix.ma.android.dagger.common.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.patloew.rxlocation.RxLocation;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.dagger.common.modules.AnalyticsModule;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule;
import com.obmenix.base.dagger.common.modules.BaseUrlModule;
import com.obmenix.base.dagger.common.modules.LocationModule;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerComponent;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerModule;
import com.obmenix.ma.android.issues.CrmNavigator;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;
import com.obmenix.ma.android.rating.RatingHandler;
import com.squareup.otto.Bus;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Process-wide singletons. NetworkComponent depends on this component and reads these bindings
 * through the provision methods below.
 */
@Singleton
@Component(modules = {
        ApplicationModule.class,
        BaseApplicationModule.class,
        LocationModule.class,
        AnalyticsModule.class,
        BaseUrlModule.class
})
public interface ApplicationComponent {

    // Fills MyApplication's injected members from this graph; nothing is returned, so the call
    // changes the object passed in.
    void inject(MyApplication application);

    // Creates an ImageViewerComponent child bound to this graph; each call makes a new child.
    ImageViewerComponent plus(ImageViewerModule module);

    Context context();

    Application application();

    BuildInfo buildInfo();

    AppBuild appbuild();

    // Four String bindings are told apart only by these @Named values, so a caller must use
    // exactly the same string to get the intended one.
    @Named("baseUrl")
    String baseUrl();

    @Named("testClientId")
    String testClientId();

    @Named("prodClientId")
    String prodClientId();

    @Named("intClientId")
    String intClientId();

    // The same holds for the three SharedPreferences bindings and, further down, for the two int
    // resource ids.
    @Named("application_preference")
    SharedPreferences sharedApplicationPreferences();

    @Named("issue_filter")
    SharedPreferences sharedFilterPreferences();

    @Named("mobile_config_options")
    SharedPreferences sharedMobileConfigOptionsPreferences();

    Bus eventBus();

    EventTracker eventTracker();

    FirebaseAnalytics firebaseAnalytics();

    LocationProviderAdapter locationProviderAdapter();

    RxLocation provideRxLocation();

    PlaceProvider placeProvider();

    PlacesClient placesClient();

    RatingHandler ratingHandler();

    CrmNavigator crmNavigator();

    BoardSelectionProvider boardSelectionProvider();

    ScopedStorageProvider scopedStorageProvider();

    FileService fileService();

    @Named("snackbarLocationResId")
    int snackbarLocationResId();

    @Named("contentResId")
    int contentResId();
}
