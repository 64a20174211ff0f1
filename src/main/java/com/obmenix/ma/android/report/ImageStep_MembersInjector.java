/*
 * Dagger member injector for ImageStep: create wraps a factory provider, and injectMembers writes
 * one value from it into the step.
 */
package com.obmenix.ma.android.report;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ImageStep's only injected field, the view model factory.
 */
public final class ImageStep_MembersInjector implements MembersInjector<ImageStep> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ImageStep_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ImageStep> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ImageStep_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ImageStep instance) {
    // The provider is asked on every injection and its value is not kept here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes straight to the field, so that field must not be private in ImageStep.
   */
  public static void injectViewModelFactory(ImageStep instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
