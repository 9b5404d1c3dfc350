/*
 * Names the Room tables and columns from which the DAO query strings are built, so a renamed
 * entity or column must be changed here as well.
 */
package com.solrimex.layerentity.dao

/**
 * Table and column names used in the DAO queries; they match the tables the migrations in
 * AppDatabase create.
 */
object LocalConstant {
    const val VEHICLE_ENTITY_NAME = "Vehicle"
    const val VEHICLE_ID = "id"
    const val VEHICLE_POD_ID = "podId"
    const val VEHICLE_TYPE_TYPE = "typeId"
    /**
     * Despite its name, this refers to the column called deleted.
     */
    const val VEHICLE_IS_SHOWN = "deleted"

    const val VEHICLE_FEATURE_ENTITY_NAME = "VehicleFeature"
    const val VEHICLE_FEATURE_ID = "id"

    const val VEHICLE_TYPE_ENTITY_NAME = "VehicleType"
    const val VEHICLE_TYPE_ID = "id"

    const val PUSH_NOTIFICATION_ENTITY_NAME = "PushNotification"
    /**
     * The key column for push notifications is messageId, not id.
     */
    const val PUSH_NOTIFICATION_ID = "messageId"

    const val UPCOMING_BOOKING_ENTITY_NAME = "UpcomingBooking"
    const val UPCOMING_BOOKING_BOOKING_ID = "id"

    const val PROFILE_ENTITY_NAME = "Profile"
    const val PROFILE_PERSONAL_CODE = "id"
}
