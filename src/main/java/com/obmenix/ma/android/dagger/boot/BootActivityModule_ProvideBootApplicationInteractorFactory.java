/*
 * Builds BootApplicationInteractor by calling provideBootApplicationInteractor on a held
 * BootActivityModule, passing six values pulled from its providers. get() hands everything to
 * provideInstance, which calls each provider and passes the results to
 * proxyProvideBootApplicationInteractor; that method makes the module call and rejects a null
 * result. Because the module method is an instance method, the module object is part of this
 * factory's state. No result is cached here, so every get() reaches the module method again.
 */
package com.obmenix.ma.android.dagger.boot;

import android.content.SharedPreferences;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ScfDiscoveryRepo;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootActivityModule_ProvideBootApplicationInteractorFactory implements Factory<BootApplicationInteractor> {
  /**
   * Instance whose provideBootApplicationInteractor is called; any state it holds is seen by every
   * interactor this factory makes.
   */
  private final BootActivityModule module;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PlaceProvider> placeProviderProvider;

  private final Provider<ScfDiscoveryRepo> cityAreaRepositoryProvider;

  private final Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider;

  /**
   * Supplies the SharedPreferences passed as communityKVP; which preferences file that is depends
   * on the binding chosen where this factory is created.
   */
  private final Provider<SharedPreferences> communityKVPProvider;

  private final Provider<OptionsProvider> optionsProviderProvider;

  public BootActivityModule_ProvideBootApplicationInteractorFactory(BootActivityModule module, Provider<EventTracker> eventTrackerProvider, Provider<PlaceProvider> placeProviderProvider, Provider<ScfDiscoveryRepo> cityAreaRepositoryProvider, Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider, Provider<SharedPreferences> communityKVPProvider, Provider<OptionsProvider> optionsProviderProvider) {
    this.module = module;
    this.eventTrackerProvider = eventTrackerProvider;
    this.placeProviderProvider = placeProviderProvider;
    this.cityAreaRepositoryProvider = cityAreaRepositoryProvider;
    this.applicationConfigRepositoryProvider = applicationConfigRepositoryProvider;
    this.communityKVPProvider = communityKVPProvider;
    this.optionsProviderProvider = optionsProviderProvider;
  }

  @Override
  public BootApplicationInteractor get() {
    return provideInstance(module, eventTrackerProvider, placeProviderProvider, cityAreaRepositoryProvider, applicationConfigRepositoryProvider, communityKVPProvider, optionsProviderProvider);
  }

  public static BootApplicationInteractor provideInstance(BootActivityModule module, Provider<EventTracker> eventTrackerProvider, Provider<PlaceProvider> placeProviderProvider, Provider<ScfDiscoveryRepo> cityAreaRepositoryProvider, Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider, Provider<SharedPreferences> communityKVPProvider, Provider<OptionsProvider> optionsProviderProvider) {
    // Provider calls run left to right in parameter order, so the event tracker is resolved first;
    // a failure in any of them aborts before the module is called.
    return proxyProvideBootApplicationInteractor(module, eventTrackerProvider.get(), placeProviderProvider.get(), cityAreaRepositoryProvider.get(), applicationConfigRepositoryProvider.get(), communityKVPProvider.get(), optionsProviderProvider.get());
  }

  public static BootActivityModule_ProvideBootApplicationInteractorFactory create(BootActivityModule module, Provider<EventTracker> eventTrackerProvider, Provider<PlaceProvider> placeProviderProvider, Provider<ScfDiscoveryRepo> cityAreaRepositoryProvider, Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider, Provider<SharedPreferences> communityKVPProvider, Provider<OptionsProvider> optionsProviderProvider) {
    // Captures the module and the providers without calling any of them.
    return new BootActivityModule_ProvideBootApplicationInteractorFactory(module, eventTrackerProvider, placeProviderProvider, cityAreaRepositoryProvider, applicationConfigRepositoryProvider, communityKVPProvider, optionsProviderProvider);
  }

  public static BootApplicationInteractor proxyProvideBootApplicationInteractor(BootActivityModule instance, EventTracker eventTracker, PlaceProvider placeProvider, ScfDiscoveryRepo cityAreaRepository, ApplicationConfigRepository applicationConfigRepository, SharedPreferences communityKVP, OptionsProvider optionsProvider) {
    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message; a null instance fails earlier, on the method call itself.
    return Preconditions.checkNotNull(instance.provideBootApplicationInteractor(eventTracker, placeProvider, cityAreaRepository, applicationConfigRepository, communityKVP, optionsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
