// Stand-in for IntercomStatusCallback of io.intercom.android:intercom-sdk (see Intercom.kt): the answer to a
// login or user update.
package io.intercom.android.sdk;

public interface IntercomStatusCallback {
    void onSuccess();

    void onFailure(IntercomError intercomError);
}
