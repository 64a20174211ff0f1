/*
 * Binds the place empty-state layout, a ScrollView root holding four LinearLayouts and two
 * TextViews, to typed fields. inflate builds the tree and passes its root to bind. bind looks up
 * all six views in a fixed order and requires each to be present. A missing view makes bind throw
 * NullPointerException naming the first one absent in that order. Unlike the bottom sheet
 * bindings, no field holds the root itself; it is reached only through getRoot().
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class PlaceEmptyStateBinding implements ViewBinding {
    /**
     * Returned by getRoot(); the cast to ScrollView happens only after every lookup has passed.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout backgroundContainer;

    @NonNull
    public final LinearLayout emptyStateCity;

    @NonNull
    public final TextView emptyStateCityText;

    @NonNull
    public final TextView emptyStateLogin;

    @NonNull
    public final LinearLayout emptyStateReport;

    @NonNull
    public final LinearLayout emptyStateSignUp;

    /**
     * Private, so a PlaceEmptyStateBinding exists only after all six views have been found.
     */
    private PlaceEmptyStateBinding(@NonNull ScrollView rootView,
                                   @NonNull LinearLayout backgroundContainer,
                                   @NonNull LinearLayout emptyStateCity,
                                   @NonNull TextView emptyStateCityText,
                                   @NonNull TextView emptyStateLogin,
                                   @NonNull LinearLayout emptyStateReport,
                                   @NonNull LinearLayout emptyStateSignUp) {
        this.rootView = rootView;
        this.backgroundContainer = backgroundContainer;
        this.emptyStateCity = emptyStateCity;
        this.emptyStateCityText = emptyStateCityText;
        this.emptyStateLogin = emptyStateLogin;
        this.emptyStateReport = emptyStateReport;
        this.emptyStateSignUp = emptyStateSignUp;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaceEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean
                                                         attachToParent) {
        // false makes the inflater return the layout root rather than the parent, so bind searches
        // from the right view. The parent still resolves layout params.
        View root = inflater.inflate(R.layout.place_empty_state, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaceEmptyStateBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, which becomes the one reported if that lookup
        // returns null.
        int id;
        // Each null result breaks to the throw after this block; success returns from inside it.
        missingId:
        {
            id = gov.kingsporttn.obmenix.R.id.background_container;
            LinearLayout backgroundContainer = rootView.findViewById(id);
            if (backgroundContainer == null) {
                break missingId;
            }

            id = gov.kingsporttn.obmenix.R.id.empty_state_city;
            LinearLayout emptyStateCity = rootView.findViewById(id);
            if (emptyStateCity == null) {
                break missingId;
            }

            id = gov.kingsporttn.obmenix.R.id.empty_state_city_text;
            TextView emptyStateCityText = rootView.findViewById(id);
            if (emptyStateCityText == null) {
                break missingId;
            }

            id = gov.kingsporttn.obmenix.R.id.empty_state_login;
            TextView emptyStateLogin = rootView.findViewById(id);
            if (emptyStateLogin == null) {
                break missingId;
            }

            id = gov.kingsporttn.obmenix.R.id.empty_state_report;
            LinearLayout emptyStateReport = rootView.findViewById(id);
            if (emptyStateReport == null) {
                break missingId;
            }

            id = gov.kingsporttn.obmenix.R.id.empty_state_sign_up;
            LinearLayout emptyStateSignUp = rootView.findViewById(id);
            if (emptyStateSignUp == null) {
                break missingId;
            }

            // The ScrollView cast happens only here, after all six lookups succeed. A root of
            // another type gets through them and then throws ClassCastException.
            return new PlaceEmptyStateBinding((ScrollView) rootView, backgroundContainer,
                    emptyStateCity, emptyStateCityText, emptyStateLogin, emptyStateReport,
                    emptyStateSignUp);
        }
        // Example: if background_container and empty_state_city are present but
        // empty_state_city_text is missing, the third check breaks. id then holds
        // R.id.empty_state_city_text, and the three later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
