/*
 * Keeps two saved map places, one for issues and one for the community, each in its own
 * SharedPreferences file, and announces changes to them. Reads go through getPlace, which falls
 * back from the stored place to the default place and then to Place.unknown(). setPlace stores a
 * place and pushes a (key, place) pair into a BehaviorSubject. The clear methods wipe the file and
 * push whatever a read now returns. getPlaceFlow starts each subscriber with the current value of
 * both keys and then forwards later changes.
 */
package com.obmenix.base.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.base.R;
import com.obmenix.base.constants.BaseLocationConstants;
import com.obmenix.base.constants.BaseRequestCodes;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.location.Place;
import com.obmenix.base.util.LocationUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Singleton;

import kotlin.Pair;

@Singleton
public class PlaceProvider {

    private static final String PREF_ISSUE_PLACE = "ISSUE_PLACE_PREFERENCES";
    private static final String PREF_PLACE = "PLACE_PREFERENCES";
    private static final String PREF_PLACE_LAT = "PLACE_LAT";
    private static final String PREF_PLACE_LNG = "PLACE_LNG";
    private static final String PREF_PLACE_NAME = "PLACE_NAME";
    private static final String PREF_PLACE_ATTRIBUTION = "PLACE_ATTRIBUTION";
    private static final String PREF_PLACE_AVAILABLE = "PLACE_AVAILABLE";

    private final Context context;
    private LocationProviderAdapter locationAdapter;
    private BehaviorSubject<Pair<Key, Place>> placeFlow;

    /**
     * Null until setDefaultPlace is called; getPlace reads this field directly, so with no default
     * set it falls through to Place.unknown().
     */
    private Place defaultPlace;

    public PlaceProvider(Context context, LocationProviderAdapter locationAdapter) {
        this.context = context;
        this.locationAdapter = locationAdapter;
        placeFlow = BehaviorSubject.create();
    }

    public LatLng getStartingLocation() {
        Location lastLoc = locationAdapter.getLastLocationIfAvailable();
        // Precedence: a last device location wins, then an issues place that is not unknown, then
        // a community place, then the fixed US centre constant.
        return lastLoc != null ? LocationUtils.INSTANCE.latLng(lastLoc) :
                !getIssuesPlace().isUnknown() ? getIssuesPlace().getPlaceLatLng() :
                !getCommunityPlace().isUnknown() ? getCommunityPlace().getPlaceLatLng() :
                BaseLocationConstants.US_CENTER_LATLNG;
    }

    public Observable<Pair<Key, Place>> getPlaceFlow() {
        // defer reads both stored places at subscribe time, not when this method is called. A
        // subscriber gets Community and then Issues, then the subject's replay of its latest pair,
        // if there is one, so the last changed key can arrive twice in a row.
        return Observable.defer(() -> Observable.just(
                    new Pair<>(Key.Community, getCommunityPlace()),
                    new Pair<>(Key.Issues, getIssuesPlace()))
                ).concatWith(placeFlow);
    }

    public Location getLastLocationIfAvailable() {
        return locationAdapter.getLastLocationIfAvailable();
    }

    public Place getIssuesPlace() {
        return getPlace(Key.Issues);
    }

    public void setIssuesPlace(Place place) {
        setPlace(Key.Issues, place);
    }

    public void clearIssuesPlace() {
        clearPlace(Key.Issues);
        // Emits the fallback that getPlace now returns, either the default place or
        // Place.unknown(), so listeners see a value rather than a removal.
        onNext(Key.Issues, getIssuesPlace());
    }

    public Place getCommunityPlace() {
        return getPlace(Key.Community);
    }

    public void setCommunityPlace(Place place) {
        setPlace(Key.Community, place);
    }

    public void clearCommunityPlace() {
        clearPlace(Key.Community);
        onNext(Key.Community, getCommunityPlace());
    }

    public void setDefaultPlace(Place defaultPlace) {
        this.defaultPlace = defaultPlace;
    }

    public Place getDefaultPlace() {
        if (defaultPlace == null) {
            defaultPlace = Place.unknown();
        }
        return defaultPlace;
    }

    public Place getPlace(Key key) {
        Place stored = getStoredPlace(key);
        if (stored == null)
            stored = defaultPlace;
        if (stored == null)
            stored = Place.unknown();
        return stored;
    }

    public void setPlace(Key key, Place place) {
        // A null place is ignored, with nothing written and no event sent; a non-null place is
        // emitted as given, not re-read from preferences.
        if (place != null) {
            savePlace(key, place);
            onNext(key, place);
        }
    }

    /**
     * Same write without the event, so current subscribers keep the old value until a later
     * change.
     */
    public void setPlaceQuietly(Key key, Place place) {
        if (place != null) {
            savePlace(key, place);
        }
    }

    public void savePlace(Key key, Place place) {
        // Coordinates are narrowed to float, so a re-read place has float precision only. apply
        // updates the in-memory preferences at once and writes to disk later, so a read straight
        // after this sees the new place.
        getSharedPreferences(key).edit()
                .putFloat(PREF_PLACE_LAT, (float)place.getPlaceLat())
                .putFloat(PREF_PLACE_LNG, (float)place.getPlaceLng())
                .putString(PREF_PLACE_NAME, place.getName(context.getString(R.string.nearby)))
                .putString(PREF_PLACE_ATTRIBUTION, place.getAttribution())
                .putBoolean(PREF_PLACE_AVAILABLE, true)
                .apply();

    }

    private void onNext(Key key, Place place) {
        placeFlow.onNext(new Pair<>(key, place));
    }

    private Place getStoredPlace(Key key) {
        SharedPreferences pref = getSharedPreferences(key);
        boolean placeAvailable = pref.getBoolean(PREF_PLACE_AVAILABLE, false);
        Place p = null;
        if (placeAvailable) {
            double lat = pref.getFloat(PREF_PLACE_LAT, -1);
            double lgn = pref.getFloat(PREF_PLACE_LNG, -1);
            String name = pref.getString(PREF_PLACE_NAME, null);
                p = new Place(name, new LatLng(lat, lgn), pref.getString(PREF_PLACE_ATTRIBUTION, ""));
        }
        return p;
    }


    private void clearPlace(Key key) {
        // Removes every key in the file, including PREF_PLACE_AVAILABLE, so the next
        // getStoredPlace returns null.
        getSharedPreferences(key).edit().clear().apply();
    }

    private SharedPreferences getSharedPreferences(Key key) {
        return key == Key.Community ?
                context.getSharedPreferences(PREF_PLACE, Context.MODE_PRIVATE) :
                context.getSharedPreferences(PREF_ISSUE_PLACE, Context.MODE_PRIVATE);

    }

    public enum Key {
        Issues(BaseRequestCodes.PLACE_PICKER_ISSUE_REQUEST), Community(BaseRequestCodes.PLACE_PICKER_COMMUNITY_REQUEST);

        private int intentCode;

        Key(int intentCode) {this.intentCode = intentCode;}

        public int intentCode() {return intentCode;}

        /**
         * 1806 and the issue picker code map to Issues. Every other code, including the community
         * picker code and unknown values, maps to Community.
         */
        public static Key fromCode(int code) {
            switch (code) {
                case 1806:
                case BaseRequestCodes.PLACE_PICKER_ISSUE_REQUEST:
                    return Issues;
            }
            return Community;
        }

    }

}
