// Stand-in for FirebaseDynamicLinks of com.google.firebase:firebase-dynamic-links (the served 18.0.0 lacks
// PendingDynamicLinkData.getUtmParameters, which the app reads). It behaves as the SDK does with no network: an
// intent without a link gives a null result; a long Dynamic Link carries its deep link and UTM parameters in its
// own query (link=, utm_*=) and is read from there; a link of the app's own link domain (one that an activity of
// the app handles) resolves to itself; any other link (a short one) needs the Dynamic Links server to be resolved,
// so the task fails.
package com.google.firebase.dynamiclinks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseDynamicLinks {
    private static final String[] UTM_KEYS = {"utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content"};
    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    /**
     * Only this intent form exists in this stub; the SDK also offers getDynamicLink(Uri) and
     * createDynamicLink.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri dynamicLink = intent == null ? null : intent.getData();
        if (dynamicLink == null) {
            return Tasks.forResult(null);
        }
        String deepLink = dynamicLink.isHierarchical() ? dynamicLink.getQueryParameter("link") : null;
        if (deepLink == null && isAppLink(dynamicLink)) {
            deepLink = dynamicLink.toString();
        }
        if (deepLink == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR,
                    "Could not reach the Dynamic Links server to resolve " + dynamicLink)));
        }
        Bundle utmParameters = new Bundle();
        for (String key : UTM_KEYS) {
            String value = dynamicLink.getQueryParameter(key);
            if (value != null) {
                utmParameters.putString(key, value);
            }
        }
        return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(deepLink), utmParameters));
    }

    private static boolean isAppLink(Uri link) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(context.getPackageName());
        return !context.getPackageManager().queryIntentActivities(view, 0).isEmpty();
    }
}
