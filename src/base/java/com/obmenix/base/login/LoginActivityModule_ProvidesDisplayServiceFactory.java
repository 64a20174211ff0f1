/*
 * Gives Dagger the DisplayService from a LoginActivityModule instance. Each get calls the module
 * method again, so this factory holds no instance between calls.
 */
package com.obmenix.base.login;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final LoginActivityModule module;

  public LoginActivityModule_ProvidesDisplayServiceFactory(LoginActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return provideInstance(module);
  }

  public static DisplayService provideInstance(LoginActivityModule module) {
    return proxyProvidesDisplayService(module);
  }

  /**
   * The factory only keeps the module it was given; nothing is built until get.
   */
  public static LoginActivityModule_ProvidesDisplayServiceFactory create(LoginActivityModule module) {
    return new LoginActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService proxyProvidesDisplayService(LoginActivityModule instance) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
