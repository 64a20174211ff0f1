/*
 * Static setters for IssuesMapFrag's injected fields: the view model factory plus the map, place,
 * status colour and snackbar helpers. They assign directly, so those fields cannot be private.
 */
package com.obmenix.base.issues;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.map.MapHelper;
import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.util.SnackbarUtil;

/**
 * Each static injector writes one field of IssuesMapFrag directly.
 */
public final class IssuesMapFrag_MembersInjector {
  public static void injectViewModelFactory(IssuesMapFrag instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the argument as it is. Null is not rejected, and repeat calls overwrite the earlier
   * value.
   */
  public static void injectMapHelper(IssuesMapFrag instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  /**
   * Stores whatever PlaceProvider the component passes in.
   */
  public static void injectPlaceProvider(IssuesMapFrag instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectStatusColor(IssuesMapFrag instance, StatusColor statusColor) {
    instance.statusColor = statusColor;
  }

  public static void injectSnackbarUtil(IssuesMapFrag instance, SnackbarUtil snackbarUtil) {
    instance.snackbarUtil = snackbarUtil;
  }
}
