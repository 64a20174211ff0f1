/*
 * Binds the comment form layout to typed fields: its text field, add and status-change buttons,
 * camera button, attachment preview strip and status-change display. inflate builds the
 * comment_form_alt tree and passes the root to bind. bind looks up each required child in field
 * order and either returns a fully populated binding or throws naming the first missing id. The
 * root must be a ConstraintLayout, because getRoot returns it and it is also exposed as
 * commentSectionContainer. Two fields therefore point at the same view.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class CommentFormAltBinding implements ViewBinding {
  /**
   * Same object as commentSectionContainer once bind has run.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar buttonProgressBar;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final ConstraintLayout commentSectionContainer;

  @NonNull
  public final Button dtlAddcommentBtn;

  @NonNull
  public final EditText dtlAddcommentEditext;

  @NonNull
  public final LinearLayout issueDetailAttachmentPreview;

  /**
   * Found by its own id, not derived from issueDetailAttachmentPreview, so each of the two needs a
   * matching view in the layout.
   */
  @NonNull
  public final HorizontalScrollView issueDetailAttachmentPreviewContainer;

  @NonNull
  public final Button statusChangeButton;

  @NonNull
  public final LinearLayout statusChangeDisplay;

  @NonNull
  public final ImageView statusChangeDisplayCancel;

  @NonNull
  public final ImageView statusChangeDisplayIndicator;

  @NonNull
  public final TextView statusChangeDisplayText;

  /**
   * Private, so bindings only come from bind after all eleven lookups have succeeded.
   */
  private CommentFormAltBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar buttonProgressBar, @NonNull ImageButton cameraButton,
      @NonNull ConstraintLayout commentSectionContainer, @NonNull Button dtlAddcommentBtn,
      @NonNull EditText dtlAddcommentEditext, @NonNull LinearLayout issueDetailAttachmentPreview,
      @NonNull HorizontalScrollView issueDetailAttachmentPreviewContainer,
      @NonNull Button statusChangeButton, @NonNull LinearLayout statusChangeDisplay,
      @NonNull ImageView statusChangeDisplayCancel, @NonNull ImageView statusChangeDisplayIndicator,
      @NonNull TextView statusChangeDisplayText) {
    this.rootView = rootView;
    this.buttonProgressBar = buttonProgressBar;
    this.cameraButton = cameraButton;
    this.commentSectionContainer = commentSectionContainer;
    this.dtlAddcommentBtn = dtlAddcommentBtn;
    this.dtlAddcommentEditext = dtlAddcommentEditext;
    this.issueDetailAttachmentPreview = issueDetailAttachmentPreview;
    this.issueDetailAttachmentPreviewContainer = issueDetailAttachmentPreviewContainer;
    this.statusChangeButton = statusChangeButton;
    this.statusChangeDisplay = statusChangeDisplay;
    this.statusChangeDisplayCancel = statusChangeDisplayCancel;
    this.statusChangeDisplayIndicator = statusChangeDisplayIndicator;
    this.statusChangeDisplayText = statusChangeDisplayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentFormAltBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the form's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFormAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so bind always sees the form's own root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.comment_form_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentFormAltBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = gov.kingsporttn.obmenix.R.id.button_progress_bar;
      ProgressBar buttonProgressBar = rootView.findViewById(id);
      if (buttonProgressBar == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.camera_button;
      ImageButton cameraButton = rootView.findViewById(id);
      if (cameraButton == null) {
        break missingId;
      }

      // The root is reused for this field instead of being looked up. A root of another type
      // throws ClassCastException here, before any later id is checked.
      ConstraintLayout commentSectionContainer = (ConstraintLayout) rootView;

      id = gov.kingsporttn.obmenix.R.id.dtl_addcomment_btn;
      Button dtlAddcommentBtn = rootView.findViewById(id);
      if (dtlAddcommentBtn == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.dtl_addcomment_editext;
      EditText dtlAddcommentEditext = rootView.findViewById(id);
      if (dtlAddcommentEditext == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.issue_detail_attachment_preview;
      LinearLayout issueDetailAttachmentPreview = rootView.findViewById(id);
      if (issueDetailAttachmentPreview == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.issue_detail_attachment_preview_container;
      HorizontalScrollView issueDetailAttachmentPreviewContainer = rootView.findViewById(id);
      if (issueDetailAttachmentPreviewContainer == null) {
        break missingId;
      }

      // The status-change views from here on are all required as well. A layout without them fails
      // binding even when the comment field and buttons above are present.
      id = gov.kingsporttn.obmenix.R.id.status_change_button;
      Button statusChangeButton = rootView.findViewById(id);
      if (statusChangeButton == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.status_change_display;
      LinearLayout statusChangeDisplay = rootView.findViewById(id);
      if (statusChangeDisplay == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.status_change_display_cancel;
      ImageView statusChangeDisplayCancel = rootView.findViewById(id);
      if (statusChangeDisplayCancel == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.status_change_display_indicator;
      ImageView statusChangeDisplayIndicator = rootView.findViewById(id);
      if (statusChangeDisplayIndicator == null) {
        break missingId;
      }

      // Last lookup, so reaching the constructor means every looked-up child is non-null.
      id = gov.kingsporttn.obmenix.R.id.status_change_display_text;
      TextView statusChangeDisplayText = rootView.findViewById(id);
      if (statusChangeDisplayText == null) {
        break missingId;
      }

      return new CommentFormAltBinding((ConstraintLayout) rootView, buttonProgressBar, cameraButton,
          commentSectionContainer, dtlAddcommentBtn, dtlAddcommentEditext,
          issueDetailAttachmentPreview, issueDetailAttachmentPreviewContainer, statusChangeButton,
          statusChangeDisplay, statusChangeDisplayCancel, statusChangeDisplayIndicator,
          statusChangeDisplayText);
    }
    // id still holds the id of the lookup that returned null. For example, a missing camera_button
    // is reported even when later views are also missing. An id with no resource name makes
    // getResourceName throw Resources.NotFoundException instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
