// Stand-in for RectangularBounds of com.google.android.libraries.places:places (see Places.java).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class RectangularBounds {
    private final LatLngBounds bounds;

    private RectangularBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    /** LatLngBounds rejects a south-west corner north of the north-east one, as the SDK does. */
    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        return new RectangularBounds(new LatLngBounds(southwest, northeast));
    }

    public LatLng getSouthwest() {
        return bounds.southwest;
    }

    public LatLng getNortheast() {
        return bounds.northeast;
    }
}
