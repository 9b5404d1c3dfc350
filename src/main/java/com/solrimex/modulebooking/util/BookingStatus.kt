/*
 * Names the three kinds of change a booking request can make.
 */
package com.solrimex.modulebooking.util

/**
 * What a booking processing screen is doing; travels in the intent extras as a Serializable.
 */
enum class BookingStatus {
    INSERTING,
    EDITING,
    CANCELLING,
}
