// Stand-in for Places of com.google.android.libraries.places:places (the served 6.x lacks Place.getName/getLatLng,
// Place.Field.NAME/LAT_LNG, setCountry and Places.initialize, which the app calls). The client it creates behaves
// as the SDK does with no network: every request needs the Places server, so every task fails with NETWORK_ERROR.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        Places.apiKey = apiKey;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new OfflinePlacesClient();
    }

    private static final class OfflinePlacesClient implements PlacesClient {
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            return Tasks.forException(networkError("autocomplete of \"" + request.getQuery() + "\""));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            return Tasks.forException(networkError("place " + request.getPlaceId()));
        }

        private static ApiException networkError(String what) {
            return new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR,
                    "Could not reach the Places server for " + what));
        }
    }
}
