/*
 * Binds a BoardsFragment to its inflated layout. The constructor looks up each required view in
 * the source tree and stores it in the fragment's fields. It also attaches debounced click
 * listeners that forward taps to the fragment's handler methods. Views that only carry a listener
 * are kept in private fields here so that unbind can detach them later. unbind clears the
 * fragment's view fields, removes every listener set here, and then calls the base binding's
 * unbind; a second call throws.
 */
package com.obmenix.ma.android.board;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

public class BoardsFragment_ViewBinding extends BaseFrag_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value means the binding has already been
   * released.
   */
  private BoardsFragment target;

  /**
   * These hold the views that received click listeners so unbind can clear them; the last two have
   * no matching field on the fragment.
   */
  private View brandingOnlyReportView;
  private View brandingOnlyIssuesView;
  private View onboardingButtonView;
  private View noBrandingCallToActionView;
  private View noPlaceCallToActionView;

  public BoardsFragment_ViewBinding(final BoardsFragment target, View source) {
    // The base binding runs first with the same target and source, and unbind mirrors this by
    // calling super last.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class; the quoted string names the field in that error message.
    target.mapBackground = Utils.findRequiredViewAsType(source, R.id.map_background, "field 'mapBackground'", FrameLayout.class);
    target.placeAttribution = Utils.findRequiredViewAsType(source, R.id.boards_place_attribution, "field 'placeAttribution'", TextView.class);
    target.bulletinBoardRV = Utils.findRequiredViewAsType(source, R.id.bulletin_board_container, "field 'bulletinBoardRV'", RecyclerView.class);
    target.bulletinBoard = Utils.findRequiredViewAsType(source, R.id.bulletin_board, "field 'bulletinBoard'", ViewGroup.class);
    // These are bound as plain View, so no type check is made on them.
    target.brandingPickerLayout = Utils.findRequiredView(source, R.id.branding_picker_layout, "field 'brandingPickerLayout'");
    target.placeEmptyBrandingStateView = Utils.findRequiredView(source, R.id.board_empty_branding_state, "field 'placeEmptyBrandingStateView'");
    // This id and the onboarding button id come from the gov.kingsporttn.obmenix R class, not
    // the app R, so those views must sit in that package's resources.
    target.placeEmptyStateView = Utils.findRequiredView(source, gov.kingsporttn.obmenix.R.id.place_empty_state, "field 'placeEmptyStateView'");
    target.brandingPickerRV = Utils.findRequiredViewAsType(source, R.id.branding_picker_container, "field 'brandingPickerRV'", RecyclerView.class);
    // For a view with both a field and a click handler, the view is fetched once, cast for the
    // field and reused for the listener, and the description names both bindings so a failure
    // points at either.
    view = Utils.findRequiredView(source, R.id.branding_only_report, "field 'brandingOnlyReport' and method 'onClickReportButton'");
    target.brandingOnlyReport = Utils.castView(view, R.id.branding_only_report, "field 'brandingOnlyReport'", LinearLayout.class);
    brandingOnlyReportView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the first one has been
    // handled, so a quick double tap calls onClickReportButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickReportButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.branding_only_issues, "field 'brandingOnlyIssues' and method 'onClickBrandingOnlyButton'");
    target.brandingOnlyIssues = Utils.castView(view, R.id.branding_only_issues, "field 'brandingOnlyIssues'", LinearLayout.class);
    brandingOnlyIssuesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBrandingOnlyButton();
      }
    });
    target.brandingOnlyIssuesIcon = Utils.findRequiredViewAsType(source, R.id.branding_only_issues_icon, "field 'brandingOnlyIssuesIcon'", ImageView.class);
    target.brandingOnlyIssuesText = Utils.findRequiredViewAsType(source, R.id.branding_only_issues_text, "field 'brandingOnlyIssuesText'", TextView.class);
    target.brandingOnlyReportIcon = Utils.findRequiredViewAsType(source, R.id.branding_only_report_icon, "field 'brandingOnlyReportIcon'", ImageView.class);
    target.brandingOnlyReportText = Utils.findRequiredViewAsType(source, R.id.branding_only_report_text, "field 'brandingOnlyReportText'", TextView.class);
    target.noButtonNoticePanel = Utils.findRequiredViewAsType(source, R.id.no_button_message, "field 'noButtonNoticePanel'", LinearLayout.class);
    target.placeOnboarding = Utils.findRequiredView(source, R.id.place_onboarding, "field 'placeOnboarding'");
    view = Utils.findRequiredView(source, gov.kingsporttn.obmenix.R.id.onboarding_button, "field 'onboardingButton' and method 'onClickOnboardingButton'");
    target.onboardingButton = Utils.castView(view, gov.kingsporttn.obmenix.R.id.onboarding_button, "field 'onboardingButton'", TextView.class);
    onboardingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOnboardingButton();
      }
    });
    // These two call-to-action views have no fragment field; the binding keeps them only to attach
    // their click handlers and later clear them.
    view = Utils.findRequiredView(source, R.id.no_branding_call_to_action, "method 'onClickEmptyBrandingStateReport'");
    noBrandingCallToActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEmptyBrandingStateReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_place_call_to_action, "method 'onClickEmptyStateCityButton'");
    noPlaceCallToActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEmptyStateCityButton();
      }
    });
  }

  @Override public void unbind() {
    BoardsFragment target = this.target;
    // The first unbind nulls this.target, so a second call throws here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree while the
    // fragment itself stays alive, and any stale access then fails with a null reference.
    target.mapBackground = null;
    target.placeAttribution = null;
    target.bulletinBoardRV = null;
    target.bulletinBoard = null;
    target.brandingPickerLayout = null;
    target.placeEmptyBrandingStateView = null;
    target.placeEmptyStateView = null;
    target.brandingPickerRV = null;
    target.brandingOnlyReport = null;
    target.brandingOnlyIssues = null;
    target.brandingOnlyIssuesIcon = null;
    target.brandingOnlyIssuesText = null;
    target.brandingOnlyReportIcon = null;
    target.brandingOnlyReportText = null;
    target.noButtonNoticePanel = null;
    target.placeOnboarding = null;
    target.onboardingButton = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the fragment reachable from its views.
    brandingOnlyReportView.setOnClickListener(null);
    brandingOnlyReportView = null;
    brandingOnlyIssuesView.setOnClickListener(null);
    brandingOnlyIssuesView = null;
    onboardingButtonView.setOnClickListener(null);
    onboardingButtonView = null;
    noBrandingCallToActionView.setOnClickListener(null);
    noBrandingCallToActionView = null;
    noPlaceCallToActionView.setOnClickListener(null);
    noPlaceCallToActionView = null;

    // Base unbind runs last, which reverses the constructor's order.
    super.unbind();
  }
}
