/*
 * Holds typed references to the views of the comment_form layout, so callers can reach the comment
 * field, the submit button, the tabs, the attachment preview and the status-change widgets without
 * repeating lookups. Both inflate overloads lead into bind. bind looks up each required view by
 * id, stops at the first one it cannot find and throws with that id's resource name. If every view
 * is found, bind hands them all to the private constructor. The root must be a ConstraintLayout,
 * and that same root object is also exposed as commentSectionContainer.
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

/**
 * Every public field is set once in the constructor and is non-null afterwards, because bind
 * throws rather than build a partial binding.
 */
public final class CommentFormBinding implements ViewBinding {
  /**
   * Backing value for getRoot. It is the same object that bind stores in commentSectionContainer.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar buttonProgressBar;

  @NonNull
  public final ImageButton cameraButton;

  /**
   * Not looked up by id. bind assigns the root view itself here, so this field and getRoot() refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout commentSectionContainer;

  @NonNull
  public final LinearLayout commentTypeTabs;

  @NonNull
  public final Button dtlAddcommentBtn;

  @NonNull
  public final EditText dtlAddcommentEditext;

  @NonNull
  public final Button internalCommentTab;

  @NonNull
  public final LinearLayout issueDetailAttachmentPreview;

  @NonNull
  public final HorizontalScrollView issueDetailAttachmentPreviewContainer;

  @NonNull
  public final ProgressBar progressBarComments;

  @NonNull
  public final Button publicCommentTab;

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
   * Private, so only this class can create instances; within it, only bind does so, after every
   * lookup has returned a view.
   */
  private CommentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar buttonProgressBar, @NonNull ImageButton cameraButton,
      @NonNull ConstraintLayout commentSectionContainer, @NonNull LinearLayout commentTypeTabs,
      @NonNull Button dtlAddcommentBtn, @NonNull EditText dtlAddcommentEditext,
      @NonNull Button internalCommentTab, @NonNull LinearLayout issueDetailAttachmentPreview,
      @NonNull HorizontalScrollView issueDetailAttachmentPreviewContainer,
      @NonNull ProgressBar progressBarComments, @NonNull Button publicCommentTab,
      @NonNull Button statusChangeButton, @NonNull LinearLayout statusChangeDisplay,
      @NonNull ImageView statusChangeDisplayCancel, @NonNull ImageView statusChangeDisplayIndicator,
      @NonNull TextView statusChangeDisplayText) {
    this.rootView = rootView;
    this.buttonProgressBar = buttonProgressBar;
    this.cameraButton = cameraButton;
    this.commentSectionContainer = commentSectionContainer;
    this.commentTypeTabs = commentTypeTabs;
    this.dtlAddcommentBtn = dtlAddcommentBtn;
    this.dtlAddcommentEditext = dtlAddcommentEditext;
    this.internalCommentTab = internalCommentTab;
    this.issueDetailAttachmentPreview = issueDetailAttachmentPreview;
    this.issueDetailAttachmentPreviewContainer = issueDetailAttachmentPreviewContainer;
    this.progressBarComments = progressBarComments;
    this.publicCommentTab = publicCommentTab;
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
  public static CommentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; attaching
    // is done by hand below, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.comment_form, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentFormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was
    // missing, which the message below reports.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw. The
    // checks run in field order, so only the first absent view is reported even if several are
    // missing.
    missingId: {
      // Most ids here come from the gov.kingsporttn.obmenix R class, while progressBarComments
      // and the layout use this module's R. Both must resolve to ids present in the inflated
      // layout.
      id = gov.kingsporttn.obmenix.R.id.button_progress_bar;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view with this id but an unrelated class fails with ClassCastException rather
      // than returning null.
      ProgressBar buttonProgressBar = rootView.findViewById(id);
      if (buttonProgressBar == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.camera_button;
      ImageButton cameraButton = rootView.findViewById(id);
      if (cameraButton == null) {
        break missingId;
      }

      // No lookup here. The root doubles as the section container, and this cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout commentSectionContainer = (ConstraintLayout) rootView;

      id = gov.kingsporttn.obmenix.R.id.comment_type_tabs;
      LinearLayout commentTypeTabs = rootView.findViewById(id);
      if (commentTypeTabs == null) {
        break missingId;
      }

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

      id = gov.kingsporttn.obmenix.R.id.internal_comment_tab;
      Button internalCommentTab = rootView.findViewById(id);
      if (internalCommentTab == null) {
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

      id = R.id.progressBarComments;
      ProgressBar progressBarComments = rootView.findViewById(id);
      if (progressBarComments == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.public_comment_tab;
      Button publicCommentTab = rootView.findViewById(id);
      if (publicCommentTab == null) {
        break missingId;
      }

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

      id = gov.kingsporttn.obmenix.R.id.status_change_display_text;
      TextView statusChangeDisplayText = rootView.findViewById(id);
      if (statusChangeDisplayText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have found their views. The root is passed twice:
      // once as rootView and once as commentSectionContainer.
      return new CommentFormBinding((ConstraintLayout) rootView, buttonProgressBar, cameraButton,
          commentSectionContainer, commentTypeTabs, dtlAddcommentBtn, dtlAddcommentEditext,
          internalCommentTab, issueDetailAttachmentPreview,
          issueDetailAttachmentPreviewContainer, progressBarComments, publicCommentTab,
          statusChangeButton, statusChangeDisplay, statusChangeDisplayCancel,
          statusChangeDisplayIndicator, statusChangeDisplayText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of showing a bare integer. If the id is unknown to these resources,
    // this call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding in this case, only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
