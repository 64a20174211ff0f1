/*
 * Holds typed references to the views of the fragment_step_images layout, so callers can reach
 * them without repeated lookups. Both inflate methods inflate the layout and pass the root to
 * bind, which looks up each required child by id and builds the instance. bind can also wrap a
 * view tree that was inflated elsewhere. The fields are final and set once, so a binding stays
 * tied to one view tree. The lookup stops at the first absent view and throws a
 * NullPointerException that names that view's resource.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class FragmentStepImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImageIcon;

  @NonNull
  public final TextView addImagePrompt;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NextStepButtonBinding imageNextButton;

  @NonNull
  public final TextView reportStepperGalleryButton;

  @NonNull
  public final TextView textNextButton;

  @NonNull
  public final TextView uploadingStatus;

  private FragmentStepImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImageIcon, @NonNull TextView addImagePrompt,
      @NonNull ConstraintLayout content, @NonNull NextStepButtonBinding imageNextButton,
      @NonNull TextView reportStepperGalleryButton, @NonNull TextView textNextButton,
      @NonNull TextView uploadingStatus) {
    this.rootView = rootView;
    this.addImageIcon = addImageIcon;
    this.addImagePrompt = addImagePrompt;
    this.content = content;
    this.imageNextButton = imageNextButton;
    this.reportStepperGalleryButton = reportStepperGalleryButton;
    this.textNextButton = textNextButton;
    this.uploadingStatus = uploadingStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. Passing
    // parent still lets the inflater build fitting layout params. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_step_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepImagesBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block, skips the return and reaches the throw. For example, if
    // add_image_icon is found but add_image_prompt is not, id still holds add_image_prompt's value
    // and the message names it.
    missingId: {
      id = gov.kingsporttn.obmenix.R.id.add_image_icon;
      ImageView addImageIcon = rootView.findViewById(id);
      if (addImageIcon == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.add_image_prompt;
      TextView addImagePrompt = rootView.findViewById(id);
      if (addImagePrompt == null) {
        break missingId;
      }

      // The root itself serves as content. The cast throws ClassCastException if the bound view is
      // not a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = gov.kingsporttn.obmenix.R.id.imageNextButton;
      View imageNextButton = rootView.findViewById(id);
      if (imageNextButton == null) {
        break missingId;
      }
      // The view found under imageNextButton is wrapped in its own nested binding instead of being
      // stored directly.
      NextStepButtonBinding binding_imageNextButton = NextStepButtonBinding.bind(imageNextButton);

      id = gov.kingsporttn.obmenix.R.id.reportStepperGalleryButton;
      TextView reportStepperGalleryButton = rootView.findViewById(id);
      if (reportStepperGalleryButton == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.textNextButton;
      TextView textNextButton = rootView.findViewById(id);
      if (textNextButton == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.uploadingStatus;
      TextView uploadingStatus = rootView.findViewById(id);
      if (uploadingStatus == null) {
        break missingId;
      }

      return new FragmentStepImagesBinding((ConstraintLayout) rootView, addImageIcon, addImagePrompt,
          content, binding_imageNextButton, reportStepperGalleryButton, textNextButton,
          uploadingStatus);
    }
    // Converts the numeric id into its full resource name for the message. Only the first missing
    // view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
