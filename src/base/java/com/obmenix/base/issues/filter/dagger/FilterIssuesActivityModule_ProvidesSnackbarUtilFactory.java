/*
 * Builds a SnackbarUtil from two Integer bindings passed to
 * FilterIssuesActivityModule.providesSnackbarUtil, location first and content second. Nothing is
 * cached, so every get() asks both providers and the module again.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final FilterIssuesActivityModule module;

  private final Provider<Integer> snackbarLocationResIdProvider;

  private final Provider<Integer> contentResIdProvider;

  public FilterIssuesActivityModule_ProvidesSnackbarUtilFactory(FilterIssuesActivityModule module,
      Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    this.module = module;
    this.snackbarLocationResIdProvider = snackbarLocationResIdProvider;
    this.contentResIdProvider = contentResIdProvider;
  }

  @Override
  public SnackbarUtil get() {
    // The location value is fetched before the content value. Because both share one type,
    // swapping the constructor arguments would silently swap them, and a failing provider stops
    // the module call.
    return Preconditions.checkNotNull(module.providesSnackbarUtil(snackbarLocationResIdProvider.get(), contentResIdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FilterIssuesActivityModule_ProvidesSnackbarUtilFactory create(
      FilterIssuesActivityModule module, Provider<Integer> snackbarLocationResIdProvider,
      Provider<Integer> contentResIdProvider) {
    return new FilterIssuesActivityModule_ProvidesSnackbarUtilFactory(module, snackbarLocationResIdProvider, contentResIdProvider);
  }
}
