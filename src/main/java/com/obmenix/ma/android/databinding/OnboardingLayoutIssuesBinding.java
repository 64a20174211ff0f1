/*
 * Binds the onboarding issues layout to typed fields. bind checks only the button and keeps the
 * animation view, description, title and two text views even when they are null. inflate builds
 * the tree from the layout resource and hands its root to bind. Callers must null-check the
 * @Nullable fields before use. The root must be a ConstraintLayout, because bind casts it when
 * building the instance.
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

public final class OnboardingLayoutIssuesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Null when the root holds no view with this ID; bind passes that null through unchanged.
     */
    @Nullable
    public final LottieAnimationView animationView;

    @Nullable
    public final TextView description;

    /**
     * The one looked-up field that bind guarantees is non-null.
     */
    @NonNull
    public final Button onboardingButton;

    @Nullable
    public final TextView textView2;

    @Nullable
    public final TextView textView3;

    @Nullable
    public final TextView title;

    /**
     * Private; bind is the only caller, and it passes null for any optional view it did not find.
     */
    private OnboardingLayoutIssuesBinding(@NonNull ConstraintLayout rootView,
                                          @Nullable LottieAnimationView animationView,
                                          @Nullable TextView description,
                                          @NonNull Button onboardingButton,
                                          @Nullable TextView textView2,
                                          @Nullable TextView textView3,
                                          @Nullable TextView title) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.description = description;
        this.onboardingButton = onboardingButton;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingLayoutIssuesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingLayoutIssuesBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean
                                                                attachToParent) {
        // false keeps the returned view as the layout root for bind. The parent, if any, still
        // supplies layout params.
        View root = inflater.inflate(R.layout.onboarding_layout_issues, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingLayoutIssuesBinding bind(@NonNull View rootView) {
        // Only the onboarding button is required; the other views may be absent in some layouts.
        int id;
        missingId:
        {
            id = R.id.animation_view;
            // findViewById gives null for an absent view; that result is stored without a check.
            LottieAnimationView animationView = rootView.findViewById(id);

            id = R.id.description;
            TextView description = rootView.findViewById(id);

            // A break can only follow this line, so at the throw id always holds the
            // onboarding_button ID, whatever optional views are also missing.
            id = gov.kingsporttn.obmenix.R.id.onboarding_button;
            Button onboardingButton = rootView.findViewById(id);
            if (onboardingButton == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);

            id = R.id.textView3;
            TextView textView3 = rootView.findViewById(id);

            id = R.id.title;
            TextView title = rootView.findViewById(id);

            // The cast throws ClassCastException if the root is not a ConstraintLayout. Null
            // optional views reach the constructor as they are.
            return new OnboardingLayoutIssuesBinding((ConstraintLayout) rootView, animationView,
                    description, onboardingButton, textView2, textView3, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
