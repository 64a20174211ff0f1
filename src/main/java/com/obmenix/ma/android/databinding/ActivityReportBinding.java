/*
 * Binds the report screen's layout to typed fields for its buttons, image, progress bar, address
 * and category texts, container and toolbar. inflate creates the activity_report view tree and
 * passes its root to bind. bind checks the required children one by one in field order and stops
 * at the first missing one, throwing with that id's resource name. When all lookups succeed it
 * builds a binding whose fields are all non-null. The root must be a CoordinatorLayout, because it
 * serves both as rootView and as snackbarlocation.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.ma.android.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView cancelReportButton;

  @NonNull
  public final ImageView helpReportButton;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reportAddress;

  @NonNull
  public final TextView reportCategory;

  @NonNull
  public final CoordinatorLayout snackbarlocation;

  @NonNull
  public final ConstraintLayout synopsisContainerGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates bindings, and only after every lookup has succeeded.
   */
  private ActivityReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView cancelReportButton, @NonNull ImageView helpReportButton,
      @NonNull RoundedImageView image, @NonNull ImageView imageIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView reportAddress, @NonNull TextView reportCategory,
      @NonNull CoordinatorLayout snackbarlocation, @NonNull ConstraintLayout synopsisContainerGroup,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelReportButton = cancelReportButton;
    this.helpReportButton = helpReportButton;
    this.image = image;
    this.imageIcon = imageIcon;
    this.progressBar = progressBar;
    this.reportAddress = reportAddress;
    this.reportCategory = reportCategory;
    this.snackbarlocation = snackbarlocation;
    this.synopsisContainerGroup = synopsisContainerGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Same object as snackbarlocation, since bind uses the root for both.
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the layout's root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so bind always receives the layout
    // root and not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = gov.kingsporttn.obmenix.R.id.cancelReportButton;
      ImageView cancelReportButton = rootView.findViewById(id);
      if (cancelReportButton == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.helpReportButton;
      ImageView helpReportButton = rootView.findViewById(id);
      if (helpReportButton == null) {
        break missingId;
      }

      // Lookups use ids from several generated R classes. Any id with no matching view under
      // rootView yields null and ends binding there.
      id = com.facebook.R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.report_address;
      TextView reportAddress = rootView.findViewById(id);
      if (reportAddress == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.report_category;
      TextView reportCategory = rootView.findViewById(id);
      if (reportCategory == null) {
        break missingId;
      }

      // The root is reused rather than looked up. If it is not a CoordinatorLayout, the cast
      // throws ClassCastException instead of the missing-view error.
      CoordinatorLayout snackbarlocation = (CoordinatorLayout) rootView;

      id = gov.kingsporttn.obmenix.R.id.synopsis_container_group;
      ConstraintLayout synopsisContainerGroup = rootView.findViewById(id);
      if (synopsisContainerGroup == null) {
        break missingId;
      }

      // Last lookup, so reaching the constructor call means all nine looked-up children are
      // non-null.
      id = com.patloew.rxlocation.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityReportBinding((CoordinatorLayout) rootView, cancelReportButton,
          helpReportButton, image, imageIcon, progressBar, reportAddress, reportCategory,
          snackbarlocation, synopsisContainerGroup, toolbar);
    }
    // id holds the value set just before the failing lookup, so the message names the first absent
    // view in field order. An id with no resource name makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
