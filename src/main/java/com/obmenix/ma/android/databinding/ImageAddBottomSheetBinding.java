/*
 * Binds the image_add_bottom_sheet layout, a LinearLayout root with camera, gallery and close
 * controls and a title. inflate creates the view tree and delegates to bind, which casts the root
 * and then requires each child by id. A binding exists only when every child is found. A missing
 * one ends in a NullPointerException carrying the resource name of the first absent id.
 */
package com.obmenix.ma.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obmenix.ma.android.R;

public final class ImageAddBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetCamera;

  @NonNull
  public final ImageView bottomSheetClose;

  @NonNull
  public final LinearLayout bottomSheetGallery;

  @NonNull
  public final TextView bottomSheetTitle;

  private ImageAddBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout bottomSheetCamera,
      @NonNull ImageView bottomSheetClose, @NonNull LinearLayout bottomSheetGallery,
      @NonNull TextView bottomSheetTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetCamera = bottomSheetCamera;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetGallery = bottomSheetGallery;
    this.bottomSheetTitle = bottomSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, the view is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.image_add_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAddBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any id is assigned. No break can happen until id is set, so the
      // throw below always has a value to name. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = gov.kingsporttn.obmenix.R.id.bottom_sheet_camera;
      LinearLayout bottomSheetCamera = rootView.findViewById(id);
      if (bottomSheetCamera == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.bottom_sheet_close;
      ImageView bottomSheetClose = rootView.findViewById(id);
      if (bottomSheetClose == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.bottom_sheet_gallery;
      LinearLayout bottomSheetGallery = rootView.findViewById(id);
      if (bottomSheetGallery == null) {
        break missingId;
      }

      // Unlike the three ids above, this one is taken from com.obmenix.ma.android.R.
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = rootView.findViewById(id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      return new ImageAddBottomSheetBinding((LinearLayout) rootView, bottomSheet, bottomSheetCamera,
          bottomSheetClose, bottomSheetGallery, bottomSheetTitle);
    }
    // Reached only through a break, after id was set to the id that was just looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
