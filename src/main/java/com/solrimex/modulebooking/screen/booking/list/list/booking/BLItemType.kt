/*
 * Lists the booking list row types; TYPE_MAX_COUNT only marks their count.
 */
package com.solrimex.modulebooking.screen.booking.list.list.booking

enum class BLItemType {
    TYPE_SECTION, TYPE_BOOKING, TYPE_PRE_LOAD, TYPE_MAX_COUNT
}
