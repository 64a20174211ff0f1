/*
 * Profile screen. When the auth manager reports a signed-in user, it fills in name, email, account
 * text and avatar and shows a two-tab pager holding UserIssuesFrag and UserCommentsFragment;
 * otherwise it shows the logged-out onboarding screen. Injection runs in onAttach. onResume calls
 * subscribeToEventBus and rebuilds the content, while onPause resets the header and calls
 * unSubscribeFromEventBus, around the Otto handler for LogoutEvent. Login and registration go to
 * the host through OnFragmentInteractionListener, and starting either from onboarding writes false
 * to the onboarding preference.
 */
package com.obmenix.ma.android.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.HasAnalyticsName;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.objects.PageParams;
import com.obmenix.base.objects.User;
import com.obmenix.base.util.PrefsUtil;
import com.obmenix.base.util.StringUtils;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.events.LogoutEvent;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsFragment;
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;
import javax.inject.Named;

public class MeFrag extends BaseFrag implements HasAnalyticsName {
    /**
     * The named qualifier selects which SharedPreferences instance is injected; only
     * disableOnboarding writes to it.
     */
    @Inject @Named("application_preference") SharedPreferences applicationPreference;
    @Inject Bus bus;
    @Inject AuthManagerHelper authManager;
    @Inject BuildInfo buildInfo;
    /**
     * Null when there are no arguments or no "page_params" entry, as with newInstance.
     */
    private PageParams pageParams;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Created on the first authenticated setContent and then kept, so later resumes reuse the
     * pager instead of resetting it.
     */
    private StatsFragmentPagerAdapter statsPagerAdapter;
    @BindView(R.id.me_account_body) TextView userBodyTextView;
    @BindView(R.id.profile_onboarding) View profileOnboard;
    @BindView(R.id.me_header) LinearLayout meHeader;
    @BindView(R.id.me_name_text) TextView userNameTextView;
    @BindView(R.id.me_user_email) TextView userEmailTextView;
    @BindView(R.id.me_stats_viewpager) ViewPager statsViewPager;
    @BindView(R.id.me_tab_layout) TabLayout statsTabLayout;
    @BindView(R.id.me_btn_account) Button accountBtn;
    @BindView(R.id.login_title) TextView onboardingLoginTitle;
    @BindView(R.id.me_login_btn_container) LinearLayout meLoginBtnContainer;
    @BindView(R.id.me_title_container) LinearLayout meTitleContainer;
    @BindView(R.id.me_icon_user) ImageView avatarImageView;

    @BindView(R.id.me_following_count) TextView followingTV;
    @BindView(R.id.me_followers_count) TextView followersTV;

