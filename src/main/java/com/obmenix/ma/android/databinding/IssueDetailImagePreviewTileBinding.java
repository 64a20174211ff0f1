/*
 * Binds the issue_detail_image_preview_tile layout, a ConstraintLayout tile with a rounded preview
 * image, a cancel icon, a determinate progress bar with text, and an upload-error icon. inflate
 * creates the tree and hands it to bind. bind requires every child by id and returns a binding
 * only when all are present. The root also serves as previewImageContainer. A missing child causes
 * a NullPointerException naming the first absent id in lookup order.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.ma.android.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class IssueDetailImagePreviewTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialProgressBar determinateBar;

  @NonNull
  public final RoundedImageView previewImage;

  @NonNull
  public final ImageView previewImageCancel;

  @NonNull
  public final ConstraintLayout previewImageContainer;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView uploadError;

  private IssueDetailImagePreviewTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialProgressBar determinateBar, @NonNull RoundedImageView previewImage,
      @NonNull ImageView previewImageCancel, @NonNull ConstraintLayout previewImageContainer,
      @NonNull TextView progressText, @NonNull ImageView uploadError) {
    this.rootView = rootView;
    this.determinateBar = determinateBar;
    this.previewImage = previewImage;
    this.previewImageCancel = previewImageCancel;
    this.previewImageContainer = previewImageContainer;
    this.progressText = progressText;
    this.uploadError = uploadError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailImagePreviewTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailImagePreviewTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching. If attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.issue_detail_image_preview_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailImagePreviewTileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and a break from any of them jumps past the return to the
    // throw. For example, if preview_image is absent, preview_image_cancel is never searched for.
    missingId: {
      id = R.id.determinateBar;
      // A view under this id that is not a MaterialProgressBar fails the implicit cast with
      // ClassCastException, not with the missing-id exception.
      MaterialProgressBar determinateBar = rootView.findViewById(id);
      if (determinateBar == null) {
        break missingId;
      }

      id = R.id.preview_image;
      RoundedImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_image_cancel;
      ImageView previewImageCancel = rootView.findViewById(id);
      if (previewImageCancel == null) {
        break missingId;
      }

      // The cast runs after three successful lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout previewImageContainer = (ConstraintLayout) rootView;

      id = R.id.progressText;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // Unlike the other ids in this class, this one comes from the gov.kingsporttn.obmenix R
      // class.
      id = gov.kingsporttn.obmenix.R.id.uploadError;
      ImageView uploadError = rootView.findViewById(id);
      if (uploadError == null) {
        break missingId;
      }

      return new IssueDetailImagePreviewTileBinding((ConstraintLayout) rootView, determinateBar,
          previewImage, previewImageCancel, previewImageContainer, progressText, uploadError);
    }
    // id holds the value whose lookup returned null, which here is one of the five looked-up
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
