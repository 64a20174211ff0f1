/*
 * Binds the fragment_step_personal_info layout, whose root is a ScrollView, to typed fields for
 * its buttons, text views, a linear layout, a bubble layout and two ConstraintLayout helpers (a
 * Group and a Barrier). inflate builds the view tree and hands it to bind, which finds every child
 * by id in a fixed order. If all are present, the private constructor stores them. Otherwise bind
 * throws at the first gap. Callers reach everything through the final fields, and the same
 * ScrollView appears as both the root and content.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.daasuu.bl.BubbleLayout;
import com.obmenix.ma.android.R;

public final class FragmentStepPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button asGuestButton;

  @NonNull
  public final Group authenticatedGroup;

  @NonNull
  public final Barrier authenticatedOptions;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView disclosure;

  @NonNull
  public final BubbleLayout disclosureLayout;

  @NonNull
  public final TextView guestReportingDetails;

  @NonNull
  public final Button hideDisplayName;

  @NonNull
  public final LinearLayout noUserState;

  @NonNull
  public final TextView orSeparator;

  @NonNull
  public final Button showDisplayName;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView signedIn;

  @NonNull
  public final TextView signedOut;

  @NonNull
  public final Button signinButton;

  @NonNull
  public final Button submitAuthenticated;

  private FragmentStepPersonalInfoBinding(@NonNull ScrollView rootView,
      @NonNull Button asGuestButton, @NonNull Group authenticatedGroup,
      @NonNull Barrier authenticatedOptions, @NonNull ScrollView content,
      @NonNull TextView disclosure, @NonNull BubbleLayout disclosureLayout,
      @NonNull TextView guestReportingDetails, @NonNull Button hideDisplayName,
      @NonNull LinearLayout noUserState, @NonNull TextView orSeparator,
      @NonNull Button showDisplayName, @NonNull Button signUpButton, @NonNull TextView signedIn,
      @NonNull TextView signedOut, @NonNull Button signinButton,
      @NonNull Button submitAuthenticated) {
    this.rootView = rootView;
    this.asGuestButton = asGuestButton;
    this.authenticatedGroup = authenticatedGroup;
    this.authenticatedOptions = authenticatedOptions;
    this.content = content;
    this.disclosure = disclosure;
    this.disclosureLayout = disclosureLayout;
    this.guestReportingDetails = guestReportingDetails;
    this.hideDisplayName = hideDisplayName;
    this.noUserState = noUserState;
    this.orSeparator = orSeparator;
    this.showDisplayName = showDisplayName;
    this.signUpButton = signUpButton;
    this.signedIn = signedIn;
    this.signedOut = signedOut;
    this.signinButton = signinButton;
    this.submitAuthenticated = submitAuthenticated;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must size and attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_step_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id is reported when several views are missing. For
    // example, if both disclosure and signed_in are absent, the message names disclosure, because
    // it is checked first.
    missingId: {
      id = gov.kingsporttn.obmenix.R.id.asGuestButton;
      // findViewById searches the root and its descendants, and returns null when nothing in the
      // tree carries this id.
      Button asGuestButton = rootView.findViewById(id);
      if (asGuestButton == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.authenticated_group;
      Group authenticatedGroup = rootView.findViewById(id);
      if (authenticatedGroup == null) {
        break missingId;
      }

      // This id comes from the com.obmenix.ma.android R class, while most lookups in this method
      // use gov.kingsporttn.obmenix.R. Only the integer value matters to findViewById.
      id = R.id.authenticatedOptions;
      Barrier authenticatedOptions = rootView.findViewById(id);
      if (authenticatedOptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException before any further lookup if the root is not a
      // ScrollView.
      ScrollView content = (ScrollView) rootView;

      id = gov.kingsporttn.obmenix.R.id.disclosure;
      TextView disclosure = rootView.findViewById(id);
      if (disclosure == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.disclosure_layout;
      // The declared type of this local fixes the expected class. If the view under this id is
      // some other type, the implicit cast throws ClassCastException instead of reaching the
      // missing-id path.
      BubbleLayout disclosureLayout = rootView.findViewById(id);
      if (disclosureLayout == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.guestReportingDetails;
      TextView guestReportingDetails = rootView.findViewById(id);
      if (guestReportingDetails == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.hide_display_name;
      Button hideDisplayName = rootView.findViewById(id);
      if (hideDisplayName == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.noUserState;
      LinearLayout noUserState = rootView.findViewById(id);
      if (noUserState == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.orSeparator;
      TextView orSeparator = rootView.findViewById(id);
      if (orSeparator == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.show_display_name;
      Button showDisplayName = rootView.findViewById(id);
      if (showDisplayName == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.signUpButton;
      Button signUpButton = rootView.findViewById(id);
      if (signUpButton == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.signed_in;
      TextView signedIn = rootView.findViewById(id);
      if (signedIn == null) {
        break missingId;
      }

      // Like authenticatedOptions, this id is taken from com.obmenix.ma.android.R.
      id = R.id.signed_out;
      TextView signedOut = rootView.findViewById(id);
      if (signedOut == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.signinButton;
      Button signinButton = rootView.findViewById(id);
      if (signinButton == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.submit_authenticated;
      Button submitAuthenticated = rootView.findViewById(id);
      if (submitAuthenticated == null) {
        break missingId;
      }

      return new FragmentStepPersonalInfoBinding((ScrollView) rootView, asGuestButton,
          authenticatedGroup, authenticatedOptions, content, disclosure, disclosureLayout,
          guestReportingDetails, hideDisplayName, noUserState, orSeparator, showDisplayName,
          signUpButton, signedIn, signedOut, signinButton, submitAuthenticated);
    }
    // id still holds the value that failed, so the exception names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
