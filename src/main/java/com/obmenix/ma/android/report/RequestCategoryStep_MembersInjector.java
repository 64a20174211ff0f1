/*
 * Dagger member injector for RequestCategoryStep: create keeps providers for the view model
 * factory and a RemoteStringsRepo, and injectMembers writes one value from each into the step.
 */
package com.obmenix.ma.android.report;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.repository.RemoteStringsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RequestCategoryStep's view model factory and remote strings service.
 */
public final class RequestCategoryStep_MembersInjector implements MembersInjector<RequestCategoryStep> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the RemoteStringsRepo stored in the step's remoteStringsService field.
   */
  private final Provider<RemoteStringsRepo> remoteStringsServiceProvider;

  /**
   * Takes the providers in the same order as create and injectMembers.
   */
  public RequestCategoryStep_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<RemoteStringsRepo> remoteStringsServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteStringsServiceProvider = remoteStringsServiceProvider;
  }

  public static MembersInjector<RequestCategoryStep> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<RemoteStringsRepo> remoteStringsServiceProvider) {
    return new RequestCategoryStep_MembersInjector(viewModelFactoryProvider, remoteStringsServiceProvider);
  }

  @Override
  public void injectMembers(RequestCategoryStep instance) {
    // Both values come from a fresh get() at injection time, the factory first.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteStringsService(instance, remoteStringsServiceProvider.get());
  }

  /**
   * Static setters write the fields directly, letting callers that already hold the values bypass
   * the providers.
   */
  public static void injectViewModelFactory(RequestCategoryStep instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRemoteStringsService(RequestCategoryStep instance, RemoteStringsRepo remoteStringsService) {
    instance.remoteStringsService = remoteStringsService;
  }
}
