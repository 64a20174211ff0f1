// Stand-in for the Places SDK (needs Google Play services and a Places key): search and details from android.location.Geocoder.
// The search screen itself is the SDK's own activity, which needs Play services: its intent is built here and its
// result (a Place under EXTRA_PLACE) is read back.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    public static final String ACTION = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
    public static final String EXTRA_PLACE = "places/selected_place";

    private Autocomplete() {}

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static final class IntentBuilder {
        private final Intent intent = new Intent(ACTION);

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            intent.putExtra("mode", mode.name());
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) names.add(field.name());
            intent.putStringArrayListExtra("fields", names);
        }

        public IntentBuilder setLocationBias(RectangularBounds bounds) {
            intent.putExtra("bias", new double[] {bounds.getSouthwest().latitude, bounds.getSouthwest().longitude,
                    bounds.getNortheast().latitude, bounds.getNortheast().longitude});
            return this;
        }

        public IntentBuilder setTypeFilter(TypeFilter filter) {
            intent.putExtra("type_filter", filter.name());
            return this;
        }

        /**
         * Resolves by action within the app's own package, whereas the SDK's builder names its
         * autocomplete activity class outright.
         */
        public Intent build(Context context) {
            return new Intent(intent).setPackage(context.getPackageName());
        }
    }
}
