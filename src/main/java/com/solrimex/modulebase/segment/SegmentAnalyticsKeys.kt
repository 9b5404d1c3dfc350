/*
 * Maps each tracked event to the exact string that is sent as its event name. Callers use the key
 * string, not the constant's name, so renaming a constant leaves recorded data unchanged, while
 * editing a key string starts a new event name that no longer matches earlier events.
 */
package com.solrimex.modulebase.segment

/** Event names sent to Segment. */
enum class SegmentAnalyticsKeys(val key: String) {
    EVENT_APPLICATION_CRASHED("Application Crashed"),
    EVENT_APPLICATION_INSTALLED("Application Installed"),
    EVENT_APPLICATION_UNINSTALLED("Application Uninstalled"),
    EVENT_APPLICATION_UPDATED("Application Updated"),
    EVENT_CHECKOUT_STARTED("Checkout Started"),
    EVENT_DEEPLINK_CLICKED("Deep Link Clicked"),
    EVENT_DEEPLINK_OPENED("Deep Link Opened"),
    EVENT_INSTALL_ATTRIBUTED("Install Attributed"),
    EVENT_PRODUCT_ADDED("Product Added"),
    EVENT_PRODUCT_VIEWED("Product Viewed"),
    EVENT_PRODUCT_LIST_VIEWED("Product List Viewed"),
    EVENT_PRODUCT_LIST_FILTERED("Product List Filtered"),
    EVENT_PUSH_NOTIFICATION_BOUNCED("Push Notification Bounced"),
    EVENT_PUSH_NOTIFICATION_RECEIVED("Push Notification Received"),
    EVENT_PUSH_NOTIFICATION_TAPPED("Push Notification Tapped"),
    EVENT_REFERRAL_LINK_CLICKED("Referral Link Clicked"),
    EVENT_SCREEN_VIEWED("Screen Viewed"),
    EVENT_SIGNED_IN("Signed In"),
    /**
     * Kotlin accepts the trailing comma after the last entry, so new events can be added below
     * without editing this line.
     */
    EVENT_DAMAGE_COVER_UPDATED("Damage Cover Updated"),
}
