/*
 * Binds the profile login layout, a ScrollView root holding a Guideline, a title, a message and
 * two buttons, to typed fields. inflate builds the tree and hands the root to bind. bind requires
 * all five views in the order guideline, login_message, login_title, register button, sign-in
 * button. It throws NullPointerException naming the first one missing.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class ProfileLoginBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * A ConstraintLayout Guideline; bind requires it just as it requires the visible views.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView loginMessage;

    @NonNull
    public final TextView loginTitle;

    @NonNull
    public final Button onboardingButtonRegister;

    @NonNull
    public final Button onboardingButtonSignIn;

    /**
     * Private; reached only from bind once all five views are non-null.
     */
    private ProfileLoginBinding(@NonNull ScrollView rootView, @NonNull Guideline guideline,
                                @NonNull TextView loginMessage, @NonNull TextView loginTitle,
                                @NonNull Button onboardingButtonRegister,
                                @NonNull Button onboardingButtonSignIn) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.loginMessage = loginMessage;
        this.loginTitle = loginTitle;
        this.onboardingButtonRegister = onboardingButtonRegister;
        this.onboardingButtonSignIn = onboardingButtonSignIn;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileLoginBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root for bind; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.profile_login, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileLoginBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.login_message;
            TextView loginMessage = rootView.findViewById(id);
            if (loginMessage == null) {
                break missingId;
            }

            id = R.id.login_title;
            TextView loginTitle = rootView.findViewById(id);
            if (loginTitle == null) {
                break missingId;
            }

            id = R.id.onboarding_button_register;
            Button onboardingButtonRegister = rootView.findViewById(id);
            if (onboardingButtonRegister == null) {
                break missingId;
            }

            id = R.id.onboarding_button_sign_in;
            Button onboardingButtonSignIn = rootView.findViewById(id);
            if (onboardingButtonSignIn == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ScrollView, and this happens
            // only after all five lookups pass.
            return new ProfileLoginBinding((ScrollView) rootView, guideline, loginMessage,
                    loginTitle, onboardingButtonRegister, onboardingButtonSignIn);
        }
        // Example: if the guideline and both text views exist but onboarding_button_register does
        // not, id holds that button's ID here and the sign-in button is not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
