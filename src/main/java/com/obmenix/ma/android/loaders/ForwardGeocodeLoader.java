/*
 * Turns a free-text place name into at most one Address on a background thread. It first searches
 * inside a bounding box built around the given point, then falls back to an unrestricted search if
 * that finds nothing. Each start of the loader runs a new lookup, and the result is an empty list
 * rather than null when nothing is found or the lookup fails.
 */
package com.obmenix.ma.android.loaders;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.obmenix.base.util.LocationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ForwardGeocodeLoader extends AsyncTaskLoader<List<Address>> {

  private static final String TAG = ForwardGeocodeLoader.class.getSimpleName();
  /**
   * Each geocoder call asks for one match, so the returned list holds zero or one address.
   */
  private static final int MAX_RESULTS = 1;


  private final String addressString;
  private final Geocoder geocoder;
  private final LatLngBounds bounds;

  public ForwardGeocodeLoader(Context context, String name, LatLng location) {
    super(context);
    this.geocoder = new Geocoder(getContext());
    addressString = name;

    bounds = LocationUtils.INSTANCE.buildBounds(location);
  }

  @Override
  protected void onStartLoading() {

    // Nothing is cached between loads, so every start runs the geocoding again.
    forceLoad();

  }

  @Override
  public List<Address> loadInBackground() {

    List<Address> addresses = null;
    try {

      // Bounds may be null; then the area search is skipped and the unrestricted search below runs
      // on its own.
      if (bounds != null) {
        addresses = geocoder.getFromLocationName(addressString, MAX_RESULTS,
            bounds.southwest.latitude,
            bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude);
      }
      // Falls back to a search with no area limit when the area search found nothing, for example
      // a place lying outside the box around the given point.
      if (addresses == null || addresses.isEmpty()) {
        addresses = geocoder.getFromLocationName(addressString, MAX_RESULTS);
      }
      if (addresses == null) {
        addresses = new ArrayList<>();
      }
    } catch (IOException e) {
      Log.e(TAG, e.getMessage(), e);
      e.printStackTrace();
      // An I/O failure in the geocoder ends in an empty list, so callers never receive null.
      return new ArrayList<>();
    }

    return addresses;
  }
}
