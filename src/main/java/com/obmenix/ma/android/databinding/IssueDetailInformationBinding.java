/*
 * Binds the issue_detail_information layout to typed view references so callers can reach its
 * views without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves every required view under the root in a fixed order, wraps the nested photo view layout
 * in its own PhotoViewLayoutBinding, and hands everything to the private constructor. The
 * resulting object holds only final references, so it reflects the hierarchy as it was when bound.
 * The first absent view stops binding with a NullPointerException that names that view's resource.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind calls it only after every lookup has succeeded.
 */
public final class IssueDetailInformationBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind passes the same object for rowIssBtn, so both
   * references point to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acknowledgedHeader;

  @NonNull
  public final TextView acknowledgedText;

  /**
   * assigneeButton, dueDateButton and locationButton are ConstraintLayout containers rather than
   * Button widgets; bind assigns each lookup to that layout type.
   */
  @NonNull
  public final ConstraintLayout assigneeButton;

  @NonNull
  public final ImageView assigneeChevron;

  @NonNull
  public final TextView assigneeHeader;

  @NonNull
  public final TextView assigneeText;

  @NonNull
  public final TextView categoryHeader;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ImageView chevron;

  /**
   * ExpandableLayout comes from the net.cachapa library; bind finds it by id like any other view
   * and does no extra setup on it.
   */
  @NonNull
  public final ExpandableLayout citizenExpandablelayout;

  @NonNull
  public final TextView citizenShowLess;

  @NonNull
  public final TextView citizenShowMore;

  @NonNull
  public final TextView closedHeader;

  @NonNull
  public final TextView closedText;

  @NonNull
  public final TextView createdByHeader;

  @NonNull
  public final TextView createdByText;

  @NonNull
  public final TextView createdHeader;

  @NonNull
  public final TextView createdText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final FrameLayout divideLineIssueDetail;

  @NonNull
  public final TextView dtlPrimaryId;

  @NonNull
  public final TextView dtlPrimaryIdHeader;

  @NonNull
  public final ConstraintLayout dueDateButton;

  @NonNull
  public final ImageView dueDateChevron;

  @NonNull
  public final TextView dueDateHeader;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final ExpandableLayout govExpandablelayout;

  @NonNull
  public final TextView govShowLess;

  @NonNull
  public final TextView govShowMore;

  /**
   * Group is a ConstraintLayout helper that holds references to other views, so changing its
   * visibility affects those referenced views together rather than a view of its own.
   */
  @NonNull
  public final Group govUserView;

  @NonNull
  public final TextView integrationHeader;

  @NonNull
  public final TextView integrationSystemText;

  @NonNull
  public final TextView integrationText;

  /**
   * Guidelines are ConstraintLayout helpers that mark positions for constraints; they are bound
   * like the other views and must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline leftPaddingGuideline;

  @NonNull
  public final ConstraintLayout locationButton;

  @NonNull
  public final TextView locationButtonHeader;

  @NonNull
  public final TextView locationButtonText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView organizationHeader;

  @NonNull
  public final TextView organizationText;

  /**
   * A nested binding rather than a raw view: bind wraps the view with id photo_view_layout through
   * PhotoViewLayoutBinding.bind, and callers reach that included layout's children through this
   * object.
   */
  @NonNull
  public final PhotoViewLayoutBinding photoViewLayout;

  /**
   * bind checks only that this container exists, not what children it holds.
   */
  @NonNull
  public final LinearLayout questionsAnswersContainer;

  @NonNull
  public final Guideline rightPaddingGuideline;

  /**
   * Same object as the root: bind casts the root itself instead of looking up a child, so no
   * separate view with this id is required.
   */
  @NonNull
  public final ConstraintLayout rowIssBtn;

  @NonNull
  public final TextView slaHeader;

  @NonNull
  public final TextView slaText;

  @NonNull
  public final ImageView statusIndicator;

  @NonNull
  public final TextView statusIndicatorText;

  @NonNull
  public final TextView summaryText;

  /**
   * Only bind calls this, with references already checked against null. The argument order must
   * match the call in bind, because many parameters share a type and a swapped pair would still
   * compile.
   */
  private IssueDetailInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acknowledgedHeader, @NonNull TextView acknowledgedText,
      @NonNull ConstraintLayout assigneeButton, @NonNull ImageView assigneeChevron,
      @NonNull TextView assigneeHeader, @NonNull TextView assigneeText,
      @NonNull TextView categoryHeader, @NonNull TextView categoryText, @NonNull ImageView chevron,
      @NonNull ExpandableLayout citizenExpandablelayout, @NonNull TextView citizenShowLess,
      @NonNull TextView citizenShowMore, @NonNull TextView closedHeader,
      @NonNull TextView closedText, @NonNull TextView createdByHeader,
      @NonNull TextView createdByText, @NonNull TextView createdHeader,
      @NonNull TextView createdText, @NonNull TextView descriptionText,
      @NonNull FrameLayout divideLineIssueDetail, @NonNull TextView dtlPrimaryId,
      @NonNull TextView dtlPrimaryIdHeader, @NonNull ConstraintLayout dueDateButton,
      @NonNull ImageView dueDateChevron, @NonNull TextView dueDateHeader,
      @NonNull TextView dueDateText, @NonNull ExpandableLayout govExpandablelayout,
      @NonNull TextView govShowLess, @NonNull TextView govShowMore, @NonNull Group govUserView,
      @NonNull TextView integrationHeader, @NonNull TextView integrationSystemText,
      @NonNull TextView integrationText, @NonNull Guideline leftPaddingGuideline,
      @NonNull ConstraintLayout locationButton, @NonNull TextView locationButtonHeader,
      @NonNull TextView locationButtonText, @NonNull TextView locationText,
      @NonNull TextView organizationHeader, @NonNull TextView organizationText,
      @NonNull PhotoViewLayoutBinding photoViewLayout,
      @NonNull LinearLayout questionsAnswersContainer, @NonNull Guideline rightPaddingGuideline,
      @NonNull ConstraintLayout rowIssBtn, @NonNull TextView slaHeader, @NonNull TextView slaText,
      @NonNull ImageView statusIndicator, @NonNull TextView statusIndicatorText,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.acknowledgedHeader = acknowledgedHeader;
    this.acknowledgedText = acknowledgedText;
    this.assigneeButton = assigneeButton;
    this.assigneeChevron = assigneeChevron;
    this.assigneeHeader = assigneeHeader;
    this.assigneeText = assigneeText;
    this.categoryHeader = categoryHeader;
    this.categoryText = categoryText;
    this.chevron = chevron;
    this.citizenExpandablelayout = citizenExpandablelayout;
    this.citizenShowLess = citizenShowLess;
    this.citizenShowMore = citizenShowMore;
    this.closedHeader = closedHeader;
    this.closedText = closedText;
    this.createdByHeader = createdByHeader;
    this.createdByText = createdByText;
    this.createdHeader = createdHeader;
    this.createdText = createdText;
    this.descriptionText = descriptionText;
    this.divideLineIssueDetail = divideLineIssueDetail;
    this.dtlPrimaryId = dtlPrimaryId;
    this.dtlPrimaryIdHeader = dtlPrimaryIdHeader;
    this.dueDateButton = dueDateButton;
    this.dueDateChevron = dueDateChevron;
    this.dueDateHeader = dueDateHeader;
    this.dueDateText = dueDateText;
    this.govExpandablelayout = govExpandablelayout;
    this.govShowLess = govShowLess;
    this.govShowMore = govShowMore;
    this.govUserView = govUserView;
    this.integrationHeader = integrationHeader;
    this.integrationSystemText = integrationSystemText;
    this.integrationText = integrationText;
    this.leftPaddingGuideline = leftPaddingGuideline;
    this.locationButton = locationButton;
    this.locationButtonHeader = locationButtonHeader;
    this.locationButtonText = locationButtonText;
    this.locationText = locationText;
    this.organizationHeader = organizationHeader;
    this.organizationText = organizationText;
    this.photoViewLayout = photoViewLayout;
    this.questionsAnswersContainer = questionsAnswersContainer;
    this.rightPaddingGuideline = rightPaddingGuideline;
    this.rowIssBtn = rowIssBtn;
    this.slaHeader = slaHeader;
    this.slaText = slaText;
    this.statusIndicator = statusIndicator;
    this.statusIndicatorText = statusIndicatorText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, which is the same instance as rowIssBtn.
    return rootView;
  }

  @NonNull
  public static IssueDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; with a null parent, LayoutInflater has nothing to build
    // layout parameters from, so the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and uses the parent only to supply layout
    // parameters, so the returned view is the inflated root and not the parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.issue_detail_information, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, and the lookups search only the inflated root's subtree,
    // never the parent.
    return bind(root);
  }

  @NonNull
  public static IssueDetailInformationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, the break leaves it at the
    // failing id, which the code after the block turns into the error message.
    int id;
    // A labeled block used as a single error exit: every failed lookup breaks out of it, and
    // reaching its end means all views were found and the method returns from inside. Lookups run
    // in this fixed order, so only the first missing id is reported; if both chevron and
    // summary_text were absent, the message would name chevron.
    missingId: {
      id = R.id.acknowledged_header;
      // findViewById checks the root and its descendants. Assigning the generic result to a typed
      // local inserts a cast, so a view that has this id but a different class fails with
      // ClassCastException rather than the missing-view error.
      TextView acknowledgedHeader = rootView.findViewById(id);
      if (acknowledgedHeader == null) {
        break missingId;
      }

      id = R.id.acknowledged_text;
      TextView acknowledgedText = rootView.findViewById(id);
      if (acknowledgedText == null) {
        break missingId;
      }

      id = R.id.assignee_button;
      ConstraintLayout assigneeButton = rootView.findViewById(id);
      if (assigneeButton == null) {
        break missingId;
      }

      id = R.id.assignee_chevron;
      ImageView assigneeChevron = rootView.findViewById(id);
      if (assigneeChevron == null) {
        break missingId;
      }

      id = R.id.assignee_header;
      TextView assigneeHeader = rootView.findViewById(id);
      if (assigneeHeader == null) {
        break missingId;
      }

      id = R.id.assignee_text;
      TextView assigneeText = rootView.findViewById(id);
      if (assigneeText == null) {
        break missingId;
      }

      id = R.id.category_header;
      TextView categoryHeader = rootView.findViewById(id);
      if (categoryHeader == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.citizen_expandablelayout;
      ExpandableLayout citizenExpandablelayout = rootView.findViewById(id);
      if (citizenExpandablelayout == null) {
        break missingId;
      }

      id = R.id.citizen_show_less;
      TextView citizenShowLess = rootView.findViewById(id);
      if (citizenShowLess == null) {
        break missingId;
      }

      id = R.id.citizen_show_more;
      TextView citizenShowMore = rootView.findViewById(id);
      if (citizenShowMore == null) {
        break missingId;
      }

      id = R.id.closed_header;
      TextView closedHeader = rootView.findViewById(id);
      if (closedHeader == null) {
        break missingId;
      }

      id = R.id.closed_text;
      TextView closedText = rootView.findViewById(id);
      if (closedText == null) {
        break missingId;
      }

      id = R.id.created_by_header;
      TextView createdByHeader = rootView.findViewById(id);
      if (createdByHeader == null) {
        break missingId;
      }

      id = R.id.created_by_text;
      TextView createdByText = rootView.findViewById(id);
      if (createdByText == null) {
        break missingId;
      }

      id = R.id.created_header;
      TextView createdHeader = rootView.findViewById(id);
      if (createdHeader == null) {
        break missingId;
      }

      id = R.id.created_text;
      TextView createdText = rootView.findViewById(id);
      if (createdText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divide_line_issue_detail;
      FrameLayout divideLineIssueDetail = rootView.findViewById(id);
      if (divideLineIssueDetail == null) {
        break missingId;
      }

      id = R.id.dtl_primary_id;
      TextView dtlPrimaryId = rootView.findViewById(id);
      if (dtlPrimaryId == null) {
        break missingId;
      }

      id = R.id.dtl_primary_id_header;
      TextView dtlPrimaryIdHeader = rootView.findViewById(id);
      if (dtlPrimaryIdHeader == null) {
        break missingId;
      }

      id = R.id.due_date_button;
      ConstraintLayout dueDateButton = rootView.findViewById(id);
      if (dueDateButton == null) {
        break missingId;
      }

      id = R.id.due_date_chevron;
      ImageView dueDateChevron = rootView.findViewById(id);
      if (dueDateChevron == null) {
        break missingId;
      }

      id = R.id.due_date_header;
      TextView dueDateHeader = rootView.findViewById(id);
      if (dueDateHeader == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = rootView.findViewById(id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.gov_expandablelayout;
      ExpandableLayout govExpandablelayout = rootView.findViewById(id);
      if (govExpandablelayout == null) {
        break missingId;
      }

      id = R.id.gov_show_less;
      TextView govShowLess = rootView.findViewById(id);
      if (govShowLess == null) {
        break missingId;
      }

      id = R.id.gov_show_more;
      TextView govShowMore = rootView.findViewById(id);
      if (govShowMore == null) {
        break missingId;
      }

      id = R.id.gov_user_view;
      Group govUserView = rootView.findViewById(id);
      if (govUserView == null) {
        break missingId;
      }

      id = R.id.integration_header;
      TextView integrationHeader = rootView.findViewById(id);
      if (integrationHeader == null) {
        break missingId;
      }

      id = R.id.integration_system_text;
      TextView integrationSystemText = rootView.findViewById(id);
      if (integrationSystemText == null) {
        break missingId;
      }

      id = R.id.integration_text;
      TextView integrationText = rootView.findViewById(id);
      if (integrationText == null) {
        break missingId;
      }

      id = R.id.left_padding_guideline;
      Guideline leftPaddingGuideline = rootView.findViewById(id);
      if (leftPaddingGuideline == null) {
        break missingId;
      }

      id = R.id.location_button;
      ConstraintLayout locationButton = rootView.findViewById(id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.location_button_header;
      TextView locationButtonHeader = rootView.findViewById(id);
      if (locationButtonHeader == null) {
        break missingId;
      }

      id = R.id.location_button_text;
      TextView locationButtonText = rootView.findViewById(id);
      if (locationButtonText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.organization_header;
      TextView organizationHeader = rootView.findViewById(id);
      if (organizationHeader == null) {
        break missingId;
      }

      id = R.id.organization_text;
      TextView organizationText = rootView.findViewById(id);
      if (organizationText == null) {
        break missingId;
      }

      id = R.id.photo_view_layout;
      // Looked up as a plain View because only its existence is checked here; its children are
      // resolved by PhotoViewLayoutBinding.bind on the next line, before the remaining lookups of
      // this layout run.
      View photoViewLayout = rootView.findViewById(id);
      if (photoViewLayout == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind is not caught here and leaves this method
      // directly, bypassing the missingId exit.
      PhotoViewLayoutBinding binding_photoViewLayout = PhotoViewLayoutBinding.bind(photoViewLayout);

      id = R.id.questions_answers_container;
      LinearLayout questionsAnswersContainer = rootView.findViewById(id);
      if (questionsAnswersContainer == null) {
        break missingId;
      }

      id = R.id.right_padding_guideline;
      Guideline rightPaddingGuideline = rootView.findViewById(id);
      if (rightPaddingGuideline == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a ConstraintLayout fails at
      // this point with ClassCastException, after the earlier lookups have already passed.
      ConstraintLayout rowIssBtn = (ConstraintLayout) rootView;

      id = R.id.sla_header;
      TextView slaHeader = rootView.findViewById(id);
      if (slaHeader == null) {
        break missingId;
      }

      id = R.id.sla_text;
      TextView slaText = rootView.findViewById(id);
      if (slaText == null) {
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

      id = R.id.summary_text;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      // The root is cast again for rootView; both casts refer to one object, so rootView and
      // rowIssBtn are identical.
      return new IssueDetailInformationBinding((ConstraintLayout) rootView, acknowledgedHeader,
          acknowledgedText, assigneeButton, assigneeChevron, assigneeHeader, assigneeText,
          categoryHeader, categoryText, chevron, citizenExpandablelayout, citizenShowLess,
          citizenShowMore, closedHeader, closedText, createdByHeader, createdByText, createdHeader,
          createdText, descriptionText, divideLineIssueDetail, dtlPrimaryId, dtlPrimaryIdHeader,
          dueDateButton, dueDateChevron, dueDateHeader, dueDateText, govExpandablelayout,
          govShowLess, govShowMore, govUserView, integrationHeader, integrationSystemText,
          integrationText, leftPaddingGuideline, locationButton, locationButtonHeader,
          locationButtonText, locationText, organizationHeader, organizationText,
          binding_photoViewLayout, questionsAnswersContainer, rightPaddingGuideline, rowIssBtn,
          slaHeader, slaText, statusIndicator, statusIndicatorText, summaryText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message, so an absent summary_text yields a name ending in
    // id/summary_text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a missing required view, so both inflate methods and bind can
    // throw it when given a layout that lacks any required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
