/*
 * Binds the row_issuelist layout, whose root is a CardView, to typed public fields for the row's
 * texts, image views, status indicator and vote control. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds fifteen child views by id, takes the root itself as
 * issueListRow, and hands all of them to the private constructor. If any lookup returns null, bind
 * throws a NullPointerException with the resource name of the first missing view, so every field
 * of a constructed binding is set.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obmenix.base.R;

/**
 * A binding instance for the row_issuelist layout.
 *
 * Gives direct access to the views with an id inside the layout.
 */
public final class RowIssuelistBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as issueListRow.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView commentsButton;

  @NonNull
  public final ImageView crmButton;

  @NonNull
  public final TextView dateAndTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout divideLine;

  @NonNull
  public final ImageView icon;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same CardView.
   */
  @NonNull
  public final CardView issueListRow;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView primaryId;

  @NonNull
  public final ConstraintLayout rowIssBtn;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView statusIndicator;

  @NonNull
  public final TextView statusIndicatorText;

  @NonNull
  public final TextView summary;

  /**
   * voteButton and voteButtonWrapper are found independently; bind does not check that the button
   * sits inside the wrapper.
   */
  @NonNull
  public final CheckedTextView voteButton;

  @NonNull
  public final LinearLayout voteButtonWrapper;

  /**
   * Called only from bind once every lookup has succeeded; rootView and issueListRow receive the
   * same object.
   */
  private RowIssuelistBinding(@NonNull CardView rootView, @NonNull ImageView commentsButton,
      @NonNull ImageView crmButton, @NonNull TextView dateAndTime, @NonNull TextView description,
      @NonNull FrameLayout divideLine, @NonNull ImageView icon, @NonNull CardView issueListRow,
      @NonNull TextView location, @NonNull TextView primaryId,
      @NonNull ConstraintLayout rowIssBtn, @NonNull ImageView shareButton,
      @NonNull ImageView statusIndicator, @NonNull TextView statusIndicatorText,
      @NonNull TextView summary, @NonNull CheckedTextView voteButton,
      @NonNull LinearLayout voteButtonWrapper) {
    this.rootView = rootView;
    this.commentsButton = commentsButton;
    this.crmButton = crmButton;
    this.dateAndTime = dateAndTime;
    this.description = description;
    this.divideLine = divideLine;
    this.icon = icon;
    this.issueListRow = issueListRow;
    this.location = location;
    this.primaryId = primaryId;
    this.rowIssBtn = rowIssBtn;
    this.shareButton = shareButton;
    this.statusIndicator = statusIndicator;
    this.statusIndicatorText = statusIndicatorText;
    this.summary = summary;
    this.voteButton = voteButton;
    this.voteButtonWrapper = voteButtonWrapper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIssuelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the CardView root gets no layout params built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIssuelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the row's CardView rather than
    // the parent, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.row_issuelist, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIssuelistBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A null from any lookup breaks out of this block to the error path; the only way to finish
    // the block is by returning the binding.
    missingId: {
      // Each id is stored before its lookup, so after a break it names the view that was missing.
      // The lookup order decides which view is reported when several are missing: comments_button
      // is reported ahead of every later id.
      id = R.id.comments_button;
      ImageView commentsButton = rootView.findViewById(id);
      if (commentsButton == null) {
        break missingId;
      }

      id = R.id.crm_button;
      ImageView crmButton = rootView.findViewById(id);
      if (crmButton == null) {
        break missingId;
      }

      id = R.id.date_and_time;
      TextView dateAndTime = rootView.findViewById(id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divide_line;
      FrameLayout divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is left unchanged here; the cast
      // throws ClassCastException if the bound view is not a CardView.
      CardView issueListRow = (CardView) rootView;

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.primary_id;
      TextView primaryId = rootView.findViewById(id);
      if (primaryId == null) {
        break missingId;
      }

      id = R.id.row_iss_btn;
      ConstraintLayout rowIssBtn = rootView.findViewById(id);
      if (rowIssBtn == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      ImageView statusIndicator = rootView.findViewById(id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.status_indicator_text;
      TextView statusIndicatorText = rootView.findViewById(id);
      if (statusIndicatorText == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.vote_button;
      CheckedTextView voteButton = rootView.findViewById(id);
      if (voteButton == null) {
        break missingId;
      }

      id = R.id.vote_button_wrapper;
      LinearLayout voteButtonWrapper = rootView.findViewById(id);
      if (voteButtonWrapper == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so both CardView arguments refer to the
      // same view.
      return new RowIssuelistBinding((CardView) rootView, commentsButton, crmButton, dateAndTime,
          description, divideLine, icon, issueListRow, location, primaryId, rowIssBtn, shareButton,
          statusIndicator, statusIndicatorText, summary, voteButton, voteButtonWrapper);
    }
    // getResourceName gives the package:type/entry form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
