/*
 * Binds the location-verify bottom sheet layout to typed fields. inflate builds the view tree, and
 * bind finds the two address text views and the dialog description by ID. bind checks them in a
 * fixed order and throws NullPointerException naming the first one that is missing, so only that
 * one is reported when several are absent. The root is cast to LinearLayout and kept both as
 * getRoot() and as bottomSheet.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class LocationVerifyBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressFromImageButtonLatLngVerify;

    @NonNull
    public final TextView addressFromReportButtonLatLngVerify;

    /**
     * The same object as rootView; bind takes it from the root rather than from a lookup.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final TextView dialogDescription;

    /**
     * Reached only from bind, once all three looked-up views are known to be non-null.
     */
    private LocationVerifyBottomSheetBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView addressFromImageButtonLatLngVerify,
                                             @NonNull TextView addressFromReportButtonLatLngVerify,
                                             @NonNull LinearLayout bottomSheet,
                                             @NonNull TextView dialogDescription) {
        this.rootView = rootView;
        this.addressFromImageButtonLatLngVerify = addressFromImageButtonLatLngVerify;
        this.addressFromReportButtonLatLngVerify = addressFromReportButtonLatLngVerify;
        this.bottomSheet = bottomSheet;
        this.dialogDescription = dialogDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationVerifyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, so the result stands alone until a
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationVerifyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean
                                                                   attachToParent) {
        // false keeps the returned view as the layout root rather than the parent, which bind
        // needs. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.location_verify_bottom_sheet, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationVerifyBottomSheetBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the exception can name the view that failed.
        int id;
        missingId:
        {
            id = gov.kingsporttn.obmenix.R.id.addressFromImageButtonLatLngVerify;
            TextView addressFromImageButtonLatLngVerify = rootView.findViewById(id);
            if (addressFromImageButtonLatLngVerify == null) {
                break missingId;
            }

            id = gov.kingsporttn.obmenix.R.id.addressFromReportButtonLatLngVerify;
            TextView addressFromReportButtonLatLngVerify = rootView.findViewById(id);
            if (addressFromReportButtonLatLngVerify == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, before
            // dialog_description is looked up.
            LinearLayout bottomSheet = (LinearLayout) rootView;

            id = gov.kingsporttn.obmenix.R.id.dialog_description;
            TextView dialogDescription = rootView.findViewById(id);
            if (dialogDescription == null) {
                break missingId;
            }

            return new LocationVerifyBottomSheetBinding((LinearLayout) rootView,
                    addressFromImageButtonLatLngVerify, addressFromReportButtonLatLngVerify,
                    bottomSheet, dialogDescription);
        }
        // Example: if both address views are present but dialog_description is absent, id holds
        // R.id.dialog_description here and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
