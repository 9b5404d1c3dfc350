// Stand-in for IntercomSpace of io.intercom.android:intercom-sdk (see Intercom.kt): the part of the messenger
// to present.
package io.intercom.android.sdk;

/**
 * Only Home and HelpCenter are defined here. The SDK's IntercomSpace also has Messages and
 * Tickets.
 */
public enum IntercomSpace {
    Home,
    HelpCenter
}
