/*
 * Supplies SnackbarUtil to the issue-detail graph by calling
 * IssueDetailActivityModule.providesSnackbarUtil through get(), provideInstance and
 * proxyProvidesSnackbarUtil, the last of which rejects a null result.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: every get() asks the module for a new SnackbarUtil.
 */
public final class IssueDetailActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final IssueDetailActivityModule module;

  public IssueDetailActivityModule_ProvidesSnackbarUtilFactory(IssueDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    return provideInstance(module);
  }

  public static SnackbarUtil provideInstance(IssueDetailActivityModule module) {
    return proxyProvidesSnackbarUtil(module);
  }

  /**
   * Only stores the module; nothing is built until get() is called.
   */
  public static IssueDetailActivityModule_ProvidesSnackbarUtilFactory create(IssueDetailActivityModule module) {
    return new IssueDetailActivityModule_ProvidesSnackbarUtilFactory(module);
  }

  public static SnackbarUtil proxyProvidesSnackbarUtil(IssueDetailActivityModule instance) {
    // The NullPointerException message is fixed and names the contract rather than the binding, so
    // a stack trace is needed to tell which provider failed.
    return Preconditions.checkNotNull(instance.providesSnackbarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
