// Stand-in for Places of com.google.android.libraries.places:places (the served 6.x lacks Place.getName/getLatLng,
// Place.Field.NAME/LAT_LNG, setCountry and Places.initialize, which the app calls). Google's Places server can't be
// had, so the client it creates stands in for that server too: it answers from a small place list, places.tsv
// (stubs/src/main/resources, beside this class): the suburbs and places of the backend stand-in's city.
// Autocomplete gives the places that have a word starting with the query (name or address), inside the request's
// location restriction and of its country, at most five; fetchPlace gives a place's name and position by its id.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {
    private static final int MAX_PREDICTIONS = 5;

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        // Any non-empty key is accepted and never used after this, whereas the SDK sends the key
        // with its requests and Google's server refuses one that is not valid.
        Places.apiKey = apiKey;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new StandInPlacesClient(readPlaces());
    }

    private static List<StandInPlace> readPlaces() {
        List<StandInPlace> places = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Places.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t");
                places.add(new StandInPlace(f[0], f[1], f[2],
                        new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4])), f[5]));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return places;
    }

    /** Where a word of the text starts with the query (case ignored), or -1. */
    private static int wordStart(String text, String query) {
        String t = text.toLowerCase(Locale.ROOT);
        String q = query.toLowerCase(Locale.ROOT);
        for (int at = t.indexOf(q); at >= 0; at = t.indexOf(q, at + 1)) {
            if (at == 0 || !Character.isLetterOrDigit(t.charAt(at - 1))) {
                return at;
            }
        }
        return -1;
    }

    private static final class StandInPlacesClient implements PlacesClient {
        private final List<StandInPlace> places;

        StandInPlacesClient(List<StandInPlace> places) {
            this.places = places;
        }

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            String query = request.getQuery() == null ? "" : request.getQuery().trim();
            RectangularBounds restriction = request.getLocationRestriction();
            LatLngBounds bounds = restriction == null ? null
                    : new LatLngBounds(restriction.getSouthwest(), restriction.getNortheast());
            List<String> countries = request.getCountries();
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (StandInPlace place : places) {
                if (predictions.size() == MAX_PREDICTIONS || query.isEmpty()) {
                    break;
                }
                if (wordStart(place.fullText(), query) >= 0
                        && (bounds == null || bounds.contains(place.latLng))
                        && (countries.isEmpty() || countries.contains(place.country))) {
                    predictions.add(new StandInPrediction(place, query));
                }
            }
            return Tasks.forResult(new FindAutocompletePredictionsResponse() {
                @Override
                public List<AutocompletePrediction> getAutocompletePredictions() {
                    return predictions;
                }
            });
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            for (StandInPlace place : places) {
                if (place.id.equals(request.getPlaceId())) {
                    return Tasks.forResult(new FetchPlaceResponse() {
                        @Override
                        public Place getPlace() {
                            return place;
                        }
                    });
                }
            }
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                    "NOT_FOUND: no place has the id \"" + request.getPlaceId() + "\"")));
        }
    }

    private static final class StandInPlace extends Place {
        final String id;
        final String name;
        final String address;
        final LatLng latLng;
        final String country;

        StandInPlace(String id, String name, String address, LatLng latLng, String country) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latLng = latLng;
            this.country = country;
        }

        String fullText() {
            return name + ", " + address;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }
    }

    /** A place found for a query; the match in each text carries the caller's style, as the SDK does. */
    private static final class StandInPrediction extends AutocompletePrediction {
        private final StandInPlace place;
        private final String query;

        StandInPrediction(StandInPlace place, String query) {
            this.place = place;
            this.query = query;
        }

        @Override
        public String getPlaceId() {
            return place.id;
        }

        @Override
        public SpannableString getPrimaryText(CharacterStyle matchStyle) {
            return styled(place.name, matchStyle);
        }

        @Override
        public SpannableString getSecondaryText(CharacterStyle matchStyle) {
            return styled(place.address, matchStyle);
        }

        @Override
        public SpannableString getFullText(CharacterStyle matchStyle) {
            return styled(place.fullText(), matchStyle);
        }

        private SpannableString styled(String text, CharacterStyle matchStyle) {
            SpannableString styled = new SpannableString(text);
            int at = wordStart(text, query);
            if (matchStyle != null && at >= 0) {
                styled.setSpan(matchStyle, at, at + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return styled;
        }
    }
}
