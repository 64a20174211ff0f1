/*
 * Binds the content_report layout, whose ConstraintLayout root contains a ReportStepper. The
 * inflate overloads defer to bind. bind requires the stepper to be found by id and exposes the
 * root both through getRoot and as reportSteps. If the stepper is missing, bind throws a
 * NullPointerException carrying its resource name.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.report.ReportStepper;

public final class ContentReportBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportStepper reportStepperPager;

  /**
   * Same object as the root, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout reportSteps;

  private ContentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportStepper reportStepperPager, @NonNull ConstraintLayout reportSteps) {
    this.rootView = rootView;
    this.reportStepperPager = reportStepperPager;
    this.reportSteps = reportSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_report, parent, false);
    // A true value requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resolved through the fully qualified R class, while the layout is inflated from this
      // module's R; the lookup succeeds only if this id is present in that layout.
      id = gov.kingsporttn.obmenix.R.id.reportStepperPager;
      ReportStepper reportStepperPager = rootView.findViewById(id);
      if (reportStepperPager == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout root is a ConstraintLayout.
      ConstraintLayout reportSteps = (ConstraintLayout) rootView;

      return new ContentReportBinding((ConstraintLayout) rootView, reportStepperPager, reportSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
