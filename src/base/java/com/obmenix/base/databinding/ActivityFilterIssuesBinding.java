/*
 * Binds the views of the activity_filter_issues layout, whose root is a CoordinatorLayout, to
 * typed public fields. Either inflate overload inflates the layout and hands its root to bind.
 * bind looks up all thirteen child views by id in a fixed order and passes them to the private
 * constructor, which sets the fields once; they never change after that. A missing view ends
 * binding with a NullPointerException naming that view's resource, so any binding that exists
 * holds every view.
 */
package com.obmenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.obmenix.base.R;

/**
 * A binding instance for the activity_filter_issues layout.
 *
 * Gives direct access to the views with an id inside the layout.
 */
public final class ActivityFilterIssuesBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; every public field
   * below was found by searching from it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final CheckBox filterAcknowledged;

  @NonNull
  public final CheckBox filterArchived;

  @NonNull
  public final CheckBox filterClosed;

  /**
   * Found by id anywhere under the root, like the other views; bind does not check that the three
   * radio buttons sit inside filterSortRadio.
   */
  @NonNull
  public final RadioButton filterClosest;

  @NonNull
  public final RadioButton filterNewest;

  @NonNull
  public final CheckBox filterOpened;

  @NonNull
  public final TextInputEditText filterSearch;

  @NonNull
  public final RadioGroup filterSortRadio;

  @NonNull
  public final RadioButton filterVotes;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field here is
   * ever assigned null.
   */
  private ActivityFilterIssuesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button clearButton,
      @NonNull CheckBox filterAcknowledged, @NonNull CheckBox filterArchived,
      @NonNull CheckBox filterClosed, @NonNull RadioButton filterClosest,
      @NonNull RadioButton filterNewest, @NonNull CheckBox filterOpened,
      @NonNull TextInputEditText filterSearch, @NonNull RadioGroup filterSortRadio,
      @NonNull RadioButton filterVotes, @NonNull Button searchButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clearButton = clearButton;
    this.filterAcknowledged = filterAcknowledged;
    this.filterArchived = filterArchived;
    this.filterClosed = filterClosed;
    this.filterClosest = filterClosest;
    this.filterNewest = filterNewest;
    this.filterOpened = filterOpened;
    this.filterSearch = filterSearch;
    this.filterSortRadio = filterSortRadio;
    this.filterVotes = filterVotes;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the check below so that inflate returns the layout's own root rather than the
    // parent, and bind receives that root.
    View root = inflater.inflate(R.layout.activity_filter_issues, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterIssuesBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labelled block, and a full run ends in the return
    // inside it, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id of the view that
      // was not found. Because lookups run in this order, when both appbar and toolbar are
      // missing, appbar is the one reported.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.filter_acknowledged;
      CheckBox filterAcknowledged = rootView.findViewById(id);
      if (filterAcknowledged == null) {
        break missingId;
      }

      id = R.id.filter_archived;
      CheckBox filterArchived = rootView.findViewById(id);
      if (filterArchived == null) {
        break missingId;
      }

      id = R.id.filter_closed;
      CheckBox filterClosed = rootView.findViewById(id);
      if (filterClosed == null) {
        break missingId;
      }

      id = R.id.filter_closest;
      RadioButton filterClosest = rootView.findViewById(id);
      if (filterClosest == null) {
        break missingId;
      }

      id = R.id.filter_newest;
      RadioButton filterNewest = rootView.findViewById(id);
      if (filterNewest == null) {
        break missingId;
      }

      id = R.id.filter_opened;
      CheckBox filterOpened = rootView.findViewById(id);
      if (filterOpened == null) {
        break missingId;
      }

      id = R.id.filter_search;
      TextInputEditText filterSearch = rootView.findViewById(id);
      if (filterSearch == null) {
        break missingId;
      }

      id = R.id.filter_sort_radio;
      RadioGroup filterSortRadio = rootView.findViewById(id);
      if (filterSortRadio == null) {
        break missingId;
      }

      id = R.id.filter_votes;
      RadioButton filterVotes = rootView.findViewById(id);
      if (filterVotes == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so binding a view of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityFilterIssuesBinding((CoordinatorLayout) rootView, appbar, clearButton,
          filterAcknowledged, filterArchived, filterClosed, filterClosest, filterNewest, filterOpened,
          filterSearch, filterSortRadio, filterVotes, searchButton, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
