/*
 * Binds the image_container layout, an image viewer with a preview area, next, previous and clear
 * buttons, gallery and photo buttons, and two StyledTextView indicators. inflate produces the view
 * tree and passes it to bind. bind checks every required child in a fixed order and builds the
 * binding only when all of them exist. Because the root is a LinearLayout, it also doubles as
 * imageContainer. The first absent child stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.StyledTextView;

public final class ImageContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearMedia;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final RelativeLayout imageContainerPreview;

  @NonNull
  public final LinearLayout imageViewerGalleryBtn;

  @NonNull
  public final LinearLayout imageViewerPhotoBtn;

  @NonNull
  public final ImageButton nextMedia;

  @NonNull
  public final StyledTextView photoCountIndicator;

  @NonNull
  public final StyledTextView photoMaxIndicator;

  @NonNull
  public final ImageButton previousMedia;

  private ImageContainerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton clearMedia,
      @NonNull ImageView image, @NonNull LinearLayout imageContainer,
      @NonNull RelativeLayout imageContainerPreview, @NonNull LinearLayout imageViewerGalleryBtn,
      @NonNull LinearLayout imageViewerPhotoBtn, @NonNull ImageButton nextMedia,
      @NonNull StyledTextView photoCountIndicator, @NonNull StyledTextView photoMaxIndicator,
      @NonNull ImageButton previousMedia) {
    this.rootView = rootView;
    this.clearMedia = clearMedia;
    this.image = image;
    this.imageContainer = imageContainer;
    this.imageContainerPreview = imageContainerPreview;
    this.imageViewerGalleryBtn = imageViewerGalleryBtn;
    this.imageViewerPhotoBtn = imageViewerPhotoBtn;
    this.nextMedia = nextMedia;
    this.photoCountIndicator = photoCountIndicator;
    this.photoMaxIndicator = photoMaxIndicator;
    this.previousMedia = previousMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done
    // manually below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out on null, so a later view is never looked up once an earlier one is
    // missing.
    missingId: {
      // This id is read from gov.kingsporttn.obmenix.R, while most others here use
      // com.obmenix.ma.android.R.
      id = gov.kingsporttn.obmenix.R.id.clear_media;
      ImageButton clearMedia = rootView.findViewById(id);
      if (clearMedia == null) {
        break missingId;
      }

      // The image id comes from the com.facebook.R class. findViewById matches only the integer
      // value, so the layout's view must carry that same value.
      id = com.facebook.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Assigned by casting the root rather than by lookup. A root that is not a LinearLayout
      // throws ClassCastException here, after clear_media and image were already found.
      LinearLayout imageContainer = (LinearLayout) rootView;

      id = R.id.image_container_preview;
      RelativeLayout imageContainerPreview = rootView.findViewById(id);
      if (imageContainerPreview == null) {
        break missingId;
      }

      id = R.id.image_viewer_gallery_btn;
      LinearLayout imageViewerGalleryBtn = rootView.findViewById(id);
      if (imageViewerGalleryBtn == null) {
        break missingId;
      }

      id = R.id.image_viewer_photo_btn;
      LinearLayout imageViewerPhotoBtn = rootView.findViewById(id);
      if (imageViewerPhotoBtn == null) {
        break missingId;
      }

      id = R.id.next_media;
      ImageButton nextMedia = rootView.findViewById(id);
      if (nextMedia == null) {
        break missingId;
      }

      id = R.id.photo_count_indicator;
      // The local's declared type is the expected class. A view of another type under this id
      // throws ClassCastException instead of taking the missing-id path.
      StyledTextView photoCountIndicator = rootView.findViewById(id);
      if (photoCountIndicator == null) {
        break missingId;
      }

      id = R.id.photo_max_indicator;
      StyledTextView photoMaxIndicator = rootView.findViewById(id);
      if (photoMaxIndicator == null) {
        break missingId;
      }

      id = R.id.previous_media;
      ImageButton previousMedia = rootView.findViewById(id);
      if (previousMedia == null) {
        break missingId;
      }

      return new ImageContainerBinding((LinearLayout) rootView, clearMedia, image, imageContainer,
          imageContainerPreview, imageViewerGalleryBtn, imageViewerPhotoBtn, nextMedia,
          photoCountIndicator, photoMaxIndicator, previousMedia);
    }
    // Resolves the last id checked, which is the one that was missing, for example
    // photo_max_indicator if every earlier view was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
