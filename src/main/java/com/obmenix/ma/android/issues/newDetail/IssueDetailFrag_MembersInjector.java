/*
 * Sets IssueDetailFrag's status map, string resolver and view model factory by assigning the
 * fields directly, so those fields must be visible inside this package. injectMembers takes one
 * value from each provider per call and passes it to the matching static setter. The static
 * setters also work alone with a value already in hand, and create builds the injector from the
 * three providers.
 */
package com.obmenix.ma.android.issues.newDetail;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.util.StringRefResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills IssueDetailFrag's injected fields from three providers, one per field.
 */
public final class IssueDetailFrag_MembersInjector implements MembersInjector<IssueDetailFrag> {
  private final Provider<StatusMap> statusMapProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IssueDetailFrag_MembersInjector(Provider<StatusMap> statusMapProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.statusMapProvider = statusMapProvider;
    this.resolverProvider = resolverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static MembersInjector<IssueDetailFrag> create(Provider<StatusMap> statusMapProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IssueDetailFrag_MembersInjector(statusMapProvider, resolverProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IssueDetailFrag instance) {
    // Order is status map, resolver, then factory, and each provider's get() runs once per
    // injection, so a provider that builds new objects gives each fragment its own.
    injectStatusMap(instance, statusMapProvider.get());
    injectResolver(instance, resolverProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectStatusMap(IssueDetailFrag instance, StatusMap statusMap) {
    instance.statusMap = statusMap;
  }

  public static void injectResolver(IssueDetailFrag instance, StringRefResolver resolver) {
    instance.resolver = resolver;
  }

  public static void injectViewModelFactory(IssueDetailFrag instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
