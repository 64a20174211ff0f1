/*
 * Fills the injected fields of an ObmenixActivity from a fixed set of javax.inject Providers, one
 * for each dependency, captured at construction. On each call, injectMembers asks every provider
 * for a value and hands it to a one-field setter. The first five values go through
 * BaseActivity_MembersInjector into fields the activity inherits, and the rest go through the
 * static inject methods here, which assign the activity's own fields directly. Whether two
 * injections get the same object depends on how each binding is scoped, because a provider may
 * return a new instance from every get(). The static setters can also be called alone to set a
 * single field.
 */
package com.obmenix.ma.android;

import android.content.SharedPreferences;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.placepicker.PlacePickerService;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.rating.RatingHandler;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ObmenixActivity_MembersInjector implements MembersInjector<ObmenixActivity> {
  /**
   * Each field holds a provider rather than the dependency itself, so nothing is obtained until
   * injectMembers calls get().
   */
  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  /**
   * Supplies the SharedPreferences for BaseActivity's applicationPreference field; which
   * preferences those are depends on the provider passed to create.
   */
  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocationProviderAdapter> mLocationAdapterProvider;

  private final Provider<PlacePickerService> placePickerServiceProvider;

  /**
   * Named like the dependency, but it holds a Provider<PlaceProvider>; optionsProvider likewise
   * holds a Provider<OptionsProvider>.
   */
  private final Provider<PlaceProvider> placeProvider;

  private final Provider<RatingHandler> obmeNixRatingHandlerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<GeocoderRepository> geocoderRepositoryProvider;

  /**
   * No argument is checked for null here; a null provider only fails later, when injectMembers
   * calls get() on it.
   */
  public ObmenixActivity_MembersInjector(Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider, Provider<OptionsProvider> optionsProvider,
      Provider<Bus> busProvider, Provider<LocationProviderAdapter> mLocationAdapterProvider,
      Provider<PlacePickerService> placePickerServiceProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<RatingHandler> obmeNixRatingHandlerProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<AuthManagerHelper> authManagerProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<Retrofit> retrofitProvider,
      Provider<SCFService> scfServiceProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider) {
    this.displayServiceProvider = displayServiceProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
    this.optionsProvider = optionsProvider;
    this.busProvider = busProvider;
    this.mLocationAdapterProvider = mLocationAdapterProvider;
    this.placePickerServiceProvider = placePickerServiceProvider;
    this.placeProvider = placeProvider;
    this.obmeNixRatingHandlerProvider = obmeNixRatingHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.authManagerProvider = authManagerProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.retrofitProvider = retrofitProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.geocoderRepositoryProvider = geocoderRepositoryProvider;
  }

  /**
   * Static factory that only forwards every provider, in the same order, to the constructor and
   * returns it as a MembersInjector.
   */
  public static MembersInjector<ObmenixActivity> create(
      Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider, Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider, Provider<OptionsProvider> optionsProvider,
      Provider<Bus> busProvider, Provider<LocationProviderAdapter> mLocationAdapterProvider,
      Provider<PlacePickerService> placePickerServiceProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<RatingHandler> obmeNixRatingHandlerProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<AuthManagerHelper> authManagerProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<Retrofit> retrofitProvider,
      Provider<SCFService> scfServiceProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider) {
    return new ObmenixActivity_MembersInjector(displayServiceProvider, resolverProvider, snackbarUtilProvider, applicationPreferenceProvider, appBuildProvider, optionsProvider, busProvider, mLocationAdapterProvider, placePickerServiceProvider, placeProvider, obmeNixRatingHandlerProvider, eventTrackerProvider, authManagerProvider, oAuthServiceProvider, retrofitProvider, scfServiceProvider, geocoderRepositoryProvider);
  }

  @Override
  public void injectMembers(ObmenixActivity instance) {
    // Base-class fields are set first, then the fields declared on ObmenixActivity.
    BaseActivity_MembersInjector.injectDisplayService(instance, displayServiceProvider.get());
    BaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    BaseActivity_MembersInjector.injectSnackbarUtil(instance, snackbarUtilProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreference(instance, applicationPreferenceProvider.get());
    BaseActivity_MembersInjector.injectAppBuild(instance, appBuildProvider.get());
    // From here on, values go to fields reached through an ObmenixActivity reference and are set
    // by this class's own static methods.
    injectOptionsProvider(instance, optionsProvider.get());
    injectBus(instance, busProvider.get());
    // snackbarUtilProvider is read a second time here, after the BaseActivity setter above has
    // used it; the two fields hold the same object only if the binding returns a shared instance.
    injectSnackbarUtil(instance, snackbarUtilProvider.get());
    injectMLocationAdapter(instance, mLocationAdapterProvider.get());
    injectPlacePickerService(instance, placePickerServiceProvider.get());
    injectPlaceProvider(instance, placeProvider.get());
    injectObmeNixRatingHandler(instance, obmeNixRatingHandlerProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectOAuthService(instance, oAuthServiceProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectScfService(instance, scfServiceProvider.get());
    // Last assignment; once injectMembers returns, each field listed above has been set from its
    // own get() call.
    injectGeocoderRepository(instance, geocoderRepositoryProvider.get());
  }

  /**
   * Each static setter writes one field directly, so the target field must be accessible from this
   * package, which means it cannot be private.
   */
  public static void injectOptionsProvider(ObmenixActivity instance,
      OptionsProvider optionsProvider) {
    instance.optionsProvider = optionsProvider;
  }

  public static void injectBus(ObmenixActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectSnackbarUtil(ObmenixActivity instance, SnackbarUtil snackbarUtil) {
    instance.snackbarUtil = snackbarUtil;
  }

  public static void injectMLocationAdapter(ObmenixActivity instance,
      LocationProviderAdapter mLocationAdapter) {
    instance.mLocationAdapter = mLocationAdapter;
  }

  public static void injectPlacePickerService(ObmenixActivity instance,
      PlacePickerService placePickerService) {
    instance.placePickerService = placePickerService;
  }

  public static void injectPlaceProvider(ObmenixActivity instance,
      PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectObmeNixRatingHandler(ObmenixActivity instance,
      RatingHandler obmeNixRatingHandler) {
    instance.obmeNixRatingHandler = obmeNixRatingHandler;
  }

  public static void injectEventTracker(ObmenixActivity instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectAuthManager(ObmenixActivity instance,
      AuthManagerHelper authManager) {
    instance.authManager = authManager;
  }

  public static void injectOAuthService(ObmenixActivity instance,
      OAuthService oAuthService) {
    instance.oAuthService = oAuthService;
  }

  public static void injectRetrofit(ObmenixActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectScfService(ObmenixActivity instance, SCFService scfService) {
    instance.scfService = scfService;
  }

  public static void injectGeocoderRepository(ObmenixActivity instance,
      GeocoderRepository geocoderRepository) {
    // Any setter can be called again later to put a different instance in its field; nothing here
    // stops a field that is already set from being replaced.
    instance.geocoderRepository = geocoderRepository;
  }
}
