// Stand-in for PendingDynamicLinkData of com.google.firebase:firebase-dynamic-links: a resolved link's deep link and
// its UTM parameters.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

/**
 * Unlike the SDK class, no click timestamp or minimum app version is kept, and there are no
 * getters for them.
 */
public class PendingDynamicLinkData {
    private final Uri link;
    private final Bundle utmParameters;

    PendingDynamicLinkData(Uri link, Bundle utmParameters) {
        this.link = link;
        this.utmParameters = utmParameters;
    }

    public Uri getLink() {
        return link;
    }

    public Bundle getUtmParameters() {
        return utmParameters;
    }
}
