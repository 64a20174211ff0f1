/*
 * Fills the injectable fields of an IssuesFragment from thirteen providers. It is built through
 * the constructor or create, and keeps the providers without calling them. Each injectMembers call
 * then asks every provider for a value at that moment. It first sets the four fields declared
 * through BaseFrag_MembersInjector, then the fields of IssuesFragment itself. The public static
 * inject methods each write one field directly. They can be called on their own with ready values,
 * with no injector or providers.
 */
package com.obmenix.ma.android.issues;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssuesFragment_MembersInjector implements MembersInjector<IssuesFragment> {
  /**
   * Read twice in injectMembers, once for the base fragment's bus and once for IssuesFragment's
   * own bus field; unless the binding is scoped, the two get() calls may return different Bus
   * instances.
   */
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<OptionsProvider> optionsProvider;

  private final Provider<CrmNavigator> crmNavigatorProvider;

  private final Provider<ShareIntentService> shareIntentServiceProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<AppBuild> appBuildProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a provider that fails will do so
   * later, inside injectMembers.
   */
  public IssuesFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PlaceProvider> placeProvider, Provider<AuthManagerHelper> authManagerProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OptionsProvider> optionsProvider, Provider<CrmNavigator> crmNavigatorProvider,
      Provider<ShareIntentService> shareIntentServiceProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider) {
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.placeProvider = placeProvider;
    this.authManagerProvider = authManagerProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.optionsProvider = optionsProvider;
    this.crmNavigatorProvider = crmNavigatorProvider;
    this.shareIntentServiceProvider = shareIntentServiceProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
  }

  /**
   * Takes the same thirteen providers in the same order as the constructor and just forwards them;
   * a caller that swaps two of the same type gets them wired to the wrong fields with no error.
   */
  public static MembersInjector<IssuesFragment> create(Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PlaceProvider> placeProvider, Provider<AuthManagerHelper> authManagerProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OptionsProvider> optionsProvider, Provider<CrmNavigator> crmNavigatorProvider,
      Provider<ShareIntentService> shareIntentServiceProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider) {
    return new IssuesFragment_MembersInjector(busProvider, eventTrackerProvider, firebaseAnalyticsProvider, resolverProvider, viewModelFactoryProvider, placeProvider, authManagerProvider, searchFilterRepositoryProvider, optionsProvider, crmNavigatorProvider, shareIntentServiceProvider, applicationPreferenceProvider, appBuildProvider);
  }

  /**
   * Each field gets a fresh provider.get() result on every call, so injecting the same fragment
   * again (for example after recreation) may replace its dependencies with new instances.
   */
  @Override
  public void injectMembers(IssuesFragment instance) {
    // Base-class fields are filled before the subclass fields, so the subclass assignments below
    // run last and win where both levels hold a bus.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Sets the bus field seen from IssuesFragment, separately from the base-class bus set by
    // injectBus above; both writes are kept so each level gets a value.
    injectBus(instance, busProvider.get());
    injectPlaceProvider(instance, placeProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSearchFilterRepository(instance, searchFilterRepositoryProvider.get());
    injectOptionsProvider(instance, optionsProvider.get());
    injectCrmNavigator(instance, crmNavigatorProvider.get());
    injectShareIntentService(instance, shareIntentServiceProvider.get());
    injectApplicationPreference(instance, applicationPreferenceProvider.get());
    injectAppBuild(instance, appBuildProvider.get());
  }

  /**
   * Assigns the field directly, so IssuesFragment must declare it with at least package visibility
   * in this package; the same holds for each injector below.
   */
  public static void injectViewModelFactory(IssuesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBus(IssuesFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectPlaceProvider(IssuesFragment instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectAuthManager(IssuesFragment instance, AuthManagerHelper authManager) {
    instance.authManager = authManager;
  }

  public static void injectSearchFilterRepository(IssuesFragment instance,
      SearchFilterRepository searchFilterRepository) {
    instance.searchFilterRepository = searchFilterRepository;
  }

  public static void injectOptionsProvider(IssuesFragment instance, OptionsProvider optionsProvider) {
    instance.optionsProvider = optionsProvider;
  }

  public static void injectCrmNavigator(IssuesFragment instance, CrmNavigator crmNavigator) {
    instance.crmNavigator = crmNavigator;
  }

  public static void injectShareIntentService(IssuesFragment instance,
      ShareIntentService shareIntentService) {
    instance.shareIntentService = shareIntentService;
  }

  public static void injectApplicationPreference(IssuesFragment instance,
      SharedPreferences applicationPreference) {
    instance.applicationPreference = applicationPreference;
  }

  public static void injectAppBuild(IssuesFragment instance, AppBuild appBuild) {
    instance.appBuild = appBuild;
  }
}
