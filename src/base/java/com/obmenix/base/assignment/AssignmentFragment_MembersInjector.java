/*
 * Injects AssignmentFragment by asking the provider for a factory on each injectMembers call. The
 * factory is assigned straight to the fragment's viewModelFactory field, which must therefore be
 * visible from this package. The static injectViewModelFactory does the same assignment with a
 * given factory, so it works without any provider.
 */
package com.obmenix.base.assignment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AssignmentFragment's only injected field, the view model factory.
 */
public final class AssignmentFragment_MembersInjector implements MembersInjector<AssignmentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AssignmentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AssignmentFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AssignmentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AssignmentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      AssignmentFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
