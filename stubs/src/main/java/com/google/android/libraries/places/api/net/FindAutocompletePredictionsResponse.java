// Stand-in for FindAutocompletePredictionsResponse of com.google.android.libraries.places:places (see Places.java,
// whose client gives them).
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import java.util.List;

public abstract class FindAutocompletePredictionsResponse {
    public abstract List<AutocompletePrediction> getAutocompletePredictions();
}
