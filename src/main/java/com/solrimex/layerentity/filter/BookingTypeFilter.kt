/*
 * Carries a nullable booking type id as a filter, with -1 as the default id.
 */
package com.solrimex.layerentity.filter

class BookingTypeFilter(val bookingTypeId: Int? = -1) : IFilter
