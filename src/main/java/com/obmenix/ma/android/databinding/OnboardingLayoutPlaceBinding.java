/*
 * Binds the onboarding place layout to typed fields, with the button as the only view that must be
 * present. inflate builds the tree and hands the root to bind. bind looks up the animation view,
 * description, title, onboarding title and onboarding description, and keeps each even when it is
 * null. Callers must check those @Nullable fields before use. The root is cast to ConstraintLayout
 * when the instance is built.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obmenix.ma.android.R;

public final class OnboardingLayoutPlaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Null if the root contains no view with this ID, since bind stores whatever the lookup
     * returns.
     */
    @Nullable
    public final LottieAnimationView animationView;

    @Nullable
    public final TextView description;

    /**
     * Guaranteed non-null: bind throws rather than build an instance without it.
     */
    @NonNull
    public final Button onboardingButton;

    @Nullable
    public final TextView onboardingDescription;

    @Nullable
    public final TextView onboardingTitle;

    @Nullable
    public final TextView title;

    /**
     * Reachable only through bind; optional parameters may be null, and onboardingButton never is.
     */
    private OnboardingLayoutPlaceBinding(@NonNull ConstraintLayout rootView,
                                         @Nullable LottieAnimationView animationView,
                                         @Nullable TextView description,
                                         @NonNull Button onboardingButton,
                                         @Nullable TextView onboardingDescription,
                                         @Nullable TextView onboardingTitle, @Nullable TextView title) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.description = description;
        this.onboardingButton = onboardingButton;
        this.onboardingDescription = onboardingDescription;
        this.onboardingTitle = onboardingTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingLayoutPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingLayoutPlaceBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root for bind; the parent is passed only for
        // layout params.
        View root = inflater.inflate(R.layout.onboarding_layout_place, parent, false);
        // Requires a non-null parent whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingLayoutPlaceBinding bind(@NonNull View rootView) {
        // Only the onboarding button is required; the other views may be absent in some layouts.
        int id;
        missingId:
        {
            id = R.id.animation_view;
            // A null result is allowed here and flows straight into the field.
            LottieAnimationView animationView = rootView.findViewById(id);

            id = R.id.description;
            TextView description = rootView.findViewById(id);

            // This is the only check that breaks, so id is this button's ID whenever the throw
            // below runs.
            id = gov.kingsporttn.obmenix.R.id.onboarding_button;
            Button onboardingButton = rootView.findViewById(id);
            if (onboardingButton == null) {
                break missingId;
            }

            id = R.id.onboarding_description;
            TextView onboardingDescription = rootView.findViewById(id);

            id = R.id.onboarding_title;
            TextView onboardingTitle = rootView.findViewById(id);

            id = R.id.title;
            TextView title = rootView.findViewById(id);

            // The cast throws ClassCastException for a root that is not a ConstraintLayout, and
            // this happens after all six lookups.
            return new OnboardingLayoutPlaceBinding((ConstraintLayout) rootView, animationView,
                    description, onboardingButton, onboardingDescription, onboardingTitle, title);
        }
        // Example: if the layout lacks onboarding_button and also title, the break happens before
        // title is looked up, so the message names onboarding_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
