// Stand-in for FirebaseIntegration of com.segment.analytics.android.integrations:firebase, which Maven Central does
// not serve: a Segment device-mode integration that forwards identify and track calls to Firebase Analytics.
// Segment creates it only when its project settings (from Segment's servers) enable the "Firebase" key.
package com.segment.analytics.android.integrations.firebase;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.segment.analytics.Analytics;
import com.segment.analytics.ValueMap;
import com.segment.analytics.integrations.IdentifyPayload;
import com.segment.analytics.integrations.Integration;
import com.segment.analytics.integrations.TrackPayload;
import java.util.Map;

public class FirebaseIntegration extends Integration<FirebaseAnalytics> {
    private static final String FIREBASE_KEY = "Firebase";
    /** Firebase event and parameter names: letters, digits and underscores, at most 40 characters. */
    private static final int MAX_NAME_LENGTH = 40;

    public static final Factory FACTORY = new Factory() {
        @Override
        public Integration<?> create(ValueMap settings, Analytics analytics) {
            return new FirebaseIntegration(FirebaseAnalytics.getInstance(analytics.getApplication()));
        }

        @Override
        public String key() {
            return FIREBASE_KEY;
        }
    };

    private final FirebaseAnalytics firebaseAnalytics;

    private FirebaseIntegration(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Only the user ID is sent to Firebase here, whereas Segment's own integration also sets the
     * identify traits as Firebase user properties.
     */
    @Override
    public void identify(IdentifyPayload identify) {
        if (identify.userId() != null) {
            firebaseAnalytics.setUserId(identify.userId());
        }
    }

    /**
     * Event and property names are only reshaped to fit Firebase's rules here, whereas Segment's
     * own integration also maps its standard events, such as Product Added, to Firebase's own
     * event names.
     */
    @Override
    public void track(TrackPayload track) {
        Bundle params = new Bundle();
        for (Map.Entry<String, Object> property : track.properties().entrySet()) {
            String key = firebaseName(property.getKey());
            Object value = property.getValue();
            if (value instanceof Long || value instanceof Integer) {
                params.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Number) {
                params.putDouble(key, ((Number) value).doubleValue());
            } else if (value != null) {
                params.putString(key, String.valueOf(value));
            }
        }
        firebaseAnalytics.logEvent(firebaseName(track.event()), params);
    }

    @Override
    public FirebaseAnalytics getUnderlyingInstance() {
        return firebaseAnalytics;
    }

    private static String firebaseName(String name) {
        String key = name.trim().replaceAll("[^A-Za-z0-9_]", "_");
        return key.length() > MAX_NAME_LENGTH ? key.substring(0, MAX_NAME_LENGTH) : key;
    }
}
