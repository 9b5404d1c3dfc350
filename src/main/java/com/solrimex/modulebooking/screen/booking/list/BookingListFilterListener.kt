/*
 * Callback that receives the booking list filter data the user selected.
 */
package com.solrimex.modulebooking.screen.booking.list

import com.solrimex.layerentity.data.BookingListFilterData

interface BookingListFilterListener {
    fun onFilterCallback(selectedData: BookingListFilterData)
}
