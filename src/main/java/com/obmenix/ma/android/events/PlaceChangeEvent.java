/*
 * Wraps a Place as an event object, first setting that same Place instance to reload, so every
 * holder of it sees the flag.
 */
package com.obmenix.ma.android.events;

import com.obmenix.base.location.Place;

public class PlaceChangeEvent {

    private final Place place;

    public PlaceChangeEvent(Place p) {
        p.setShouldReload(true);
        place = p;
    }

    public Place getPlace() {
        return place;
    }
}
