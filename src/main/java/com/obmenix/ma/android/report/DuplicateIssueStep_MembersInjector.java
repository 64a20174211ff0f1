/*
 * Dagger member injector for DuplicateIssueStep: create keeps two providers, and injectMembers
 * pulls one value from each and writes it into the step's matching field.
 */
package com.obmenix.ma.android.report;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.objects.StatusColor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DuplicateIssueStep's view model factory and status colours.
 */
public final class DuplicateIssueStep_MembersInjector implements MembersInjector<DuplicateIssueStep> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the StatusColor written into the step's statusColor field.
   */
  private final Provider<StatusColor> statusColorProvider;

  public DuplicateIssueStep_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<StatusColor> statusColorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.statusColorProvider = statusColorProvider;
  }

  public static MembersInjector<DuplicateIssueStep> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<StatusColor> statusColorProvider) {
    return new DuplicateIssueStep_MembersInjector(viewModelFactoryProvider, statusColorProvider);
  }

  @Override
  public void injectMembers(DuplicateIssueStep instance) {
    // The factory is set before the status colour; each comes from its own provider on every
    // injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStatusColor(instance, statusColorProvider.get());
  }

  /**
   * Static setters let other injectors fill these fields directly, as the activity injector does
   * with BaseActivity's fields.
   */
  public static void injectViewModelFactory(DuplicateIssueStep instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStatusColor(DuplicateIssueStep instance, StatusColor statusColor) {
    instance.statusColor = statusColor;
  }
}
