/*
 * Gives typed access to the views of the location-conflict bottom sheet layout, so callers do not
 * look them up by ID. Either inflate overload builds the layout and passes its root to bind. bind
 * finds the two address buttons, the two address text views and textView6, and requires each one
 * to be present. It then wraps them with the root in one instance whose fields cannot be
 * reassigned. The root LinearLayout serves both as getRoot() and as the bottomSheet field. If any
 * view is missing, bind throws NullPointerException naming it, so no instance is built with a null
 * field.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

/**
 * 图片位置与报告位置有冲突
 */
public final class LocationConflictBottomSheetBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy and the value of getRoot(); bind stores the same object in
     * bottomSheet.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addressFromImageButtonLatLngConflict;

    @NonNull
    public final TextView addressFromImageLatLngVerify;

    @NonNull
    public final Button addressFromReportButtonLatLngConflict;

    @NonNull
    public final TextView addressFromReportLatLngVerify;

    /**
     * Not found by ID: bind casts the root itself, so this always refers to the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final TextView textView6;

    /**
     * Private, so instances come only from bind, after every looked-up view has been checked to be
     * non-null.
     */
    private LocationConflictBottomSheetBinding(@NonNull LinearLayout rootView,
                                               @NonNull Button addressFromImageButtonLatLngConflict,
                                               @NonNull TextView addressFromImageLatLngVerify,
                                               @NonNull Button addressFromReportButtonLatLngConflict,
                                               @NonNull TextView addressFromReportLatLngVerify,
                                               @NonNull LinearLayout bottomSheet,
                                               @NonNull TextView textView6) {
        this.rootView = rootView;
        this.addressFromImageButtonLatLngConflict = addressFromImageButtonLatLngConflict;
        this.addressFromImageLatLngVerify = addressFromImageLatLngVerify;
        this.addressFromReportButtonLatLngConflict = addressFromReportButtonLatLngConflict;
        this.addressFromReportLatLngVerify = addressFromReportLatLngVerify;
        this.bottomSheet = bottomSheet;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationConflictBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static LocationConflictBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean
                                                                     attachToParent) {
        // Passing false and adding the view by hand keeps the return value as the layout's own
        // root. With true, the inflater returns the parent instead, and bind would search from the
        // wrong view. The parent is still passed so the root's layout params are resolved against
        // it.
        View root = inflater.inflate(R.layout.location_conflict_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationConflictBottomSheetBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup, so after a break it names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below. Success returns
        // from inside the block and never reaches it.
        missingId:
        {
            id = gov.kingsporttn.obmenix.R.id.addressFromImageButtonLatLngConflict;
            Button addressFromImageButtonLatLngConflict = rootView.findViewById(id);
            if (addressFromImageButtonLatLngConflict == null) {
                break missingId;
            }

            id = gov.kingsporttn.obmenix.R.id.addressFromImageLatLngVerify;
            TextView addressFromImageLatLngVerify = rootView.findViewById(id);
            if (addressFromImageLatLngVerify == null) {
                break missingId;
            }

            id = gov.kingsporttn.obmenix.R.id.addressFromReportButtonLatLngConflict;
            Button addressFromReportButtonLatLngConflict = rootView.findViewById(id);
            if (addressFromReportButtonLatLngConflict == null) {
                break missingId;
            }

            id = gov.kingsporttn.obmenix.R.id.addressFromReportLatLngVerify;
            TextView addressFromReportLatLngVerify = rootView.findViewById(id);
            if (addressFromReportLatLngVerify == null) {
                break missingId;
            }

            // A cast, not a lookup, so it throws ClassCastException if the root is not a
            // LinearLayout. id is left unchanged here.
            LinearLayout bottomSheet = (LinearLayout) rootView;

            id = R.id.textView6;
            TextView textView6 = rootView.findViewById(id);
            if (textView6 == null) {
                break missingId;
            }

            return new LocationConflictBottomSheetBinding((LinearLayout) rootView,
                    addressFromImageButtonLatLngConflict, addressFromImageLatLngVerify,
                    addressFromReportButtonLatLngConflict, addressFromReportLatLngVerify,
                    bottomSheet, textView6);
        }
        // Example: if only textView6 is absent, the last check breaks with id equal to
        // R.id.textView6. The message then names that resource in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
