/*
 * Binds the frag_image_viewer layout: a LinearLayout root holding a header with title and subtitle
 * text, and a PhotoView for the image. bind looks up the four views by id in field order and
 * throws a NullPointerException naming the first one that is absent. The inflate overloads inflate
 * the layout and defer to bind.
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
import com.obmenix.ma.android.views.StyledTextView;

import uk.co.senab.photoview.PhotoView;

public final class FragImageViewerBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView imgHeaderSubtitle;

  @NonNull
  public final StyledTextView imgHeaderText;

  /**
   * A view type from the uk.co.senab.photoview library. The lookup's cast requires that type, or a
   * subclass of it, under this id.
   */
  @NonNull
  public final PhotoView imgviewerImg;

  @NonNull
  public final LinearLayout mapHeader;

  private FragImageViewerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imgHeaderSubtitle, @NonNull StyledTextView imgHeaderText,
      @NonNull PhotoView imgviewerImg, @NonNull LinearLayout mapHeader) {
    this.rootView = rootView;
    this.imgHeaderSubtitle = imgHeaderSubtitle;
    this.imgHeaderText = imgHeaderText;
    this.imgviewerImg = imgviewerImg;
    this.mapHeader = mapHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching is done by hand below, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragImageViewerBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so a break leaves the missing view's id for the message.
    int id;
    missingId: {
      // The first three ids come from the gov.kingsporttn.obmenix R class. mapHeader uses this
      // module's R. Each must exist in the inflated layout.
      id = gov.kingsporttn.obmenix.R.id.img_header_subtitle;
      TextView imgHeaderSubtitle = rootView.findViewById(id);
      if (imgHeaderSubtitle == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.img_header_text;
      StyledTextView imgHeaderText = rootView.findViewById(id);
      if (imgHeaderText == null) {
        break missingId;
      }

      id = gov.kingsporttn.obmenix.R.id.imgviewer_img;
      PhotoView imgviewerImg = rootView.findViewById(id);
      if (imgviewerImg == null) {
        break missingId;
      }

      id = R.id.map_header;
      LinearLayout mapHeader = rootView.findViewById(id);
      if (mapHeader == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout root is a LinearLayout. No field
      // aliases the root, so getRoot is the only way to reach it.
      return new FragImageViewerBinding((LinearLayout) rootView, imgHeaderSubtitle, imgHeaderText,
          imgviewerImg, mapHeader);
    }
    // getResourceName turns the int id into a readable name and throws Resources.NotFoundException
    // itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
