/*
 * Shared string keys naming the fields read from a push notification payload, kept in a companion
 * object so callers use them as compile-time constants.
 */
package com.solrimex.pushnotification.firebaseservice

class PushNotificationConstants {
    companion object {
        const val MESSAGE_ID = "google.message_id"
        const val TITLE = "title"
        const val BODY = "body"
        const val BOOKING_ID = "booking_id"
        const val VEHICLE_ID = "vehicle_id"
        const val DATA_LINK = "data-link"

        const val ATTACHMENT_URL = "attachment-url"

        const val MEDIA_TYPE = "media_type"

        const val PUSH_NOTIFICATION_TYPE = "push_notification_type"
    }
}
