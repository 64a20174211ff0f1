/*
 * Holds typed references to the views of the issue details layout, so callers reach each widget
 * through a field instead of looking it up by id. Callers get an instance by inflating the layout
 * through either inflate method or by passing an already inflated root to bind, and both inflate
 * paths end in bind. bind looks up every required view under the root in a fixed order. It then
 * either builds the binding from all of them or throws, naming the first id it could not find. The
 * root must be a LinearLayout, which also fills the snackbarlocation field.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.StyledTextView;

public final class FragIssueDetailsBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; bind casts the given view to LinearLayout, so
   * a root of any other type fails there with a ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar buttonProgressBar;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final ConstraintLayout commentSectionContainer;

  @NonNull
  public final LinearLayout commentTypeTabs;

  @NonNull
  public final Button dtlAddcommentBtn;

  @NonNull
  public final EditText dtlAddcommentEditext;

  @NonNull
  public final LinearLayout dtlCommentsContainer;

  @NonNull
  public final StyledTextView dtlCommentsHeaderTxt;

  @NonNull
  public final LinearLayout dtlRptScreen;

  @NonNull
  public final Button internalCommentTab;

  @NonNull
  public final LinearLayout issueDetailAttachmentPreview;

  @NonNull
  public final HorizontalScrollView issueDetailAttachmentPreviewContainer;

  @NonNull
  public final ImageView noCommentImage;

  @NonNull
  public final ConstraintLayout noCommentsView;

  @NonNull
  public final Button publicCommentTab;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Not a separate child view: bind assigns the root itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout snackbarlocation;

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
   * Private so that bind is the only way to build an instance; bind has already checked every
   * argument for null, and each is stored unchanged.
   */
  private FragIssueDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar buttonProgressBar, @NonNull ImageButton cameraButton,
      @NonNull ConstraintLayout commentSectionContainer, @NonNull LinearLayout commentTypeTabs,
      @NonNull Button dtlAddcommentBtn, @NonNull EditText dtlAddcommentEditext,
      @NonNull LinearLayout dtlCommentsContainer, @NonNull StyledTextView dtlCommentsHeaderTxt,
      @NonNull LinearLayout dtlRptScreen, @NonNull Button internalCommentTab,
      @NonNull LinearLayout issueDetailAttachmentPreview,
      @NonNull HorizontalScrollView issueDetailAttachmentPreviewContainer,
      @NonNull ImageView noCommentImage, @NonNull ConstraintLayout noCommentsView,
      @NonNull Button publicCommentTab, @NonNull ScrollView scrollView,
      @NonNull LinearLayout snackbarlocation, @NonNull Button statusChangeButton,
      @NonNull LinearLayout statusChangeDisplay, @NonNull ImageView statusChangeDisplayCancel,
      @NonNull ImageView statusChangeDisplayIndicator, @NonNull TextView statusChangeDisplayText) {
    this.rootView = rootView;
    this.buttonProgressBar = buttonProgressBar;
    this.cameraButton = cameraButton;
    this.commentSectionContainer = commentSectionContainer;
    this.commentTypeTabs = commentTypeTabs;
    this.dtlAddcommentBtn = dtlAddcommentBtn;
    this.dtlAddcommentEditext = dtlAddcommentEditext;
    this.dtlCommentsContainer = dtlCommentsContainer;
    this.dtlCommentsHeaderTxt = dtlCommentsHeaderTxt;
    this.dtlRptScreen = dtlRptScreen;
    this.internalCommentTab = internalCommentTab;
    this.issueDetailAttachmentPreview = issueDetailAttachmentPreview;
    this.issueDetailAttachmentPreviewContainer = issueDetailAttachmentPreviewContainer;
    this.noCommentImage = noCommentImage;
    this.noCommentsView = noCommentsView;
    this.publicCommentTab = publicCommentTab;
    this.scrollView = scrollView;
    this.snackbarlocation = snackbarlocation;
    this.statusChangeButton = statusChangeButton;
    this.statusChangeDisplay = statusChangeDisplay;
    this.statusChangeDisplayCancel = statusChangeDisplayCancel;
    this.statusChangeDisplayIndicator = statusChangeDisplayIndicator;
    this.statusChangeDisplayText = statusChangeDisplayText;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, which is what a host adds to or shows
   * on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must attach it.
   */
  @NonNull
  public static FragIssueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragIssueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params that suit that parent without
    // attaching. inflate therefore returns the new root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.frag_issue_details, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated, such as one produced by inflate, and never inflates
   * anything itself; every field it fills must be present under rootView.
   */
  @NonNull
  public static FragIssueDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next. A break skips the return, so the throw
    // below runs only when some view is missing.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; if
      // the progress bar and the camera button were both absent, only the progress bar id would be
      // reported.
      id = gov.kingsporttn.obmenix.R.id.button_progress_bar;
      // findViewById infers its type from the variable, so a view that has this id but a different
      // class fails with a ClassCastException rather than taking the missing-view path.
      ProgressBar buttonProgressBar = rootView.findViewById(id);
      if (buttonProgressBar == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.camera_button;
      ImageButton cameraButton = rootView.findViewById(id);
      if (cameraButton == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.comment_section_container;
      ConstraintLayout commentSectionContainer = rootView.findViewById(id);
      if (commentSectionContainer == null) {
        break missingId;
      }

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

      id = gov.kingsporttn.obmenix.R.id.dtl_comments_container;
      LinearLayout dtlCommentsContainer = rootView.findViewById(id);
      if (dtlCommentsContainer == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.dtl_comments_header_txt;
      StyledTextView dtlCommentsHeaderTxt = rootView.findViewById(id);
      if (dtlCommentsHeaderTxt == null) {
        break missingId;
      }

      // This id and the no_comment_image id come from this package's R class, while the rest come
      // from a second R class; whichever class supplies it, the value must match the id in the
      // inflated layout or the lookup returns null.
      id = R.id.dtl_rpt_screen;
      LinearLayout dtlRptScreen = rootView.findViewById(id);
      if (dtlRptScreen == null) {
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

      id = R.id.no_comment_image;
      ImageView noCommentImage = rootView.findViewById(id);
      if (noCommentImage == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.no_comments_view;
      ConstraintLayout noCommentsView = rootView.findViewById(id);
      if (noCommentsView == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.public_comment_tab;
      Button publicCommentTab = rootView.findViewById(id);
      if (publicCommentTab == null) {
        break missingId;
      }

      // This id comes from an R class outside the app's own packages, so the layout must use that
      // same id value for the scroll view to be found.
      id = com.facebook.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Cast rather than looked up, so it needs no null check and can never send control to the
      // missing-view path.
      LinearLayout snackbarlocation = (LinearLayout) rootView;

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

      // Reached only when all twenty-one lookups succeeded; arguments must follow the
      // constructor's parameter order exactly, because many share a type and a swap would still
      // compile.
      return new FragIssueDetailsBinding((LinearLayout) rootView, buttonProgressBar,
          cameraButton, commentSectionContainer, commentTypeTabs, dtlAddcommentBtn,
          dtlAddcommentEditext, dtlCommentsContainer, dtlCommentsHeaderTxt, dtlRptScreen,
          internalCommentTab, issueDetailAttachmentPreview, issueDetailAttachmentPreviewContainer,
          noCommentImage, noCommentsView, publicCommentTab, scrollView, snackbarlocation,
          statusChangeButton, statusChangeDisplay, statusChangeDisplayCancel,
          statusChangeDisplayIndicator, statusChangeDisplayText);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, so
    // the message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view fails here, at bind time, instead of later at the
    // first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
