/*
 * Maps stored integer codes to booking view types, and any unknown code falls back to the upcoming
 * type.
 */
package com.solrimex.modulebooking.screen.booking.list.adapter

enum class BookingItemEnum(private val value: Int) {
    VIEW_TYPE_UPCOMING(1),
    VIEW_TYPE_PAST(2),
    VIEW_TYPE_CANCEL(3);

    companion object {
        fun fromValue(value: Int): BookingItemEnum = BookingItemEnum.values().firstOrNull {
            it.value == value
        } ?: VIEW_TYPE_UPCOMING
    }
}
