// Stand-in for FetchPlaceResponse of com.google.android.libraries.places:places (see Places.java, whose client
// gives them).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public abstract class FetchPlaceResponse {
    public abstract Place getPlace();
}
