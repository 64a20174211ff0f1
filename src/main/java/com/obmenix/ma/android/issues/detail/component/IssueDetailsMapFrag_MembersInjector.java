/*
 * Sets IssueDetailsMapFrag's statusColor, mapHelper and viewModelFactory fields by calling each
 * provider once per injectMembers call. Nothing is cached here, so every injection takes whatever
 * the providers return at that moment. The public static setters let other code assign a single
 * field directly without building this injector.
 */
package com.obmenix.ma.android.issues.detail.component;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.map.MapHelper;
import com.obmenix.base.objects.StatusColor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills IssueDetailsMapFrag's injected fields from three providers, one per field.
 */
public final class IssueDetailsMapFrag_MembersInjector implements MembersInjector<IssueDetailsMapFrag> {
  private final Provider<StatusColor> statusColorProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IssueDetailsMapFrag_MembersInjector(Provider<StatusColor> statusColorProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.statusColorProvider = statusColorProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as the constructor. The argument order is statusColor, mapHelper, then the view-model
   * factory.
   */
  public static MembersInjector<IssueDetailsMapFrag> create(Provider<StatusColor> statusColorProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IssueDetailsMapFrag_MembersInjector(statusColorProvider, mapHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IssueDetailsMapFrag instance) {
    // Fields are set in a fixed order. None of the setters reads another field, so the order only
    // matters if a provider has side effects.
    injectStatusColor(instance, statusColorProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment, which needs statusColor to be reachable from this package.
   */
  public static void injectStatusColor(IssueDetailsMapFrag instance, StatusColor statusColor) {
    instance.statusColor = statusColor;
  }

  public static void injectMapHelper(IssueDetailsMapFrag instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectViewModelFactory(IssueDetailsMapFrag instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
