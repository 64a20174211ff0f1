/*
 * Builds the ReduxMachine for FeedState and PresenterAction by delegating to
 * IssuesFragmentModule.providesFeedReducer$base_release. The module instance and six dependency
 * providers are stored at construction. get() goes through provideInstance, which resolves each
 * provider once per call and hands the values to the proxy method, which invokes the module and
 * rejects a null result. create() builds the factory from the same inputs, so the module and
 * providers must be non-null before get() is first called.
 */
package com.obmenix.base.issues.dagger;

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

public final class IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory implements Factory<ReduxMachine<FeedState, PresenterAction>> {
  /**
   * Held directly rather than through a Provider because the reducer method is an instance method
   * on this module object, so any state the module keeps is shared by every get().
   */
  private final IssuesFragmentModule module;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory(
      IssuesFragmentModule module, Provider<AuthManagerHelper> authManagerProvider,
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
    // No result is cached: each call resolves all six providers again and asks the module for a
    // machine, which is new unless the module itself returns a shared one.
    return provideInstance(module, authManagerProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, searchFilterRepositoryProvider, gsonProvider);
  }

  public static ReduxMachine<FeedState, PresenterAction> provideInstance(
      IssuesFragmentModule module, Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<Gson> gsonProvider) {
    // Provider values are fetched in parameter order (auth, feed repository, place, geocoder,
    // search filter, Gson) before the module method runs, so a provider that throws stops
    // construction before the module is called.
    return proxyProvidesFeedReducer$base_release(module, authManagerProvider.get(), feedRepositoryProvider.get(), placeProvider.get(), geocoderRepositoryImplProvider.get(), searchFilterRepositoryProvider.get(), gsonProvider.get());
  }

  public static IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory create(
      IssuesFragmentModule module, Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory(module, authManagerProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, searchFilterRepositoryProvider, gsonProvider);
  }

  public static ReduxMachine<FeedState, PresenterAction> proxyProvidesFeedReducer$base_release(
      IssuesFragmentModule instance, AuthManagerHelper authManagerHelper,
      FeedRepository feedRepository, PlaceProvider placeProvider,
      GeocoderRepositoryImpl geocoderRepositoryImpl,
      SearchFilterRepository searchFilterRepository, Gson gson) {
    // checkNotNull throws a NullPointerException carrying the message shown if the module method
    // returns null, so callers of get() never receive null from this factory.
    return Preconditions.checkNotNull(instance.providesFeedReducer$base_release(authManagerHelper, feedRepository, placeProvider, geocoderRepositoryImpl, searchFilterRepository, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
