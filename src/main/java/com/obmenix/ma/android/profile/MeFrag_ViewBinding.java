/*
 * Connects the profile fragment to its inflated layout. The constructor looks up each required
 * view, stores it in a field of the target fragment, and wires three views to the fragment's click
 * handlers through debouncing listeners. The binding also keeps those three clickable views
 * itself, so unbind can detach their listeners. Construct once per inflated view and then call
 * unbind exactly once: a second unbind throws because the target has already been cleared. The
 * superclass binding is set up first and torn down last.
 */
package com.obmenix.ma.android.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

public class MeFrag_ViewBinding extends BaseFrag_ViewBinding {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MeFrag target;

  /**
   * Held only so unbind can remove the click listener; the fragment's own accountBtn field is
   * cleared separately.
   */
  private View accountButtonView;

  private View onboardingLoginButtonView;

  private View onboardingRegisterButtonView;

  public MeFrag_ViewBinding(final MeFrag target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife throws if the layout has no view with this id, and the quoted text only names
    // the field and method in that error. The same view is then cast to Button for the field and
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.me_btn_account, "field 'accountBtn' and method 'onAccountButtonClicked'");
    target.accountBtn = Utils.castView(view, R.id.me_btn_account, "field 'accountBtn'", Button.class);
    accountButtonView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountButtonClicked();
      }
    });
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.me_icon_user, "field 'avatarImageView'", ImageView.class);
    target.meTitleContainer = Utils.findRequiredViewAsType(source, R.id.me_title_container, "field 'meTitleContainer'", LinearLayout.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.me_name_text, "field 'userNameTextView'", TextView.class);
    target.userEmailTextView = Utils.findRequiredViewAsType(source, R.id.me_user_email, "field 'userEmailTextView'", TextView.class);
    target.userBodyTextView = Utils.findRequiredViewAsType(source, R.id.me_account_body, "field 'userBodyTextView'", TextView.class);
    target.followersTV = Utils.findRequiredViewAsType(source, R.id.me_followers_count, "field 'followersTV'", TextView.class);
    target.followingTV = Utils.findRequiredViewAsType(source, R.id.me_following_count, "field 'followingTV'", TextView.class);
    target.statsTabLayout = Utils.findRequiredViewAsType(source, R.id.me_tab_layout, "field 'statsTabLayout'", TabLayout.class);
    target.statsViewPager = Utils.findRequiredViewAsType(source, R.id.me_stats_viewpager, "field 'statsViewPager'", ViewPager.class);
    target.meLoginBtnContainer = Utils.findRequiredViewAsType(source, R.id.me_login_btn_container, "field 'meLoginBtnContainer'", LinearLayout.class);
    target.meHeader = Utils.findRequiredViewAsType(source, R.id.me_header, "field 'meHeader'", LinearLayout.class);
    // Kept as a plain View with no cast, so a view of any type with this id is accepted.
    target.profileOnboard = Utils.findRequiredView(source, R.id.profile_onboarding, "field 'profileOnboard'");
    target.onboardingLoginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'onboardingLoginTitle'", TextView.class);
    // Only a click handler is bound here; the fragment gets no field for this button, so only this
    // binding keeps it for unbinding.
    view = Utils.findRequiredView(source, R.id.onboarding_button_sign_in, "method 'onClickOnboardingLoginButton'");
    onboardingLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnboardingLoginButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.onboarding_button_register, "method 'onClickOnboardingRegisterButton'");
    onboardingRegisterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnboardingRegisterButton();
      }
    });
  }

  @Override
  public void unbind() {
    MeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.accountBtn = null;
    target.avatarImageView = null;
    target.meTitleContainer = null;
    target.userNameTextView = null;
    target.userEmailTextView = null;
    target.userBodyTextView = null;
    target.followersTV = null;
    target.followingTV = null;
    target.statsTabLayout = null;
    target.statsViewPager = null;
    target.meLoginBtnContainer = null;
    target.meHeader = null;
    target.profileOnboard = null;
    target.onboardingLoginTitle = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // fragment.
    accountButtonView.setOnClickListener(null);
    accountButtonView = null;
    onboardingLoginButtonView.setOnClickListener(null);
    onboardingLoginButtonView = null;
    onboardingRegisterButtonView.setOnClickListener(null);
    onboardingRegisterButtonView = null;

    // Superclass teardown runs after this class's fields are cleared, the reverse of construction
    // order.
    super.unbind();
  }
}
