/*
 * Gives typed access to the views of the duplicates step layout: a container for listed issues
 * inside a scroll view, a warning text, and an included next-step button held as its own binding.
 * inflate builds the tree and passes its root to bind, which checks each id in order and throws a
 * NullPointerException naming the first one it cannot find. The binding holds no state beyond
 * these final references.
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

import com.obmenix.ma.android.R;

public final class FragmentStepDuplicatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * bind only finds this container and adds no children to it.
   */
  @NonNull
  public final LinearLayout duplicateIssueListContainer;

  @NonNull
  public final NextStepButtonBinding duplicateNextButton;

  @NonNull
  public final ScrollView rptDuplicateList;

  @NonNull
  public final TextView rptDuplicateWarning;

  private FragmentStepDuplicatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout duplicateIssueListContainer,
      @NonNull NextStepButtonBinding duplicateNextButton, @NonNull ScrollView rptDuplicateList,
      @NonNull TextView rptDuplicateWarning) {
    this.rootView = rootView;
    this.content = content;
    this.duplicateIssueListContainer = duplicateIssueListContainer;
    this.duplicateNextButton = duplicateNextButton;
    this.rptDuplicateList = rptDuplicateList;
    this.rptDuplicateWarning = rptDuplicateWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepDuplicatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepDuplicatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_duplicates, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepDuplicatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // content comes first because it needs no lookup; it is the root cast to ConstraintLayout,
      // and this throws a ClassCastException if the root is some other view.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = gov.kingsporttn.obmenix.R.id.duplicateIssueListContainer;
      LinearLayout duplicateIssueListContainer = rootView.findViewById(id);
      if (duplicateIssueListContainer == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.duplicateNextButton;
      // Only the outer included view is null-checked here; NextStepButtonBinding.bind then builds
      // the nested binding from it.
      View duplicateNextButton = rootView.findViewById(id);
      if (duplicateNextButton == null) {
        break missingId;
      }
      NextStepButtonBinding binding_duplicateNextButton = NextStepButtonBinding.bind(duplicateNextButton);

      id = R.id.rpt_duplicate_list;
      ScrollView rptDuplicateList = rootView.findViewById(id);
      if (rptDuplicateList == null) {
        break missingId;
      }

      id = R.id.rpt_duplicate_warning;
      TextView rptDuplicateWarning = rootView.findViewById(id);
      if (rptDuplicateWarning == null) {
        break missingId;
      }

      // rptDuplicateList and duplicateIssueListContainer are separate lookups, and bind does not
      // check that one sits inside the other.
      return new FragmentStepDuplicatesBinding((ConstraintLayout) rootView, content,
          duplicateIssueListContainer, binding_duplicateNextButton, rptDuplicateList,
          rptDuplicateWarning);
    }
    // The message names the resource of whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
