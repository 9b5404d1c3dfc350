/*
 * Maps each booking origin to its short code and turns a code back into an entry.
 */
package com.solrimex.layerentity.data

enum class BookingOrigin(val value: String) {
    ORIGIN_SYSTEM_GENERATED_BOOKING("S"),
    ORIGIN_EXTENSION_BOOKING("E"),
    ORIGIN_NORMAL_BOOKING("");

    companion object {
        @JvmStatic
        fun fromString(value: String): BookingOrigin {
            // Starting with this entry makes any code that matches no other entry yield
            // ORIGIN_NORMAL_BOOKING.
            var bookingOrigin = ORIGIN_NORMAL_BOOKING
            for (origin in values()) {
                if (origin.value == value) {
                    bookingOrigin = origin
                }
            }
            return bookingOrigin
        }
    }
}
