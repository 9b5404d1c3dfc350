// Stand-in for IntercomError of io.intercom.android:intercom-sdk (see Intercom.kt): why a call failed.
package io.intercom.android.sdk;

public final class IntercomError {
    private final int errorCode;
    private final String errorMessage;

    public IntercomError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
