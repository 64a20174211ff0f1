/*
 * Exposes only the static null-checked call to IssuesFragModule.providesSnackbarUtil. Unlike the
 * other SnackbarUtil factories, it does not implement Factory and has no get().
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Preconditions;

public final class IssuesFragModule_ProvidesSnackbarUtilFactory {
  public static SnackbarUtil proxyProvidesSnackbarUtil(IssuesFragModule instance) {
    return Preconditions.checkNotNull(instance.providesSnackbarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
