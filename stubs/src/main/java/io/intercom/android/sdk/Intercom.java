// Stand-in for io.intercom.android.sdk.Intercom (Intercom support-chat SDK; its AAR's resources don't link
// here). Keeps the user last sent; the Intercom service can't be reached, so updates report failure.
package io.intercom.android.sdk;

public class Intercom {
    private static final Intercom CLIENT = new Intercom();
    private UserAttributes user;
    private boolean loggedIn;
    private boolean messengerShown;

    public static Intercom client() { return CLIENT; }

    public void logout() { user = null; loggedIn = false; messengerShown = false; }

    public void loginUnidentifiedUser() { loggedIn = true; }

    /** The messenger would open here; without the service it is only marked as shown. */
    public void present() { messengerShown = loggedIn; }

    public void updateUser(UserAttributes userAttributes, IntercomStatusCallback callback) {
        user = userAttributes;
        if (callback != null) callback.onFailure(new IntercomError(0, "Intercom is not reachable"));
    }
}
