/*
 * Supplies a DisplayService from FilterIssuesActivityModule.providesDisplayService. That method
 * takes no arguments, so this factory holds only the module.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterIssuesActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  /**
   * The factory's only state; with no providers, there is nothing to resolve before calling the
   * module.
   */
  private final FilterIssuesActivityModule module;

  public FilterIssuesActivityModule_ProvidesDisplayServiceFactory(FilterIssuesActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    // Each get() calls the module again. A null result throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(module.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FilterIssuesActivityModule_ProvidesDisplayServiceFactory create(
      FilterIssuesActivityModule module) {
    return new FilterIssuesActivityModule_ProvidesDisplayServiceFactory(module);
  }
}
