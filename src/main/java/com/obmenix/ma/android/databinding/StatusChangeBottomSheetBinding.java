/*
 * Binds the status-change bottom sheet layout, a LinearLayout root holding a status container and
 * a close image, to typed fields. inflate builds the tree and hands the root to bind. bind
 * requires both looked-up views and throws NullPointerException naming the first missing one. The
 * root serves both as getRoot() and as statusChangeBottomSheet.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

/**
 * 状态变更的底部弹出栏
 */
public final class StatusChangeBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomSheetStatusContainer;

    /**
     * Not found by ID: bind stores the root here, so it always refers to the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayout statusChangeBottomSheet;

    @NonNull
    public final ImageView statusChangeBottomSheetClose;

    /**
     * Private, so instances come only from bind after both lookups succeed.
     */
    private StatusChangeBottomSheetBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout bottomSheetStatusContainer,
                                           @NonNull LinearLayout statusChangeBottomSheet,
                                           @NonNull ImageView statusChangeBottomSheetClose) {
        this.rootView = rootView;
        this.bottomSheetStatusContainer = bottomSheetStatusContainer;
        this.statusChangeBottomSheet = statusChangeBottomSheet;
        this.statusChangeBottomSheetClose = statusChangeBottomSheetClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusChangeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusChangeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean
                                                                 attachToParent) {
        // false keeps the returned view as the layout root, which bind searches from; the parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.status_change_bottom_sheet, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusChangeBottomSheetBinding bind(@NonNull View rootView) {
        // Records the ID of the current lookup for the exception message.
        int id;
        missingId:
        {
            id = gov.kingsporttn.obmenix.R.id.bottom_sheet_status_container;
            LinearLayout bottomSheetStatusContainer = rootView.findViewById(id);
            if (bottomSheetStatusContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout. This runs after the
            // container is found and before the close image is looked up.
            LinearLayout statusChangeBottomSheet = (LinearLayout) rootView;

            id = gov.kingsporttn.obmenix.R.id.status_change_bottom_sheet_close;
            ImageView statusChangeBottomSheetClose = rootView.findViewById(id);
            if (statusChangeBottomSheetClose == null) {
                break missingId;
            }

            return new StatusChangeBottomSheetBinding((LinearLayout) rootView,
                    bottomSheetStatusContainer, statusChangeBottomSheet, statusChangeBottomSheetClose);
        }
        // Example: if bottom_sheet_status_container is found but status_change_bottom_sheet_close
        // is not, id holds the close image's ID and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
