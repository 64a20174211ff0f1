/*
 * Implements ApplicationComponent: the Builder collects five modules, build() defaults or rejects
 * missing ones, and the constructor turns each module method into a provider held in a field.
 * Nothing is created while the graph is built. An object appears when a provision method, inject
 * or a dependent provider first calls get(), and it stays for as long as this component object
 * lives. Providers that need other bindings hold references to those providers, so one request can
 * build a chain of objects. inject(MyApplication) copies five of these shared objects into the
 * application, and plus makes an image viewer child as an inner class of this graph.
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
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvideEventTrackerFactory;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule_ProvideApplicationFactory;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule_ProvideApplicationPreferencesFactory;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule_ProvideContentResIdFactory;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule_ProvideContextFactory;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule_ProvideEventBusFactory;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule_ProvideFilterPreferencesFactory;
import com.obmenix.base.dagger.common.modules.BaseUrlModule;
import com.obmenix.base.dagger.common.modules.BaseUrlModule_ProvidesBaseUrlFactory;
import com.obmenix.base.dagger.common.modules.LocationModule;
import com.obmenix.base.dagger.common.modules.LocationModule_ProvideLocationProviderAdapterFactory;
import com.obmenix.base.dagger.common.modules.LocationModule_ProvideRxLocationFactory;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.MyApplication_MembersInjector;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideAppBuildFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideBoardSelectionProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideBuildInfoFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideCrmNavigatorFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideFileServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideFirebaseAnalyticsFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideIntClientIdFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvidePlaceClientFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvidePlaceProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideProdClientIdFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideRatingHandlerFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideScopedStorageProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideSnackbarLocationResIdFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideTestClientIdFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_SharedMobileConfigOptionsPreferencesFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_SharedRatingsPreferencesFactory;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerComponent;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerModule;
import com.obmenix.ma.android.issues.CrmNavigator;
import com.obmenix.ma.android.issues.detail.component.ImageViewerFrag;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;
import com.obmenix.ma.android.rating.RatingHandler;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide graph. Every binding of its modules is a singleton here except the content
 * view id, so each provider is wrapped in DoubleCheck and built once, on its first get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept after initialize only because contentResId calls the module directly rather than through
   * a stored provider.
   */
  private BaseApplicationModule baseApplicationModule;

  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  /**
   * One preferences object, built from Context, serves both AppBuild and the application's
   * injected field.
   */
  private Provider<SharedPreferences> provideApplicationPreferencesProvider;

  private Provider<BuildInfo> provideBuildInfoProvider;

  private Provider<AppBuild> provideAppBuildProvider;

  /**
   * Not exposed by any provision method; it exists only as the input of the RatingHandler
   * provider.
   */
  private Provider<SharedPreferences> sharedRatingsPreferencesProvider;

  private Provider<RatingHandler> provideRatingHandlerProvider;

  private Provider<PlacesClient> providePlaceClientProvider;

  private Provider<String> providesBaseUrlProvider;

  private Provider<String> provideTestClientIdProvider;

  private Provider<String> provideProdClientIdProvider;

  private Provider<String> provideIntClientIdProvider;

  private Provider<SharedPreferences> provideFilterPreferencesProvider;

  private Provider<SharedPreferences> sharedMobileConfigOptionsPreferencesProvider;

  private Provider<Bus> provideEventBusProvider;

  private Provider<EventTracker> provideEventTrackerProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<LocationProviderAdapter> provideLocationProviderAdapterProvider;

  private Provider<RxLocation> provideRxLocationProvider;

  private Provider<PlaceProvider> providePlaceProvider;

  private Provider<CrmNavigator> provideCrmNavigatorProvider;

  private Provider<BoardSelectionProvider> provideBoardSelectionProvider;

  private Provider<ScopedStorageProvider> provideScopedStorageProvider;

  private Provider<FileService> provideFileServiceProvider;

  /**
   * Integer because a Provider holds objects; snackbarLocationResId unboxes it on each call.
   */
  private Provider<Integer> provideSnackbarLocationResIdProvider;

  /**
   * Private, so an instance only comes from Builder.build(), after the required modules were
   * checked.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call starts a fresh Builder; every built component has its own providers, so its cached
   * objects are not shared with another component.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Each provider is assigned after the providers it takes as inputs.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.baseApplicationModule = builder.baseApplicationModule;
    // DoubleCheck uses double-checked locking, so threads racing on the first get() still receive
    // one Application instance.
    this.provideApplicationProvider = DoubleCheck.provider(BaseApplicationModule_ProvideApplicationFactory.create(builder.baseApplicationModule));
    // Context comes from BaseApplicationModule through its own provider, separate from the
    // Application provider above, so the two are cached independently.
    this.provideContextProvider = DoubleCheck.provider(BaseApplicationModule_ProvideContextFactory.create(builder.baseApplicationModule));
    // Takes provideContextProvider, assigned just above; Java passes the field's current value, so
    // using it before its assignment would hand the factory null.
    this.provideApplicationPreferencesProvider = DoubleCheck.provider(BaseApplicationModule_ProvideApplicationPreferencesFactory.create(builder.baseApplicationModule, provideContextProvider));
    this.provideBuildInfoProvider = DoubleCheck.provider(ApplicationModule_ProvideBuildInfoFactory.create(builder.applicationModule));
    // AppBuild reads BuildInfo, Context and application preferences, which is why all three are
    // assigned before it.
    this.provideAppBuildProvider = DoubleCheck.provider(ApplicationModule_ProvideAppBuildFactory.create(builder.applicationModule, provideBuildInfoProvider, provideContextProvider, provideApplicationPreferencesProvider));
    this.sharedRatingsPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedRatingsPreferencesFactory.create(builder.applicationModule));
    // The handler gets the ratings preferences provider, not the application preferences one.
    this.provideRatingHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideRatingHandlerFactory.create(builder.applicationModule, sharedRatingsPreferencesProvider));
    this.providePlaceClientProvider = DoubleCheck.provider(ApplicationModule_ProvidePlaceClientFactory.create(builder.applicationModule, provideApplicationProvider));
    // Example: if baseUrl() is the first request, this provider asks AppBuild's provider, which
    // asks BuildInfo, Context and application preferences (the last asks Context again, now
    // cached); all results stay cached, so a later appbuild() returns that same AppBuild.
    this.providesBaseUrlProvider = DoubleCheck.provider(BaseUrlModule_ProvidesBaseUrlFactory.create(builder.baseUrlModule, provideAppBuildProvider));
    // Each client id is resolved from the Application and cached under its own @Named key, so the
    // three stay independent even if their values match.
    this.provideTestClientIdProvider = DoubleCheck.provider(ApplicationModule_ProvideTestClientIdFactory.create(builder.applicationModule, provideApplicationProvider));
    this.provideProdClientIdProvider = DoubleCheck.provider(ApplicationModule_ProvideProdClientIdFactory.create(builder.applicationModule, provideApplicationProvider));
    this.provideIntClientIdProvider = DoubleCheck.provider(ApplicationModule_ProvideIntClientIdFactory.create(builder.applicationModule, provideApplicationProvider));
    // Filter preferences also draw on Context, so this line must stay after Context's assignment.
    this.provideFilterPreferencesProvider = DoubleCheck.provider(BaseApplicationModule_ProvideFilterPreferencesFactory.create(builder.baseApplicationModule, provideContextProvider));
    // Mobile config preferences come from ApplicationModule alone, unlike the application and
    // filter preferences, which are built from Context.
    this.sharedMobileConfigOptionsPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedMobileConfigOptionsPreferencesFactory.create(builder.applicationModule));
    this.provideEventBusProvider = DoubleCheck.provider(BaseApplicationModule_ProvideEventBusFactory.create(builder.baseApplicationModule));
    // The event tracker depends on no other binding, only on the AnalyticsModule that build()
    // insists on.
    this.provideEventTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideEventTrackerFactory.create(builder.analyticsModule));
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseAnalyticsFactory.create(builder.applicationModule));
    // The location adapter and RxLocation each take only Context, so their order relative to each
    // other does not matter.
    this.provideLocationProviderAdapterProvider = DoubleCheck.provider(LocationModule_ProvideLocationProviderAdapterFactory.create(builder.locationModule, provideContextProvider));
    this.provideRxLocationProvider = DoubleCheck.provider(LocationModule_ProvideRxLocationFactory.create(builder.locationModule, provideContextProvider));
    // Receives the cached adapter provider, so this PlaceProvider and locationProviderAdapter()
    // share one adapter instance.
    this.providePlaceProvider = DoubleCheck.provider(ApplicationModule_ProvidePlaceProviderFactory.create(builder.applicationModule, provideContextProvider, provideLocationProviderAdapterProvider));
    this.provideCrmNavigatorProvider = DoubleCheck.provider(ApplicationModule_ProvideCrmNavigatorFactory.create(builder.applicationModule, provideContextProvider));
    // Needs no other binding; as a singleton, every caller of boardSelectionProvider() receives
    // the same object.
    this.provideBoardSelectionProvider = DoubleCheck.provider(ApplicationModule_ProvideBoardSelectionProviderFactory.create(builder.applicationModule));
    // Also depends on AppBuild, so creating the storage provider first can trigger AppBuild's
    // whole chain.
    this.provideScopedStorageProvider = DoubleCheck.provider(ApplicationModule_ProvideScopedStorageProviderFactory.create(builder.applicationModule, provideContextProvider, provideAppBuildProvider));
    this.provideFileServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideFileServiceFactory.create(builder.applicationModule, provideContextProvider));
    // The resource id is cached like an object, so the module method is asked once, unlike
    // contentResId.
    this.provideSnackbarLocationResIdProvider = DoubleCheck.provider(ApplicationModule_ProvideSnackbarLocationResIdFactory.create(builder.applicationModule));
  }

  @Override
  public void inject(MyApplication application) {
    injectMyApplication(application);
  }

  @Override
  public ImageViewerComponent plus(ImageViewerModule module) {
    // Each call returns a new child; a null module throws NullPointerException inside its
    // constructor, before the child exists.
    return new ImageViewerComponentImpl(module);
  }

  @Override
  public Context context() {
    // Like the other provision methods, this only reads the cached provider; the first caller pays
    // for creating the object.
    return provideContextProvider.get();
  }

  @Override
  public Application application() {
    // application() and context() come from separate providers; whether they return the same
    // object depends on BaseApplicationModule.
    return provideApplicationProvider.get();
  }

  @Override
  public BuildInfo buildInfo() {
    return provideBuildInfoProvider.get();
  }

  @Override
  public AppBuild appbuild() {
    return provideAppBuildProvider.get();
  }

  @Override
  public String baseUrl() {
    return providesBaseUrlProvider.get();
  }

  @Override
  public String testClientId() {
    return provideTestClientIdProvider.get();
  }

  @Override
  public String prodClientId() {
    return provideProdClientIdProvider.get();
  }

  @Override
  public String intClientId() {
    return provideIntClientIdProvider.get();
  }

  @Override
  public SharedPreferences sharedApplicationPreferences() {
    return provideApplicationPreferencesProvider.get();
  }

  @Override
  public SharedPreferences sharedFilterPreferences() {
    return provideFilterPreferencesProvider.get();
  }

  @Override
  public SharedPreferences sharedMobileConfigOptionsPreferences() {
    return sharedMobileConfigOptionsPreferencesProvider.get();
  }

  @Override
  public Bus eventBus() {
    return provideEventBusProvider.get();
  }

  @Override
  public EventTracker eventTracker() {
    return provideEventTrackerProvider.get();
  }

  @Override
  public FirebaseAnalytics firebaseAnalytics() {
    return provideFirebaseAnalyticsProvider.get();
  }

  @Override
  public LocationProviderAdapter locationProviderAdapter() {
    return provideLocationProviderAdapterProvider.get();
  }

  @Override
  public RxLocation provideRxLocation() {
    return provideRxLocationProvider.get();
  }

  @Override
  public PlaceProvider placeProvider() {
    return providePlaceProvider.get();
  }

  @Override
  public PlacesClient placesClient() {
    return providePlaceClientProvider.get();
  }

  @Override
  public RatingHandler ratingHandler() {
    return provideRatingHandlerProvider.get();
  }

  @Override
  public CrmNavigator crmNavigator() {
    return provideCrmNavigatorProvider.get();
  }

  @Override
  public BoardSelectionProvider boardSelectionProvider() {
    return provideBoardSelectionProvider.get();
  }

  @Override
  public ScopedStorageProvider scopedStorageProvider() {
    return provideScopedStorageProvider.get();
  }

  @Override
  public FileService fileService() {
    return provideFileServiceProvider.get();
  }

  @Override
  public int snackbarLocationResId() {
    // Returns the unboxed cached Integer, so every call gives the same int.
    return provideSnackbarLocationResIdProvider.get();
  }

  // Unscoped, so the module is asked on every call.
  @Override
  public int contentResId() {
    return BaseApplicationModule_ProvideContentResIdFactory.proxyProvideContentResId(baseApplicationModule);
  }

  /**
   * Resolves five cached objects and stores each into the application through
   * MyApplication_MembersInjector, in this order; if AppBuild has not been requested yet, this
   * first call also builds BuildInfo, Context and application preferences. Returns the object it
   * was given.
   */
  private MyApplication injectMyApplication(MyApplication instance) {
    MyApplication_MembersInjector.injectAppBuild(instance, provideAppBuildProvider.get());
    MyApplication_MembersInjector.injectApplicationPreference(instance, provideApplicationPreferencesProvider.get());
    MyApplication_MembersInjector.injectObmeNixRatingHandler(instance, provideRatingHandlerProvider.get());
    MyApplication_MembersInjector.injectBuildInfo(instance, provideBuildInfoProvider.get());
    MyApplication_MembersInjector.injectGooglePlacesClient(instance, providePlaceClientProvider.get());
    return instance;
  }

  /**
   * The modules without a no-argument constructor must be set; LocationModule and BaseUrlModule
   * fall back to new instances.
   */
  public static final class Builder {
    /**
     * Each module field stays null until its setter runs; build() then rejects or defaults it.
     */
    private ApplicationModule applicationModule;

    private BaseApplicationModule baseApplicationModule;

    private LocationModule locationModule;

    private AnalyticsModule analyticsModule;

    private BaseUrlModule baseUrlModule;

    private Builder() {
    }

    /**
     * Returns the interface type, so callers see only ApplicationComponent's methods.
     */
    public ApplicationComponent build() {
      // Checks stop at the first missing required module: with nothing set, the exception names
      // ApplicationModule only, though BaseApplicationModule and AnalyticsModule are missing too.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (baseApplicationModule == null) {
        throw new IllegalStateException(BaseApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (locationModule == null) {
        // The default is stored in the builder, so a second build() reuses this same
        // LocationModule object.
        this.locationModule = new LocationModule();
      }
      if (analyticsModule == null) {
        throw new IllegalStateException(AnalyticsModule.class.getCanonicalName() + " must be set");
      }
      if (baseUrlModule == null) {
        this.baseUrlModule = new BaseUrlModule();
      }
      // Building twice from one builder yields two graphs that share module objects but not cached
      // instances.
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected here with NullPointerException, not at build(); a later call
      // replaces an earlier module, and the builder is returned for chaining.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder baseApplicationModule(BaseApplicationModule baseApplicationModule) {
      // Same contract as the other setters: null throws at once, and the last value wins.
      this.baseApplicationModule = Preconditions.checkNotNull(baseApplicationModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder baseUrlModule(BaseUrlModule baseUrlModule) {
      this.baseUrlModule = Preconditions.checkNotNull(baseUrlModule);
      return this;
    }
  }

  // The image viewer has no injected members.
  private final class ImageViewerComponentImpl implements ImageViewerComponent {
    private ImageViewerComponentImpl(ImageViewerModule imageViewerModule) {
      // Only checks the module for null; it is not stored, since this child reads nothing from it.
      Preconditions.checkNotNull(imageViewerModule);
    }

    @Override
    public void inject(ImageViewerFrag imageViewerFrag) {
    }
  }
}
