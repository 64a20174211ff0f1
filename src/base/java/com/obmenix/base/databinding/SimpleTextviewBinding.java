/*
 * Wraps the simple_textview layout, whose root is a single TextView, so the inflate overloads and
 * bind return a binding whose getRoot is that TextView. There are no child views to look up: bind
 * only checks for null and casts.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

/**
 * A binding instance for the simple_textview layout.
 *
 * The layout's root is a single TextView.
 */
public final class SimpleTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SimpleTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the TextView gets no layout params built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextviewBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of per-view lookups; it fails with the message
    // rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a TextView fails here with ClassCastException.
    return new SimpleTextviewBinding((TextView) rootView);
  }
}