    /**
     * Injection precedes super.onAttach. The cast throws ClassCastException unless the host
     * implements OnFragmentInteractionListener.
     */
    @Override public void onAttach(@NonNull Context context) {
        application().getNetworkComponent().inject(this);
        super.onAttach(context);
        onFragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleArgs();
        setHasOptionsMenu(true);
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is also stored in rootFrag, a field this class inherits.
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_me, container, false);
        return rootFrag;
    }

    @Override public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.removeItem(R.id.menu_current_location);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onFragmentInteractionListener.disableUpAction();
    }

    @Override public void onResume() {
        super.onResume();
        onFragmentInteractionListener.setDefaultStyle();
        subscribeToEventBus();
        setContent();
    }

    @Override public void onPause() {
        super.onPause();
        // The authenticated branch of setContent never touches profileOnboard or meHeader, so this
        // reset is what restores the header after a login. If the user is still logged out,
        // showLoggedOutOnboardingScreen flips both again on the next resume.
        profileOnboard.setVisibility(View.GONE);
        meHeader.setVisibility(View.VISIBLE);
        unSubscribeFromEventBus();
    }

    private void handleArgs() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        pageParams = args.getParcelable("page_params");
        if (pageParams != null) {
            pageParams.setActionExtra(null); // resets
        }
    }

    private void setContent() {
        // Each resume reads the auth state again, so a login or logout that happened elsewhere
        // shows up here.
        if (authManager.isAuthenticated()) {
            User authenticatedUser = authManager.authenticatedUser();

            userNameTextView.setText(authenticatedUser.getName());
            userEmailTextView.setText(authenticatedUser.getEmail());
            // The account body text is formatted with the user's email.
            String authIntroTxt = getString(R.string.me_acct_body, authenticatedUser.getEmail());
            userBodyTextView.setText(authIntroTxt);
            accountBtn.setText(R.string.app_sign_out);

            // setup viewpager
            if (statsPagerAdapter == null) {
                // The child fragment manager makes the two tab fragments children of this
                // fragment.
                statsPagerAdapter = new StatsFragmentPagerAdapter(getAppContext(), getChildFragmentManager());
                statsViewPager.setAdapter(statsPagerAdapter);
                statsTabLayout.setupWithViewPager(statsViewPager);
            }

            statsTabLayout.setVisibility(View.VISIBLE);
            statsViewPager.setVisibility(View.VISIBLE);
            meTitleContainer.setVisibility(View.VISIBLE);
            meLoginBtnContainer.setVisibility(View.GONE);

            // ic_social_person is shown while loading, on failure, and when there is no avatar
            // URL.
            setUserAvatar(authenticatedUser, avatarImageView, R.drawable.ic_social_person);
            if (pageParams != null) {
                // Runs only when page_params arguments were supplied.
                pageParams.setDisplayName(authenticatedUser.getName());
            }
        } else {
            // show Log in/Register Button
            showLoggedOutOnboardingScreen();
        }
    }

    @OnClick(R.id.me_btn_account) void onAccountButtonClicked() {
        // Makes the same host call as the onboarding sign-in button, but without tracking or
        // clearing the onboarding preference.
        onFragmentInteractionListener.launchLogin();
    }

    private void showLoggedOutOnboardingScreen() {
        // The title is formatted with the app title from BuildInfo.
        this.onboardingLoginTitle.setText(getContext().getString(R.string.onboarding_login_title, buildInfo.getAppTitle()));
        profileOnboard.setVisibility(View.VISIBLE);
        meHeader.setVisibility(View.GONE);
        statsTabLayout.setVisibility(View.GONE);
        statsViewPager.setVisibility(View.GONE);
        meTitleContainer.setVisibility(View.GONE);
        // Hides every authenticated-only section, including the login button container, and leaves
        // only the onboarding view.
        meLoginBtnContainer.setVisibility(View.GONE);
    }

    /**
     * Otto delivers LogoutEvent here only while the fragment is subscribed, between onResume and
     * onPause.
     */
    @SuppressWarnings("unused") @Subscribe public void onUserLogout(LogoutEvent logoutEvent) {
        if (logoutEvent != null) {
            showLoggedOutOnboardingScreen();
        }
    }

    /**
     * A null user leaves the image untouched, and an empty URL sets the placeholder directly.
     * Otherwise Picasso loads the URL and uses the placeholder both while loading and on error.
     */
    public void setUserAvatar(User avatarUser, ImageView targetImageView, @DrawableRes int avatarPlaceholder) {
        if (avatarUser != null) {
            String pictureUrl = avatarUser.getAvatarSquareImageUrl();
            if (StringUtils.isNotEmpty(pictureUrl)) {
                Picasso.with(targetImageView.getContext()).load(pictureUrl).placeholder(avatarPlaceholder).error(avatarPlaceholder).into(targetImageView);
            } else {
                targetImageView.setImageResource(avatarPlaceholder);
            }
        }
    }

    public static MeFrag newInstance() {
        // Sets no arguments, so handleArgs returns early and pageParams stays null.
        return new MeFrag();
    }

    @OnClick(R.id.onboarding_button_sign_in)
    void onClickOnboardingLoginButton() {
        disableOnboarding();
        eventTracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.LOGIN);
        onFragmentInteractionListener.launchLogin();
    }

    @OnClick(R.id.onboarding_button_register)
    void onClickOnboardingRegisterButton() {
        disableOnboarding();
        eventTracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.SIGNUP);
        onFragmentInteractionListener.startRegistration();
    }

    private void disableOnboarding() {
        // Writes false under "Pref:onboarding_profile" before the host starts login or
        // registration.
        PrefsUtil.putBoolean("Pref:onboarding_profile", false, applicationPreference);
    }

    @Override public String getCanonicalStringName() {
        // Fixed name reported through HasAnalyticsName.
        return "Profile";
    }

    public interface OnFragmentInteractionListener extends OnObmeNixListener {
        @Override void startRegistration();
    }

    /**
     * A static nested class, so the adapter holds no reference to MeFrag; it reaches the child
     * fragment manager only through the constructor.
     */
    private static class StatsFragmentPagerAdapter extends FragmentPagerAdapter {

        private String[] tabTitles;

        StatsFragmentPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            // getPageTitle indexes this array directly, so me_stats_tabs needs at least getCount()
            // entries.
            tabTitles = context.getResources().getStringArray(R.array.me_stats_tabs);
        }

        @Override public Fragment getItem(int position) {
            // Position 0 gives the issues tab and position 1 the comments tab. Since getCount is
            // 2, the pager asks for no other position.
            switch (position) {
                case 0:
                    return UserIssuesFrag.newInstance();
                case 1:
                    return UserCommentsFragment.newInstance();
                default:
                    return null;
            }
        }

        @Override public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override public int getCount() {
            return 2;
        }
    }
}
