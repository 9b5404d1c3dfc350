/*
 * Defines a booking list row as a view builder that also reports its row type.
 */
package com.solrimex.modulebooking.screen.booking.list.list.booking

import com.solrimex.modulebase.list.IListItemViewGettable

interface IBookingListItem : IListItemViewGettable {
    fun getItemType(): BLItemType?
}
