/*
 * Gives typed, non-null access to the views of the request-category-step layout, so calling code
 * reads fields instead of repeating id lookups. The inflate methods turn the layout resource into
 * a view tree and pass its root to bind. bind looks up each required view by id in a fixed order
 * and either builds an instance or throws a NullPointerException naming the first id it could not
 * find. The private constructor only stores what bind found, so every instance holds a complete
 * set of views and no other state. getRoot hands back the root view for the caller to attach or
 * return.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.EditTextWithBackDetect;

/**
 * Every public field is final and set once in the private constructor, and bind is the only path
 * to that constructor, so a caller never sees a partly filled binding.
 */
public final class FragmentRequestCategoryStepBinding implements ViewBinding {
  /**
   * Same object as content; kept private and exposed through getRoot, so ViewBinding callers get
   * the root without knowing the field names.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditTextWithBackDetect, so bind assigns the lookup result straight to that type and
   * the element in the layout must be of that class or bind throws a ClassCastException.
   */
  @NonNull
  public final EditTextWithBackDetect categoryQuery;

  @NonNull
  public final Button categorySignin;

  /**
   * Not a separate child: bind casts the root itself to ConstraintLayout, so content and getRoot
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialCardView introduceUs;

  /**
   * This is the Space class from androidx.legacy, not android.widget.Space; if the layout's view
   * has another type, bind fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final TextView noRequestBody;

  @NonNull
  public final TextView noRequestExplanation;

  @NonNull
  public final TextView noRequestLabel1;

  @NonNull
  public final TextView noRequestLabel2;

  @NonNull
  public final LinearLayout noRequestSignin;

  @NonNull
  public final TextView noRequestTitle;

  @NonNull
  public final LinearLayout noRequestView;

  @NonNull
  public final TextView orSeparator;

  @NonNull
  public final TextView otherRequestBody;

  /**
   * Fields and constructor parameters run in alphabetical name order, which puts card three before
   * card two. When adding or moving a view, keep the constructor call in bind in the same order,
   * since two cards of the same type swapped in the argument list still compile.
   */
  @NonNull
  public final MaterialCardView otherRequestCardOne;

  @NonNull
  public final MaterialCardView otherRequestCardThree;

  @NonNull
  public final MaterialCardView otherRequestCardTwo;

  @NonNull
  public final TextView otherRequestTitle;

  @NonNull
  public final ScrollView otherRequestView;

  @NonNull
  public final TextView privateRequestExplanation;

  /**
   * ptn1, ptn2 and ptn3 each have a title, a body and two labels, and every one of these twelve
   * views is looked up with its own id.
   */
  @NonNull
  public final TextView ptn1Body;

  @NonNull
  public final TextView ptn1Label1;

  @NonNull
  public final TextView ptn1Label2;

  @NonNull
  public final TextView ptn1Title;

  @NonNull
  public final TextView ptn2Body;

  @NonNull
  public final TextView ptn2Label1;

  @NonNull
  public final TextView ptn2Label2;

  @NonNull
  public final TextView ptn2Title;

  @NonNull
  public final TextView ptn3Body;

  @NonNull
  public final TextView ptn3Label1;

  @NonNull
  public final TextView ptn3Label2;

  @NonNull
  public final TextView ptn3Title;

  @NonNull
  public final MaterialCardView query;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references all at once, and bind only checks that it exists.
   */
  @NonNull
  public final Group requestCategoryList;

  @NonNull
  public final ImageButton searchLocationCancel;

