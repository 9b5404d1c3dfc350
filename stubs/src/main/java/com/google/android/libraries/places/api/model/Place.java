// Stand-in for Place of com.google.android.libraries.places:places (see Places.java, whose client gives them).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    /**
     * The SDK's enum has many more constants, such as ADDRESS; only these three exist in this
     * stub.
     */
    public enum Field {
        ID,
        NAME,
        LAT_LNG
    }

    public abstract String getName();

    public abstract LatLng getLatLng();
}
