/*
 * Builds the ReduxMachine that reduces FeedState with PresenterAction values, using six
 * dependencies drawn from injected providers. get() passes the stored companion instance and the
 * providers to provideInstance, which pulls one value from each provider and gives them to the
 * proxy method. The proxy calls the companion's reducer method and rejects a null result. The
 * static create and proxy methods let callers build the factory, or invoke the module method with
 * values they already hold, without going through get().
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import com.google.gson.Gson;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.issues.FeedRepository;
import com.obmenix.base.issues.FeedState;
import com.obmenix.base.location.GeocoderRepositoryImpl;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragModule_Companion_ProvidesFeedReducer$core_kingsporttnReleaseFactory implements Factory<ReduxMachine<FeedState, PresenterAction>> {
  /**
   * Companion instance whose method builds the reducer; if it is null, every get() fails with a
   * NullPointerException at the method call in the proxy.
   */
  private final IssuesFragModule.Companion module;

  /**
   * Each of the six provider fields is fixed at construction and read once per get(), so a
   * provider that returns fresh objects yields a reducer built on fresh dependencies each time.
   */
  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public IssuesFragModule_Companion_ProvidesFeedReducer$core_kingsporttnReleaseFactory(
      IssuesFragModule.Companion module, Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.placeProvider = placeProvider;
    this.geocoderRepositoryImplProvider = geocoderRepositoryImplProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReduxMachine<FeedState, PresenterAction> get() {
    return provideInstance(module, authManagerProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, searchFilterRepositoryProvider, gsonProvider);
  }

  public static ReduxMachine<FeedState, PresenterAction> provideInstance(
      IssuesFragModule.Companion module, Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<Gson> gsonProvider) {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order, authentication helper first and Gson last; an exception from one stops the later
    // providers from being queried and the module method from running.
    return proxyProvidesFeedReducer$core_kingsporttnRelease(module, authManagerProvider.get(), feedRepositoryProvider.get(), placeProvider.get(), geocoderRepositoryImplProvider.get(), searchFilterRepositoryProvider.get(), gsonProvider.get());
  }

  public static IssuesFragModule_Companion_ProvidesFeedReducer$core_kingsporttnReleaseFactory create(
      IssuesFragModule.Companion module, Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<Gson> gsonProvider) {
    // Only stores the module and providers without calling them, so no dependency is resolved
    // until get() runs.
    return new IssuesFragModule_Companion_ProvidesFeedReducer$core_kingsporttnReleaseFactory(module, authManagerProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, searchFilterRepositoryProvider, gsonProvider);
  }

  public static ReduxMachine<FeedState, PresenterAction> proxyProvidesFeedReducer$core_kingsporttnRelease(
      IssuesFragModule.Companion instance, AuthManagerHelper authManagerHelper,
      FeedRepository feedRepository, PlaceProvider placeProvider, GeocoderRepositoryImpl geocoderRepositoryImpl,
      SearchFilterRepository searchFilterRepository, Gson gson) {
    // A null reducer from the module method is turned into a NullPointerException with this
    // message rather than passed on.
    return Preconditions.checkNotNull(instance.providesFeedReducer$core_kingsporttnRelease(authManagerHelper, feedRepository, placeProvider, geocoderRepositoryImpl, searchFilterRepository, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
