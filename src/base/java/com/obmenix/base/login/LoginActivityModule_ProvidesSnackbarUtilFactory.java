/*
 * Supplies SnackbarUtil for the login screen. It calls the module instance's providesSnackbarUtil
 * with two Integer values taken from providers on each get.
 */
package com.obmenix.base.login;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final LoginActivityModule module;

  /**
   * Supplies the snackbarLocationResId argument; contentResIdProvider supplies the second
   * argument.
   */
  private final Provider<Integer> snackbarLocationResIdProvider;

  private final Provider<Integer> contentResIdProvider;

  public LoginActivityModule_ProvidesSnackbarUtilFactory(LoginActivityModule module, Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    this.module = module;
    this.snackbarLocationResIdProvider = snackbarLocationResIdProvider;
    this.contentResIdProvider = contentResIdProvider;
  }

  @Override
  public SnackbarUtil get() {
    return provideInstance(module, snackbarLocationResIdProvider, contentResIdProvider);
  }

  public static SnackbarUtil provideInstance(LoginActivityModule module, Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    // Both Integer values are unboxed to int on the way to the module. A null from either provider
    // throws NullPointerException before the module is called.
    return proxyProvidesSnackbarUtil(module, snackbarLocationResIdProvider.get(), contentResIdProvider.get());
  }

  public static LoginActivityModule_ProvidesSnackbarUtilFactory create(LoginActivityModule module, Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    return new LoginActivityModule_ProvidesSnackbarUtilFactory(module, snackbarLocationResIdProvider, contentResIdProvider);
  }

  public static SnackbarUtil proxyProvidesSnackbarUtil(LoginActivityModule instance, int snackbarLocationResId, int contentResId) {
    // Order matters: the location id goes first and the content id second, matching
    // providesSnackbarUtil's parameters. A null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesSnackbarUtil(snackbarLocationResId, contentResId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
