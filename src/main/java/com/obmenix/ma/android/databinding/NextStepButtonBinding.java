/*
 * Wraps the next_step_button layout, whose root view is a Button, as a ViewBinding. Both inflate
 * overloads build the view and then hand it to bind, which wraps it. getRoot returns that same
 * Button.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class NextStepButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private NextStepButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static NextStepButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextStepButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. The inflater then returns the
    // button itself rather than the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.next_step_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextStepButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the layout's root to be a Button; any other root throws ClassCastException.
    return new NextStepButtonBinding((Button) rootView);
  }
}
