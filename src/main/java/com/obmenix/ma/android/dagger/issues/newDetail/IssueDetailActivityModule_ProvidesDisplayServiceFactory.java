/*
 * Supplies DisplayService to the issue-detail graph through a chain of get(), provideInstance and
 * proxyProvidesDisplayService that ends in IssueDetailActivityModule.providesDisplayService. The
 * module is the only state, set once in the constructor or in create.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the DisplayService from the module's activity; the component caches it per activity.
 */
public final class IssueDetailActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final IssueDetailActivityModule module;

  public IssueDetailActivityModule_ProvidesDisplayServiceFactory(IssueDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return provideInstance(module);
  }

  public static DisplayService provideInstance(IssueDetailActivityModule module) {
    return proxyProvidesDisplayService(module);
  }

  public static IssueDetailActivityModule_ProvidesDisplayServiceFactory create(IssueDetailActivityModule module) {
    return new IssueDetailActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService proxyProvidesDisplayService(IssueDetailActivityModule instance) {
    // The result is checked for null before return, so code that injects DisplayService never sees
    // null; a null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
