/*
 * Gives typed access to the views of the issue details map layout, whose root is a
 * ConstraintLayout. That root holds a barrier, a guideline, a map container, two header texts, a
 * rounded image and a directions button. Instances come from either inflate method, both of which
 * end in bind, or from bind on an existing root. bind looks up all seven views in a fixed order
 * and throws, naming the first one that is absent.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.ma.android.R;

public final class FragIssueDetailsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout dtlmapContainer;

  @NonNull
  public final TextView dtlmapHeaderText;

  @NonNull
  public final TextView dtlmapHeaderText2;

  @NonNull
  public final RoundedImageView dtlmapImageView;

  @NonNull
  public final Button getDirectionsButton;

  @NonNull
  public final Guideline guideline;

  /**
   * Private so that only bind creates instances, and only after all seven views were found.
   */
  private FragIssueDetailsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FrameLayout dtlmapContainer,
      @NonNull TextView dtlmapHeaderText, @NonNull TextView dtlmapHeaderText2,
      @NonNull RoundedImageView dtlmapImageView, @NonNull Button getDirectionsButton,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dtlmapContainer = dtlmapContainer;
    this.dtlmapHeaderText = dtlmapHeaderText;
    this.dtlmapHeaderText2 = dtlmapHeaderText2;
    this.dtlmapImageView = dtlmapImageView;
    this.getDirectionsButton = getDirectionsButton;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragIssueDetailsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached, and its layout params are not built
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragIssueDetailsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than the parent, so bind below receives the
    // layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.frag_issue_details_map, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout, because the final cast to that type would otherwise
   * throw.
   */
  @NonNull
  public static FragIssueDetailsMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Barrier and Guideline are helper views for constraints, but they still carry ids, so they
      // are found and null-checked like any widget.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.dtlmap_container;
      FrameLayout dtlmapContainer = rootView.findViewById(id);
      if (dtlmapContainer == null) {
        break missingId;
      }

      // The header, image and button ids come from a second R class, while the barrier, container
      // and guideline ids come from this package's R class; each must match the id used in the
      // layout.
      id = gov.kingsporttn.obmenix.R.id.dtlmap_header_text;
      TextView dtlmapHeaderText = rootView.findViewById(id);
      if (dtlmapHeaderText == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.dtlmap_header_text2;
      TextView dtlmapHeaderText2 = rootView.findViewById(id);
      if (dtlmapHeaderText2 == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.dtlmap_imageView;
      RoundedImageView dtlmapImageView = rootView.findViewById(id);
      if (dtlmapImageView == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.get_directions_button;
      Button getDirectionsButton = rootView.findViewById(id);
      if (getDirectionsButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the argument order must match the constructor's
      // parameters, since the two header texts share a type.
      return new FragIssueDetailsMapBinding((ConstraintLayout) rootView, barrier, dtlmapContainer,
          dtlmapHeaderText, dtlmapHeaderText2, dtlmapImageView, getDirectionsButton, guideline);
    }
    // id still holds the value set just before the failing lookup, so the message names, for
    // example, get_directions_button when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
