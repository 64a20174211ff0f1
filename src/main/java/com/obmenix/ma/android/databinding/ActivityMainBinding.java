/*
 * Binds the main activity's layout to typed view fields. inflate builds the view tree from the
 * activity_main layout, optionally adds it to a parent, then hands the root to bind. bind looks up
 * each required child by id and either returns a binding holding all of them or throws, naming the
 * first id that was not found. The root view must itself be a CoordinatorLayout, since it is cast
 * and also exposed as coordinatorLayout.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.obmenix.ma.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationViewEx bottomBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final CoordinatorLayout snackbarlocation;

  /**
   * Private, so instances only come from bind, which has found every field before calling this.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomNavigationViewEx bottomBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout mainFrame, @NonNull CoordinatorLayout snackbarlocation) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.coordinatorLayout = coordinatorLayout;
    this.mainFrame = mainFrame;
    this.snackbarlocation = snackbarlocation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the inflated root,
    // not the parent, as what reaches bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      BottomNavigationViewEx bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.main_frame;
      FrameLayout mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.snackbarlocation;
      CoordinatorLayout snackbarlocation = rootView.findViewById(id);
      if (snackbarlocation == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, appbar, bottomBar,
          coordinatorLayout, mainFrame, snackbarlocation);
    }
    // id still holds the last id assigned before the break, so the message names the first absent
    // view. For example, a missing bottomBar is reported even if main_frame is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
