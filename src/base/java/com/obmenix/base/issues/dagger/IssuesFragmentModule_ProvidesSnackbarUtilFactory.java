/*
 * Builds a SnackbarUtil from two Integer bindings, passed to
 * IssuesFragmentModule.providesSnackbarUtil with the location value first and the content value
 * second. The factory keeps no SnackbarUtil, so each get() builds through the module again.
 */
package com.obmenix.base.issues.dagger;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragmentModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final IssuesFragmentModule module;

  private final Provider<Integer> snackbarLocationResIdProvider;

  private final Provider<Integer> contentResIdProvider;

  public IssuesFragmentModule_ProvidesSnackbarUtilFactory(IssuesFragmentModule module,
      Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    this.module = module;
    this.snackbarLocationResIdProvider = snackbarLocationResIdProvider;
    this.contentResIdProvider = contentResIdProvider;
  }

  @Override
  public SnackbarUtil get() {
    // The location value is fetched before the content value. Both providers have the same type,
    // so swapping the constructor arguments would swap the values with no compile error.
    return Preconditions.checkNotNull(module.providesSnackbarUtil(snackbarLocationResIdProvider.get(), contentResIdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IssuesFragmentModule_ProvidesSnackbarUtilFactory create(IssuesFragmentModule module,
      Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    return new IssuesFragmentModule_ProvidesSnackbarUtilFactory(module, snackbarLocationResIdProvider, contentResIdProvider);
  }
}