  /**
   * bind only finds this list and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView serviceRequestTypesList;

  @NonNull
  public final TextView signinExplanation;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself does no checking.
   */
  private FragmentRequestCategoryStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithBackDetect categoryQuery, @NonNull Button categorySignin,
      @NonNull ConstraintLayout content, @NonNull MaterialCardView introduceUs,
      @NonNull Space marginSpacer, @NonNull TextView noRequestBody,
      @NonNull TextView noRequestExplanation, @NonNull TextView noRequestLabel1,
      @NonNull TextView noRequestLabel2, @NonNull LinearLayout noRequestSignin,
      @NonNull TextView noRequestTitle, @NonNull LinearLayout noRequestView,
      @NonNull TextView orSeparator, @NonNull TextView otherRequestBody,
      @NonNull MaterialCardView otherRequestCardOne,
      @NonNull MaterialCardView otherRequestCardThree,
      @NonNull MaterialCardView otherRequestCardTwo, @NonNull TextView otherRequestTitle,
      @NonNull ScrollView otherRequestView, @NonNull TextView privateRequestExplanation,
      @NonNull TextView ptn1Body, @NonNull TextView ptn1Label1, @NonNull TextView ptn1Label2,
      @NonNull TextView ptn1Title, @NonNull TextView ptn2Body, @NonNull TextView ptn2Label1,
      @NonNull TextView ptn2Label2, @NonNull TextView ptn2Title, @NonNull TextView ptn3Body,
      @NonNull TextView ptn3Label1, @NonNull TextView ptn3Label2, @NonNull TextView ptn3Title,
      @NonNull MaterialCardView query, @NonNull Group requestCategoryList,
      @NonNull ImageButton searchLocationCancel, @NonNull RecyclerView serviceRequestTypesList,
      @NonNull TextView signinExplanation) {
    // Plain assignments with nothing that can fail; every check in this class is in bind.
    this.rootView = rootView;
    this.categoryQuery = categoryQuery;
    this.categorySignin = categorySignin;
    this.content = content;
    this.introduceUs = introduceUs;
    this.marginSpacer = marginSpacer;
    this.noRequestBody = noRequestBody;
    this.noRequestExplanation = noRequestExplanation;
    this.noRequestLabel1 = noRequestLabel1;
    this.noRequestLabel2 = noRequestLabel2;
    this.noRequestSignin = noRequestSignin;
    this.noRequestTitle = noRequestTitle;
    this.noRequestView = noRequestView;
    this.orSeparator = orSeparator;
    this.otherRequestBody = otherRequestBody;
    this.otherRequestCardOne = otherRequestCardOne;
    this.otherRequestCardThree = otherRequestCardThree;
    this.otherRequestCardTwo = otherRequestCardTwo;
    this.otherRequestTitle = otherRequestTitle;
    this.otherRequestView = otherRequestView;
    this.privateRequestExplanation = privateRequestExplanation;
    this.ptn1Body = ptn1Body;
    this.ptn1Label1 = ptn1Label1;
    this.ptn1Label2 = ptn1Label2;
    this.ptn1Title = ptn1Title;
    this.ptn2Body = ptn2Body;
    this.ptn2Label1 = ptn2Label1;
    this.ptn2Label2 = ptn2Label2;
    this.ptn2Title = ptn2Title;
    this.ptn3Body = ptn3Body;
    this.ptn3Label1 = ptn3Label1;
    this.ptn3Label2 = ptn3Label2;
    this.ptn3Title = ptn3Title;
    this.query = query;
    this.requestCategoryList = requestCategoryList;
    this.searchLocationCancel = searchLocationCancel;
    this.serviceRequestTypesList = serviceRequestTypesList;
    this.signinExplanation = signinExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestCategoryStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root element produce no layout
    // params; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestCategoryStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot set to false lets the parent build matching layout
    // params for the root, while the call still returns the root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_request_category_step, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast for content throws a
   * ClassCastException, unless one of the first two lookups has already left the block. Each
   * lookup searches rootView and all of its descendants.
   */
  @NonNull
  public static FragmentRequestCategoryStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the view that was
    // not found. Example: if category_query is found but category_signin is not, the second check
    // breaks, every later lookup is skipped, and the message names category_signin.
    missingId: {
      id = gov.kingsporttn.obmenix.R.id.category_query;
      EditTextWithBackDetect categoryQuery = rootView.findViewById(id);
      if (categoryQuery == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.category_signin;
      Button categorySignin = rootView.findViewById(id);
      if (categorySignin == null) {
        break missingId;
      }

      // No lookup is needed because content is the root, so this step sets no id and cannot leave
      // the block.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = gov.kingsporttn.obmenix.R.id.introduce_us;
      MaterialCardView introduceUs = rootView.findViewById(id);
      if (introduceUs == null) {
        break missingId;
      }

      id = R.id.marginSpacer;
      Space marginSpacer = rootView.findViewById(id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.no_request_body;
      TextView noRequestBody = rootView.findViewById(id);
      if (noRequestBody == null) {
        break missingId;
      }

      id = R.id.no_request_explanation;
      TextView noRequestExplanation = rootView.findViewById(id);
      if (noRequestExplanation == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.no_request_label1;
      TextView noRequestLabel1 = rootView.findViewById(id);
      if (noRequestLabel1 == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.no_request_label2;
      TextView noRequestLabel2 = rootView.findViewById(id);
      if (noRequestLabel2 == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.no_request_signin;
      LinearLayout noRequestSignin = rootView.findViewById(id);
      if (noRequestSignin == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.no_request_title;
      TextView noRequestTitle = rootView.findViewById(id);
      if (noRequestTitle == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.no_request_view;
      LinearLayout noRequestView = rootView.findViewById(id);
      if (noRequestView == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.orSeparator;
      TextView orSeparator = rootView.findViewById(id);
      if (orSeparator == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.other_request_body;
      TextView otherRequestBody = rootView.findViewById(id);
      if (otherRequestBody == null) {
        break missingId;
      }

      id = R.id.other_request_card_one;
      MaterialCardView otherRequestCardOne = rootView.findViewById(id);
      if (otherRequestCardOne == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.other_request_card_three;
      MaterialCardView otherRequestCardThree = rootView.findViewById(id);
      if (otherRequestCardThree == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.other_request_card_two;
      MaterialCardView otherRequestCardTwo = rootView.findViewById(id);
      if (otherRequestCardTwo == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.other_request_title;
      TextView otherRequestTitle = rootView.findViewById(id);
      if (otherRequestTitle == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.other_request_view;
      ScrollView otherRequestView = rootView.findViewById(id);
      if (otherRequestView == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.privateRequestExplanation;
      TextView privateRequestExplanation = rootView.findViewById(id);
      if (privateRequestExplanation == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.ptn_1_body;
      TextView ptn1Body = rootView.findViewById(id);
      if (ptn1Body == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.ptn_1_label1;
      TextView ptn1Label1 = rootView.findViewById(id);
      if (ptn1Label1 == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.ptn_1_label2;
      TextView ptn1Label2 = rootView.findViewById(id);
      if (ptn1Label2 == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.ptn_1_title;
      TextView ptn1Title = rootView.findViewById(id);
      if (ptn1Title == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.ptn_2_body;
      TextView ptn2Body = rootView.findViewById(id);
      if (ptn2Body == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.ptn_2_label1;
      TextView ptn2Label1 = rootView.findViewById(id);
      if (ptn2Label1 == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.ptn_2_label2;
      TextView ptn2Label2 = rootView.findViewById(id);
      if (ptn2Label2 == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.ptn_2_title;
      TextView ptn2Title = rootView.findViewById(id);
      if (ptn2Title == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.ptn_3_body;
      TextView ptn3Body = rootView.findViewById(id);
      if (ptn3Body == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.ptn_3_label1;
      TextView ptn3Label1 = rootView.findViewById(id);
      if (ptn3Label1 == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.ptn_3_label2;
      TextView ptn3Label2 = rootView.findViewById(id);
      if (ptn3Label2 == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.ptn_3_title;
      TextView ptn3Title = rootView.findViewById(id);
      if (ptn3Title == null) {
        break missingId;
      }

      id = R.id.query;
      MaterialCardView query = rootView.findViewById(id);
      if (query == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.request_category_list;
      Group requestCategoryList = rootView.findViewById(id);
      if (requestCategoryList == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.searchLocationCancel;
      ImageButton searchLocationCancel = rootView.findViewById(id);
      if (searchLocationCancel == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.service_request_types_list;
      RecyclerView serviceRequestTypesList = rootView.findViewById(id);
      if (serviceRequestTypesList == null) {
        break missingId;
      }

      id = R.id.signin_explanation;
      TextView signinExplanation = rootView.findViewById(id);
      if (signinExplanation == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // content, so both fields hold the same object.
      return new FragmentRequestCategoryStepBinding((ConstraintLayout) rootView,
          categoryQuery, categorySignin, content, introduceUs, marginSpacer, noRequestBody,
          noRequestExplanation, noRequestLabel1, noRequestLabel2, noRequestSignin, noRequestTitle,
          noRequestView, orSeparator, otherRequestBody, otherRequestCardOne, otherRequestCardThree,
          otherRequestCardTwo, otherRequestTitle, otherRequestView, privateRequestExplanation,
          ptn1Body, ptn1Label1, ptn1Label2, ptn1Title, ptn2Body, ptn2Label1, ptn2Label2, ptn2Title,
          ptn3Body, ptn3Label1, ptn3Label2, ptn3Title, query, requestCategoryList,
          searchLocationCancel, serviceRequestTypesList, signinExplanation);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message points at
    // the exact layout id; if the id is not a known resource it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as a NullPointerException carrying the id in its message, so callers
    // cannot tell it apart from other null errors by its type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
