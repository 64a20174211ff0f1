/*
 * Binds the activity_membership layout, whose root is a ConstraintLayout, to two typed fields: the
 * membershipList LinearLayout and the title TextView. The inflate overloads inflate the layout and
 * pass its root to bind. bind either finds both views by id and builds the binding, or throws a
 * NullPointerException naming the first view it cannot find.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

/**
 * A binding instance for the activity_membership layout.
 *
 * Gives direct access to the views with an id inside the layout.
 */
public final class ActivityMembershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout membershipList;

  @NonNull
  public final TextView title;

  private ActivityMembershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout membershipList, @NonNull TextView title) {
    this.rootView = rootView;
    this.membershipList = membershipList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens below and needs a non-null
    // parent, so that bind gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // membershipList is looked up before title, so if both are absent the error names
    // membershipList.
    missingId: {
      id = R.id.membershipList;
      LinearLayout membershipList = rootView.findViewById(id);
      if (membershipList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the bound
      // view is not a ConstraintLayout.
      return new ActivityMembershipBinding((ConstraintLayout) rootView, membershipList, title);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
