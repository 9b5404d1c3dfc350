// Stand-in for FirebaseDynamicLinks of com.google.firebase:firebase-dynamic-links (the served 18.0.0 lacks
// PendingDynamicLinkData.getUtmParameters, which the app reads). It behaves as the SDK does with no network:
// an intent without a link gives a null result; resolving a link needs the Dynamic Links server, so it fails.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        if (intent == null || intent.getDataString() == null) {
            return Tasks.forResult(null);
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR,
                "Could not reach the Dynamic Links server to resolve " + intent.getDataString())));
    }
}
