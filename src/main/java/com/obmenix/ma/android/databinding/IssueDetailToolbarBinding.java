/*
 * Binds the issue_detail_toolbar layout, whose root is a Toolbar, to typed references for its
 * image buttons, its CheckedTextView and its title text. inflate always ends in bind, which looks
 * up each child in order. The first missing child raises a NullPointerException naming its id, so
 * the private constructor receives only non-null references.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class IssueDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton issueDetailCrm;

  @NonNull
  public final ImageButton issueDetailFlag;

  @NonNull
  public final ImageButton issueDetailShare;

  @NonNull
  public final CheckedTextView issueDetailVote;

  @NonNull
  public final TextView title;

  /**
   * Same object as the root: bind casts the root rather than searching for a child with this id.
   */
  @NonNull
  public final Toolbar toolbarIssueDetail;

  private IssueDetailToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageButton issueDetailCrm,
      @NonNull ImageButton issueDetailFlag, @NonNull ImageButton issueDetailShare,
      @NonNull CheckedTextView issueDetailVote, @NonNull TextView title,
      @NonNull Toolbar toolbarIssueDetail) {
    this.rootView = rootView;
    this.issueDetailCrm = issueDetailCrm;
    this.issueDetailFlag = issueDetailFlag;
    this.issueDetailShare = issueDetailShare;
    this.issueDetailVote = issueDetailVote;
    this.title = title;
    this.toolbarIssueDetail = toolbarIssueDetail;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated Toolbar rather than the parent is returned;
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.issue_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.issue_detail_crm;
      ImageButton issueDetailCrm = rootView.findViewById(id);
      if (issueDetailCrm == null) {
        break missingId;
      }

      id = R.id.issue_detail_flag;
      ImageButton issueDetailFlag = rootView.findViewById(id);
      if (issueDetailFlag == null) {
        break missingId;
      }

      id = R.id.issue_detail_share;
      ImageButton issueDetailShare = rootView.findViewById(id);
      if (issueDetailShare == null) {
        break missingId;
      }

      id = R.id.issue_detail_vote;
      CheckedTextView issueDetailVote = rootView.findViewById(id);
      if (issueDetailVote == null) {
        break missingId;
      }

      // R.id.title is searched only under this toolbar's root, so a view with the same id
      // elsewhere in the screen is not picked up.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a Toolbar; any other root class fails here with ClassCastException, after
      // the five child lookups have passed.
      Toolbar toolbarIssueDetail = (Toolbar) rootView;

      return new IssueDetailToolbarBinding((Toolbar) rootView, issueDetailCrm, issueDetailFlag,
          issueDetailShare, issueDetailVote, title, toolbarIssueDetail);
    }
    // Reached only by a break, with id still holding the first failed lookup, whose resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
