/*
 * Drives an image preview widget backed by an ImageCollection. It shows the current image, a
 * position indicator, previous, next and clear buttons, and camera and gallery buttons, and it
 * passes camera and gallery taps to a Listener. ButterKnife fills the view fields in the
 * constructor. Every change to the collection (navigating, deleting, or a failed load) is followed
 * by refresh(), which recomputes visibility, text and the shown image from the collection's
 * current index. Image display is handed to a MediaCaptureHelper, and the latest one is kept so
 * cancel() can stop it.
 */
package com.obmenix.ma.android.media;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import gov.kingsporttn.obmenix.R;

public class ImageViewerHelper {

  /**
   * Upload limit: once the collection holds this many images, the camera and gallery buttons are
   * hidden. The value is also inserted into the empty-state indicator text.
   */
  private static final long MAX_NUMBER_PIC_UPLOAD = 5;

  @BindView(com.obmenix.ma.android.R.id.photo_count_indicator)
  TextView photoCountIndicatorTextView;

  @BindView(com.facebook.R.id.image)
  ImageView imageView;

  @BindView(com.obmenix.ma.android.R.id.previous_media)
  ImageButton previousMediaButton;

  @BindView(com.obmenix.ma.android.R.id.next_media)
  ImageButton nextMediaButton;

  @BindView(R.id.clear_media)
  ImageButton clearMediaButton;

  @BindView(com.obmenix.ma.android.R.id.image_viewer_photo_btn)
  LinearLayout takePhotoButton;

  @BindView(com.obmenix.ma.android.R.id.image_viewer_gallery_btn)
  LinearLayout pickPhotoButton;

  @BindView(com.obmenix.ma.android.R.id.photo_max_indicator)
  TextView photoMaxIndicatorTextView;

  @BindView(com.obmenix.ma.android.R.id.image_container_preview)
  ViewGroup previewImageContainer;

  private ImageCollection imageCollection;
  private Listener listener;
  private View imageContainer;

  private MediaCaptureHelper mediaHelper;
  /**
   * The constructor overwrites this default; SHOW_WHEN_NON_EMPTY hides the preview container while
   * the collection is empty.
   */
  private PreviewMode previewMode = PreviewMode.SHOW_ALWAYS;

  public enum PreviewMode {SHOW_WHEN_NON_EMPTY, SHOW_ALWAYS}

  public ImageViewerHelper(View view, ImageCollection imageCollection, Listener listener,
      PreviewMode previewMode) {
    this.imageCollection = imageCollection;
    imageContainer = view;
    this.listener = listener;
    this.previewMode = previewMode;

    // Binding must finish before refresh() or any click handler runs, since they all use the
    // annotated view fields.
    ButterKnife.bind(this, view);
  }

  /**
   * Order matters: preview visibility is set first because setPhotoCountText chooses its format
   * string from isPreviewVisible().
   */
  public void refresh() {
    switch (previewMode) {
      case SHOW_WHEN_NON_EMPTY:
        setPreviewVisibility(!imageCollection.isEmpty());
        break;
      case SHOW_ALWAYS:
        setPreviewVisibility(true);
        break;
    }

    setPhotoCountText();
    toggleButtons();
    if (!imageCollection.isEmpty()) {
      loadImage();
    } else {
      setEmptyImageView();
    }
  }

  private void setPreviewVisibility(boolean visible) {
    int visibilityState = visible == true ? View.VISIBLE : View.GONE;
    previewImageContainer.setVisibility(visibilityState);
  }

  private boolean isPreviewVisible() {
    return previewImageContainer.getVisibility() == View.VISIBLE;
  }

  private void setPhotoCountText() {
    Resources res = imageView.getResources();
    String photoCountIndicatorText;
    if (imageCollection.isEmpty()) {
      photoCountIndicatorText = String
          .format(res.getString(com.obmenix.ma.android.R.string.rpt_photo_default_indicator),
              MAX_NUMBER_PIC_UPLOAD);
    } else {
      // The format depends on whether the preview is shown; with current index 0 of 3 images, the
      // count arguments are 1 and 3.
      String formatString = isPreviewVisible() ?
          res.getString(com.obmenix.ma.android.R.string.rpt_photo_count_indicator)
          :
          res.getString(com.obmenix.ma.android.R.string.rpt_photo_count_indicator_no_preview);

      photoCountIndicatorText = String
          .format(formatString, imageCollection.getImageIndex() + 1, imageCollection.size());
    }

    photoCountIndicatorTextView.setText(photoCountIndicatorText);
  }

