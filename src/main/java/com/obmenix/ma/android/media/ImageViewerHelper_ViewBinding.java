/*
 * Connects an ImageViewerHelper to its layout. The constructor finds each required view under the
 * source view, casts it into the matching field on the target, and attaches debounced click
 * listeners that call the target's handler methods. Lookup throws if a required view is missing or
 * has the wrong type, and the quoted field and method names appear in that message. unbind()
 * undoes all of this by nulling the target's view fields and detaching every listener, and it may
 * run only once.
 */
package com.obmenix.ma.android.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class ImageViewerHelper_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and cleared by unbind(); a null value marks the binding as released.
   */
  private ImageViewerHelper target;

  /**
   * The clickable views are held here so that unbind() can remove their listeners after the
   * target's fields have been nulled.
   */
  private View imageViewClick;
  private View previousMediaClick;
  private View nextMediaClick;
  private View clearMediaClick;
  private View takePhotoClick;
  private View pickPhotoClick;

  public ImageViewerHelper_ViewBinding(ImageViewerHelper target, View source) {
    this.target = target;

    target.photoCountIndicatorTextView = Utils
        .findRequiredViewAsType(source, R.id.photo_count_indicator,
            "field 'photoCountIndicatorTextView'", TextView.class);

    View imageViewFound = Utils
        .findRequiredView(source, com.facebook.R.id.image,
            "field 'imageView' and method 'onimageTakePhotoClicked'");
    target.imageView = Utils
        .castView(imageViewFound, com.facebook.R.id.image, "field 'imageView'", ImageView.class);
    imageViewClick = imageViewFound;
    // DebouncingOnClickListener collapses rapid repeated taps into a single handler call.
    imageViewFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onimageTakePhotoClicked();
      }
    });

    View previousFound = Utils.findRequiredView(source, R.id.previous_media,
        "field 'previousMediaButton' and method 'onPreviousPhotoClicked'");
    target.previousMediaButton = Utils
        .castView(previousFound, R.id.previous_media, "field 'previousMediaButton'", ImageButton.class);
    previousMediaClick = previousFound;
    previousFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the handler can hide this button when there is no
        // earlier image.
        target.onPreviousPhotoClicked(p0);
      }
    });

    View nextFound = Utils.findRequiredView(source, R.id.next_media,
        "field 'nextMediaButton' and method 'onNextPhotoClicked'");
    target.nextMediaButton = Utils
        .castView(nextFound, R.id.next_media, "field 'nextMediaButton'", ImageButton.class);
    nextMediaClick = nextFound;
    nextFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPhotoClicked(p0);
      }
    });

    // This id comes from a different R class than most of the other views, matching the annotation
    // on clearMediaButton.
    View clearFound = Utils.findRequiredView(source, gov.kingsporttn.obmenix.R.id.clear_media,
        "field 'clearMediaButton' and method 'onClearMediaClicked'");
    target.clearMediaButton = Utils
        .castView(clearFound, gov.kingsporttn.obmenix.R.id.clear_media, "field 'clearMediaButton'",
            ImageButton.class);
    clearMediaClick = clearFound;
    clearFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearMediaClicked();
      }
    });

    View takePhotoFound = Utils.findRequiredView(source, R.id.image_viewer_photo_btn,
        "field 'takePhotoButton' and method 'onTakePhotoClicked'");
    target.takePhotoButton = Utils
        .castView(takePhotoFound, R.id.image_viewer_photo_btn, "field 'takePhotoButton'",
            LinearLayout.class);
    takePhotoClick = takePhotoFound;
    takePhotoFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClicked();
      }
    });

    View pickPhotoFound = Utils.findRequiredView(source, R.id.image_viewer_gallery_btn,
        "field 'pickPhotoButton' and method 'onPickPhotoClicked'");
    target.pickPhotoButton = Utils
        .castView(pickPhotoFound, R.id.image_viewer_gallery_btn, "field 'pickPhotoButton'",
            LinearLayout.class);
    pickPhotoClick = pickPhotoFound;
    pickPhotoFound.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickPhotoClicked();
      }
    });

    // The max indicator and the preview container get no click listener; they are only assigned to
    // fields.
    target.photoMaxIndicatorTextView = Utils
        .findRequiredViewAsType(source, R.id.photo_max_indicator,
            "field 'photoMaxIndicatorTextView'", TextView.class);

    target.previewImageContainer = Utils
        .findRequiredViewAsType(source, R.id.image_container_preview,
            "field 'previewImageContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ImageViewerHelper target = this.target;
    // A second unbind() fails here instead of dereferencing click views that were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that the check above catches any repeated call.
    this.target = null;

    target.photoCountIndicatorTextView = null;
    target.imageView = null;
    target.previousMediaButton = null;
    target.nextMediaButton = null;
    target.clearMediaButton = null;
    target.takePhotoButton = null;
    target.pickPhotoButton = null;
    target.photoMaxIndicatorTextView = null;
    target.previewImageContainer = null;

    // Detaching the listeners drops the anonymous classes' reference to the target, so the views
    // no longer keep the helper reachable.
    imageViewClick.setOnClickListener(null);
    imageViewClick = null;
    previousMediaClick.setOnClickListener(null);
    previousMediaClick = null;
    nextMediaClick.setOnClickListener(null);
    nextMediaClick = null;
    clearMediaClick.setOnClickListener(null);
    clearMediaClick = null;
    takePhotoClick.setOnClickListener(null);
    takePhotoClick = null;
    pickPhotoClick.setOnClickListener(null);
    pickPhotoClick = null;
  }
}
