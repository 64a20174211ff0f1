/*
 * Gives typed access to the views of the profile screen layout, whose root is a ScrollView, along
 * with a nested binding for the profile login section. Instances come from either inflate method,
 * both of which end in bind, or from bind on an existing root. bind looks up fifteen views in a
 * fixed order and throws with the name of the first one missing. It passes the last of them, the
 * profile_onboarding view, to ProfileLoginBinding.bind and stores the result.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.views.StyledTextView;

public final class FragMeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView meAccountBody;

  @NonNull
  public final StyledTextView meAccountLabel;

  @NonNull
  public final Button meBtnAccount;

  @NonNull
  public final TextView meFollowersCount;

  @NonNull
  public final LinearLayout meFollowersStatsContainer;

  @NonNull
  public final TextView meFollowingCount;

  @NonNull
  public final LinearLayout meHeader;

  @NonNull
  public final RoundedImageView meIconUser;

  @NonNull
  public final LinearLayout meLoginBtnContainer;

  @NonNull
  public final StyledTextView meNameText;

  @NonNull
  public final ViewPager meStatsViewpager;

  @NonNull
  public final TabLayout meTabLayout;

  @NonNull
  public final LinearLayout meTitleContainer;

  @NonNull
  public final TextView meUserEmail;

  /**
   * Holds a binding, not a view, so the widgets of the login section are reached through this
   * object's own fields.
   */
  @NonNull
  public final ProfileLoginBinding profileOnboarding;

  /**
   * The parameter profileOnboard is stored in the field profileOnboarding; bind always supplies
   * the nested binding it built.
   */
  private FragMeBinding(@NonNull ScrollView rootView, @NonNull TextView meAccountBody,
      @NonNull StyledTextView meAccountLabel, @NonNull Button meBtnAccount,
      @NonNull TextView meFollowersCount, @NonNull LinearLayout meFollowersStatsContainer,
      @NonNull TextView meFollowingCount, @NonNull LinearLayout meHeader,
      @NonNull RoundedImageView meIconUser, @NonNull LinearLayout meLoginBtnContainer,
      @NonNull StyledTextView meNameText, @NonNull ViewPager meStatsViewpager,
      @NonNull TabLayout meTabLayout, @NonNull LinearLayout meTitleContainer,
      @NonNull TextView meUserEmail, @NonNull ProfileLoginBinding profileOnboard) {
    this.rootView = rootView;
    this.meAccountBody = meAccountBody;
    this.meAccountLabel = meAccountLabel;
    this.meBtnAccount = meBtnAccount;
    this.meFollowersCount = meFollowersCount;
    this.meFollowersStatsContainer = meFollowersStatsContainer;
    this.meFollowingCount = meFollowingCount;
    this.meHeader = meHeader;
    this.meIconUser = meIconUser;
    this.meLoginBtnContainer = meLoginBtnContainer;
    this.meNameText = meNameText;
    this.meStatsViewpager = meStatsViewpager;
    this.meTabLayout = meTabLayout;
    this.meTitleContainer = meTitleContainer;
    this.meUserEmail = meUserEmail;
    this.profileOnboarding = profileOnboard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the ScrollView root itself rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.frag_me, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ScrollView, because the final cast to that type would otherwise
   * throw.
   */
  @NonNull
  public static FragMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id for the error
      // message; lookups stop at the first null.
      id = R.id.me_account_body;
      TextView meAccountBody = rootView.findViewById(id);
      if (meAccountBody == null) {
        break missingId;
      }

      id = R.id.me_account_label;
      StyledTextView meAccountLabel = rootView.findViewById(id);
      if (meAccountLabel == null) {
        break missingId;
      }

      id = R.id.me_btn_account;
      Button meBtnAccount = rootView.findViewById(id);
      if (meBtnAccount == null) {
        break missingId;
      }

      id = R.id.me_followers_count;
      TextView meFollowersCount = rootView.findViewById(id);
      if (meFollowersCount == null) {
        break missingId;
      }

      id = R.id.me_followers_stats_container;
      LinearLayout meFollowersStatsContainer = rootView.findViewById(id);
      if (meFollowersStatsContainer == null) {
        break missingId;
      }

      id = R.id.me_following_count;
      TextView meFollowingCount = rootView.findViewById(id);
      if (meFollowingCount == null) {
        break missingId;
      }

      id = R.id.me_header;
      LinearLayout meHeader = rootView.findViewById(id);
      if (meHeader == null) {
        break missingId;
      }

      id = R.id.me_icon_user;
      RoundedImageView meIconUser = rootView.findViewById(id);
      if (meIconUser == null) {
        break missingId;
      }

      id = R.id.me_login_btn_container;
      LinearLayout meLoginBtnContainer = rootView.findViewById(id);
      if (meLoginBtnContainer == null) {
        break missingId;
      }

      id = R.id.me_name_text;
      StyledTextView meNameText = rootView.findViewById(id);
      if (meNameText == null) {
        break missingId;
      }

      // The view pager and tab layout are only found here; bind does not connect them, so any
      // pairing of tabs and pages happens elsewhere.
      id = R.id.me_stats_viewpager;
      ViewPager meStatsViewpager = rootView.findViewById(id);
      if (meStatsViewpager == null) {
        break missingId;
      }

      id = R.id.me_tab_layout;
      TabLayout meTabLayout = rootView.findViewById(id);
      if (meTabLayout == null) {
        break missingId;
      }

      id = R.id.me_title_container;
      LinearLayout meTitleContainer = rootView.findViewById(id);
      if (meTitleContainer == null) {
        break missingId;
      }

      id = R.id.me_user_email;
      TextView meUserEmail = rootView.findViewById(id);
      if (meUserEmail == null) {
        break missingId;
      }

      id = R.id.profile_onboarding;
      // Looked up as a plain View because what gets stored is a binding made from it, not the view
      // itself.
      View profileOnboarding = rootView.findViewById(id);
      if (profileOnboarding == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view; it
      // finds that section's own views under this child.
      ProfileLoginBinding binding_profileOnboarding = ProfileLoginBinding.bind(profileOnboarding);

      // Reached only when all fifteen lookups succeeded; the argument order must match the
      // constructor exactly, since several parameters share a type.
      return new FragMeBinding((ScrollView) rootView, meAccountBody, meAccountLabel, meBtnAccount,
          meFollowersCount, meFollowersStatsContainer, meFollowingCount, meHeader, meIconUser,
          meLoginBtnContainer, meNameText, meStatsViewpager, meTabLayout, meTitleContainer,
          meUserEmail, binding_profileOnboarding);
    }
    // getResourceName gives the full id name, in the form package:id/entry, so a missing
    // me_user_email view, for example, is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
