// Stand-in for the Maps SDK (needs Google Play services on a device): a camera move, applied to a map's view size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Unlike the SDK's opaque update, this holds a function from the current position and view size.
 */
public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
