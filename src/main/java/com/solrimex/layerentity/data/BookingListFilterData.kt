/*
 * Holds the filter selections for a booking list; every field is mutable and nullable, and
 * selectedDrivers starts as an empty list.
 */
package com.solrimex.layerentity.data

data class BookingListFilterData (
    var selectedDrivers: List<String>? = listOf(),
    var selectedFromDate: String? = null,
    var selectedToDate: String? = null,
    var selectedBookingId: String? = null,
    var selectedPodLocation: String? = null,
    var selectedPaymentStatus: String? = null,
)
