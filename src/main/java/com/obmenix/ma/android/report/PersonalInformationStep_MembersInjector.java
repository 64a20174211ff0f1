/*
 * Dagger member injector for PersonalInformationStep: create keeps providers for the view model
 * factory and the display service, and injectMembers writes one value from each into the step.
 */
package com.obmenix.ma.android.report;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.service.DisplayService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PersonalInformationStep's view model factory and display service.
 */
public final class PersonalInformationStep_MembersInjector implements MembersInjector<PersonalInformationStep> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the DisplayService written into the step's displayService field.
   */
  private final Provider<DisplayService> displayServiceProvider;

  /**
   * Takes the providers in the same order as create.
   */
  public PersonalInformationStep_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DisplayService> displayServiceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.displayServiceProvider = displayServiceProvider;
  }

  public static MembersInjector<PersonalInformationStep> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DisplayService> displayServiceProvider) {
    return new PersonalInformationStep_MembersInjector(viewModelFactoryProvider, displayServiceProvider);
  }

  @Override
  public void injectMembers(PersonalInformationStep instance) {
    // Both values are pulled at injection time, the factory first; the injector keeps neither.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDisplayService(instance, displayServiceProvider.get());
  }

  /**
   * Static setters let code that already holds the values skip the providers.
   */
  public static void injectViewModelFactory(PersonalInformationStep instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDisplayService(PersonalInformationStep instance, DisplayService displayService) {
    instance.displayService = displayService;
  }
}