  /**
   * INVISIBLE rather than GONE keeps each button's space in the layout. With index 0 of 1 image
   * both arrows are hidden; with index 1 of 3 both are shown.
   */
  private void toggleButtons() {
    previousMediaButton
        .setVisibility(imageCollection.getImageIndex() > 0 ? View.VISIBLE : View.INVISIBLE);
    nextMediaButton.setVisibility(
        imageCollection.getImageIndex() < imageCollection.size() - 1 ? View.VISIBLE
            : View.INVISIBLE);
    clearMediaButton.setVisibility(imageCollection.size() > 0 ? View.VISIBLE : View.INVISIBLE);
    // With five or more images, neither way of adding a picture is offered.
    if (imageCollection.size() >= MAX_NUMBER_PIC_UPLOAD) {
      takePhotoButton.setVisibility(View.INVISIBLE);
      pickPhotoButton.setVisibility(View.INVISIBLE);
    } else {
      takePhotoButton.setVisibility(View.VISIBLE);
      pickPhotoButton.setVisibility(View.VISIBLE);
    }
  }

  public void loadImage() {
    if (!imageCollection.isEmpty()) {
      MediaCaptureHelper.Builder builder = new MediaCaptureHelper.Builder();
      builder.context(imageView.getContext());
      builder.imageView(imageView);
      builder.viewToShow(imageContainer);
      builder.photoUri(imageCollection.getCurrentImagePath());
      // If the image cannot be shown, its path is removed from the collection and refresh() runs
      // again, which shows the new current image or the empty placeholder.
      builder.failureCallback((exception, uri) -> {
        imageCollection.removeImagePath(uri);
        refresh();
      });

      // Kept so that cancel() can stop this load.
      mediaHelper = builder.build();
      mediaHelper.setPic();
    }
  }

  public void cancel() {
    if (mediaHelper != null) {
      mediaHelper.cancel();
    }
    setEmptyImageView();
  }

  public void setEmptyImageView() {
    imageView.setImageDrawable(ContextCompat
        .getDrawable(imageView.getContext(), com.obmenix.ma.android.R.drawable.empty_image_view));
  }

  @OnClick(com.facebook.R.id.image)
  void onimageTakePhotoClicked() {
    // Tapping the image opens the camera only while there is nothing to display.
    if (imageCollection.isEmpty()) {
      listener.onCameraButtonClicked();
    }
  }

  @OnClick(com.obmenix.ma.android.R.id.image_viewer_photo_btn)
  void onTakePhotoClicked() {
    listener.onCameraButtonClicked();
  }

  @OnClick(com.obmenix.ma.android.R.id.image_viewer_gallery_btn)
  void onPickPhotoClicked() {
    listener.onGalleryButtonClicked();
  }

  @OnClick(com.obmenix.ma.android.R.id.next_media)
  void onNextPhotoClicked(View button) {
    if (imageCollection.getImageIndex() < imageCollection.size() - 1) {
      imageCollection.shiftImageViewed(1);
      refresh();
    } else {
      // At the last image the tap changes nothing except hiding this button.
      button.setVisibility(View.INVISIBLE);
    }
  }

  @OnClick(com.obmenix.ma.android.R.id.previous_media)
  void onPreviousPhotoClicked(View button) {
    if (imageCollection.getImageIndex() > 0) {
      imageCollection.shiftImageViewed(-1);
      refresh();
    } else {
      // At the first image the tap only hides this button.
      button.setVisibility(View.INVISIBLE);
    }
  }

  @OnClick(R.id.clear_media)
  void onClearMediaClicked() {
    // Deletion waits for confirmation: the Snackbar stays until it is dismissed, and only its
    // action removes the current image and refreshes the view.
    Snackbar.make(imageView, com.obmenix.ma.android.R.string.delete_image_message,
        Snackbar.LENGTH_INDEFINITE)
        .setAction("Yes", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            imageCollection.removeCurrentImagePath();
            refresh();
          }
        }).show();
  }

  public interface Listener {

    void onCameraButtonClicked();

    void onGalleryButtonClicked();

  }

}
