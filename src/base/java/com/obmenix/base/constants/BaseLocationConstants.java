/*
 * Constant holder for fixed map coordinates; it has no instance state.
 */
package com.obmenix.base.constants;

import com.google.android.gms.maps.model.LatLng;

public class BaseLocationConstants {

    // geographic centre of the contiguous United States, used when no place is known
    public static final LatLng US_CENTER_LATLNG = new LatLng(39.8283, -98.5795);

}
