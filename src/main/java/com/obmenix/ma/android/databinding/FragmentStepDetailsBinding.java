/*
 * Gives typed access to the views of the step-details layout, including a nested binding for the
 * next-step button that the layout includes. inflate builds the view tree and passes its root to
 * bind. bind looks up each required id in order and either returns an instance or throws a
 * NullPointerException naming the first missing id. Instances hold only the root and these final
 * references.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.obmenix.ma.android.R;

public final class FragmentStepDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView baseCard;

  @NonNull
  public final TextView baseMessages;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Holds a NextStepButtonBinding instead of a View; bind builds it from the included view it
   * finds by id.
   */
  @NonNull
  public final NextStepButtonBinding detailNextButton;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView instructions2;

  @NonNull
  public final LinearLayout reportForm;

  @NonNull
  public final ScrollView scrollView;

  private FragmentStepDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView baseCard, @NonNull TextView baseMessages,
      @NonNull ConstraintLayout content, @NonNull NextStepButtonBinding detailNextButton,
      @NonNull TextView instructions, @NonNull TextView instructions2,
      @NonNull LinearLayout reportForm, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.baseCard = baseCard;
    this.baseMessages = baseMessages;
    this.content = content;
    this.detailNextButton = detailNextButton;
    this.instructions = instructions;
    this.instructions2 = instructions2;
    this.reportForm = reportForm;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_details, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = gov.kingsporttn.obmenix.R.id.baseCard;
      MaterialCardView baseCard = rootView.findViewById(id);
      if (baseCard == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.baseMessages;
      TextView baseMessages = rootView.findViewById(id);
      if (baseMessages == null) {
        break missingId;
      }

      // content is the root itself, cast without a lookup, so it is the same object getRoot
      // returns.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = gov.kingsporttn.obmenix.R.id.detailNextButton;
      // The included view is found as a plain View and only then passed to
      // NextStepButtonBinding.bind; the null check here covers just that outer view, and any
      // exception from the nested bind propagates unchanged.
      View detailNextButton = rootView.findViewById(id);
      if (detailNextButton == null) {
        break missingId;
      }
      NextStepButtonBinding binding_detailNextButton = NextStepButtonBinding.bind(detailNextButton);

      id = R.id.instructions;
      TextView instructions = rootView.findViewById(id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.instructions2;
      TextView instructions2 = rootView.findViewById(id);
      if (instructions2 == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.report_form;
      LinearLayout reportForm = rootView.findViewById(id);
      if (reportForm == null) {
        break missingId;
      }

      id = com.facebook.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root goes in twice, as rootView and as
      // content.
      return new FragmentStepDetailsBinding((ConstraintLayout) rootView, baseCard, baseMessages,
          content, binding_detailNextButton, instructions, instructions2, reportForm, scrollView);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
