/*
 * Builds the ReduxMachine for FeedState and PresenterAction from six provider-supplied
 * dependencies by calling a static method on IssuesFragModule, so no module instance is stored.
 * get() passes the providers to provideInstance, which resolves one value from each and calls the
 * proxy; the proxy invokes the module method and rejects a null result. create and the proxy are
 * static, so callers can build the factory or call the module method directly with values they
 * already hold.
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

public final class IssuesFragModule_ProvidesFeedReducer$core_kingsporttnReleaseFactory implements Factory<ReduxMachine<FeedState, PresenterAction>> {
  /**
   * The six provider fields are set once at construction and never reassigned; each is queried
   * once per get().
   */
  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public IssuesFragModule_ProvidesFeedReducer$core_kingsporttnReleaseFactory(
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.authManagerProvider = authManagerProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.placeProvider = placeProvider;
    this.geocoderRepositoryImplProvider = geocoderRepositoryImplProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReduxMachine<FeedState, PresenterAction> get() {
    return provideInstance(authManagerProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, searchFilterRepositoryProvider, gsonProvider);
  }

  public static ReduxMachine<FeedState, PresenterAction> provideInstance(
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<Gson> gsonProvider) {
    // Java evaluates these arguments left to right, so the authentication helper is resolved first
    // and Gson last; if one provider throws, later ones are not queried and no reducer is built.
    // Every get() repeats this, so separate reducers result whenever the module method builds a
    // new one.
    return proxyProvidesFeedReducer$core_kingsporttnRelease(authManagerProvider.get(), feedRepositoryProvider.get(), placeProvider.get(), geocoderRepositoryImplProvider.get(), searchFilterRepositoryProvider.get(), gsonProvider.get());
  }

  public static IssuesFragModule_ProvidesFeedReducer$core_kingsporttnReleaseFactory create(
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<Gson> gsonProvider) {
    // Only stores the providers; resolving waits until get() is called.
    return new IssuesFragModule_ProvidesFeedReducer$core_kingsporttnReleaseFactory(authManagerProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, searchFilterRepositoryProvider, gsonProvider);
  }

  public static ReduxMachine<FeedState, PresenterAction> proxyProvidesFeedReducer$core_kingsporttnRelease(
      AuthManagerHelper authManagerHelper, FeedRepository feedRepository,
      PlaceProvider placeProvider, GeocoderRepositoryImpl geocoderRepositoryImpl,
      SearchFilterRepository searchFilterRepository, Gson gson) {
    // A null reducer turns into a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(IssuesFragModule.providesFeedReducer$core_kingsporttnRelease(authManagerHelper, feedRepository, placeProvider, geocoderRepositoryImpl, searchFilterRepository, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
