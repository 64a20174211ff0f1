/*
 * Binds the photo view layout, whose ConstraintLayout root holds a clear button, a TabLayout, an
 * upload-error image and a ViewPager. bind looks these up in the order clear_media, tabDots,
 * uploadError, viewpager. It stops at the first one missing and throws NullPointerException naming
 * it. The root also serves as imageHolder, so getRoot() and imageHolder give the same object.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obmenix.ma.android.R;

public final class PhotoViewLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton clearMedia;

    /**
     * Not found by ID; bind stores the root here, so it always refers to the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout imageHolder;

    @NonNull
    public final TabLayout tabDots;

    @NonNull
    public final ImageView uploadError;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private; instances come only from bind once every lookup has succeeded.
     */
    private PhotoViewLayoutBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageButton clearMedia,
                                   @NonNull ConstraintLayout imageHolder,
                                   @NonNull TabLayout tabDots, @NonNull ImageView uploadError,
                                   @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.clearMedia = clearMedia;
        this.imageHolder = imageHolder;
        this.tabDots = tabDots;
        this.uploadError = uploadError;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean
                                                         attachToParent) {
        // false keeps the returned view as the layout root, which bind needs; the parent supplies
        // layout params only.
        View root = inflater.inflate(R.layout.photo_view_layout, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoViewLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception can name whichever view failed.
        int id;
        missingId:
        {
            id = gov.kingsporttn.obmenix.R.id.clear_media;
            ImageButton clearMedia = rootView.findViewById(id);
            if (clearMedia == null) {
                break missingId;
            }

            // Throws ClassCastException for a root that is not a ConstraintLayout. This runs after
            // clear_media is found and before tabDots is looked up.
            ConstraintLayout imageHolder = (ConstraintLayout) rootView;

            id = gov.kingsporttn.obmenix.R.id.tabDots;
            TabLayout tabDots = rootView.findViewById(id);
            if (tabDots == null) {
                break missingId;
            }

            id = gov.kingsporttn.obmenix.R.id.uploadError;
            ImageView uploadError = rootView.findViewById(id);
            if (uploadError == null) {
                break missingId;
            }

            id = gov.kingsporttn.obmenix.R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            return new PhotoViewLayoutBinding((ConstraintLayout) rootView, clearMedia, imageHolder,
                    tabDots, uploadError, viewpager);
        }
        // Example: if clear_media and tabDots are found but uploadError is not, id holds
        // R.id.uploadError here and viewpager is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
