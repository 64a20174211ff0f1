/*
 * Injects MyApplication's fields. The constructor keeps five Providers, and injectMembers asks
 * each for a value and assigns it in a fixed order, app build first and Places client last. Each
 * static inject method sets one field and can be called on its own. Because they assign directly,
 * the MyApplication fields must be visible within this package.
 */
package com.obmenix.ma.android;

import android.content.SharedPreferences;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.rating.RatingHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  /**
   * Each Provider is asked again on every injectMembers call, so whether the same object comes
   * back depends on how it is bound.
   */
  private final Provider<AppBuild> appBuildProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  private final Provider<RatingHandler> obmeNixRatingHandlerProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<PlacesClient> googlePlacesClientProvider;

  public MyApplication_MembersInjector(Provider<AppBuild> appBuildProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<RatingHandler> obmeNixRatingHandlerProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<PlacesClient> googlePlacesClientProvider) {
    this.appBuildProvider = appBuildProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.obmeNixRatingHandlerProvider = obmeNixRatingHandlerProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.googlePlacesClientProvider = googlePlacesClientProvider;
  }

  /**
   * Builds an injector from the same five providers, passed in the same order as the constructor
   * takes them.
   */
  public static MembersInjector<MyApplication> create(Provider<AppBuild> appBuildProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<RatingHandler> obmeNixRatingHandlerProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<PlacesClient> googlePlacesClientProvider) {
    return new MyApplication_MembersInjector(appBuildProvider, applicationPreferenceProvider, obmeNixRatingHandlerProvider, buildInfoProvider, googlePlacesClientProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // Fields are set one after another; if a Provider throws, the earlier fields stay set and the
    // later ones are not set.
    injectAppBuild(instance, appBuildProvider.get());
    injectApplicationPreference(instance, applicationPreferenceProvider.get());
    injectObmeNixRatingHandler(instance, obmeNixRatingHandlerProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
    injectGooglePlacesClient(instance, googlePlacesClientProvider.get());
  }

  public static void injectAppBuild(MyApplication instance, AppBuild appBuild) {
    // A plain field assignment, so a null value is stored as it is.
    instance.appBuild = appBuild;
  }

  public static void injectApplicationPreference(MyApplication instance,
      SharedPreferences applicationPreference) {
    instance.applicationPreference = applicationPreference;
  }

  public static void injectObmeNixRatingHandler(MyApplication instance,
      RatingHandler obmeNixRatingHandler) {
    instance.obmeNixRatingHandler = obmeNixRatingHandler;
  }

  public static void injectBuildInfo(MyApplication instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }

  public static void injectGooglePlacesClient(MyApplication instance,
      PlacesClient googlePlacesClient) {
    instance.googlePlacesClient = googlePlacesClient;
  }
}
