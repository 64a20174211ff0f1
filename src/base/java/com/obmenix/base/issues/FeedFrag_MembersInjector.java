/*
 * Static setters that fill FeedFrag's injected fields. They assign directly, so those fields
 * cannot be private, and the fields stay unset until these setters run.
 */
package com.obmenix.base.issues;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;

/**
 * Each static injector writes one field of FeedFrag directly.
 */
public final class FeedFrag_MembersInjector {
  /**
   * There is no null check: whatever is passed is stored, and a second call overwrites the first.
   */
  public static void injectViewModelFactory(FeedFrag instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResolver(FeedFrag instance, StringRefResolver resolver) {
    instance.resolver = resolver;
  }

  public static void injectStatusColor(FeedFrag instance, StatusColor statusColor) {
    instance.statusColor = statusColor;
  }

  public static void injectSnackbarUtil(FeedFrag instance, SnackbarUtil snackbarUtil) {
    instance.snackbarUtil = snackbarUtil;
  }
}
