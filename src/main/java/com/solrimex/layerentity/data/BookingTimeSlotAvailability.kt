/*
 * Lists time-slot availability states, each tied to a numeric id.
 */
package com.solrimex.layerentity.data

enum class BookingTimeSlotAvailability(private val id: Int) {
    Null(-1),
    Available(1),
    Booked(2),
    BookedByYou(3),
    BookedByAccount(4),
    Error(5),
    CacheExpired(6);

    companion object {
        /**
         * Returns the entry whose id matches, or Null for any other id; for example, 7 gives Null.
         */
        fun fromId(id: Int): BookingTimeSlotAvailability {
            for (availability in values()) {
                if (availability.id == id) {
                    return availability
                }
            }
            return Null
        }
    }

}
