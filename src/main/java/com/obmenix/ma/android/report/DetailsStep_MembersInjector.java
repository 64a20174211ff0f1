/*
 * Dagger member injector: create builds it over a provider, and injectMembers sets the view model
 * factory on a DetailsStep.
 */
package com.obmenix.ma.android.report;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DetailsStep's only injected field, the view model factory.
 */
public final class DetailsStep_MembersInjector implements MembersInjector<DetailsStep> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DetailsStep_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DetailsStep> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DetailsStep_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DetailsStep instance) {
    // Asks the provider anew on each call, so each injected step gets whatever instance the
    // provider hands out.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller can set the field without building an injector.
   */
  public static void injectViewModelFactory(DetailsStep instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
