/*
 * Injects a MembershipActivity's one field. injectMembers takes a ViewModelProvider.Factory from
 * the provider and writes it straight into viewModelFactory, so that field must be visible to this
 * package.
 */
package com.obmenix.base.membership;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipActivity_MembersInjector implements MembersInjector<MembershipActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MembershipActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MembershipActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MembershipActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MembershipActivity instance) {
    // The provider is asked again on each injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MembershipActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
