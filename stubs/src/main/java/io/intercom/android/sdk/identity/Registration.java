// Stand-in for Registration of io.intercom.android:intercom-sdk (see ../Intercom.kt): the identity an
// identified user logs in with.
package io.intercom.android.sdk.identity;

/**
 * Only a user ID can be set here. The SDK's Registration also takes an e-mail address through
 * withEmail.
 */
public final class Registration {
    private String userId;

    private Registration() {
    }

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
