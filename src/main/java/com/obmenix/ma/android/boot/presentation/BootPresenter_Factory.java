/*
 * Builds BootPresenter instances for the dependency graph. Every get() reads the interactor
 * provider again and returns a new presenter, keeping no instance.
 */
package com.obmenix.ma.android.boot.presentation;

import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootPresenter_Factory implements Factory<BootPresenter> {
  private final Provider<BootApplicationInteractor> bootApplicationInteractorProvider;

  public BootPresenter_Factory(Provider<BootApplicationInteractor> bootApplicationInteractorProvider) {
    this.bootApplicationInteractorProvider = bootApplicationInteractorProvider;
  }

  @Override
  public BootPresenter get() {
    return provideInstance(bootApplicationInteractorProvider);
  }

  /**
   * Shared by get(). The interactor provider is read once per presenter built.
   */
  public static BootPresenter provideInstance(Provider<BootApplicationInteractor> bootApplicationInteractorProvider) {
    return new BootPresenter(bootApplicationInteractorProvider.get());
  }

  public static BootPresenter_Factory create(Provider<BootApplicationInteractor> bootApplicationInteractorProvider) {
    return new BootPresenter_Factory(bootApplicationInteractorProvider);
  }

  /**
   * Builds from a ready interactor, with no provider involved.
   */
  public static BootPresenter newBootPresenter(BootApplicationInteractor bootApplicationInteractor) {
    return new BootPresenter(bootApplicationInteractor);
  }
}
