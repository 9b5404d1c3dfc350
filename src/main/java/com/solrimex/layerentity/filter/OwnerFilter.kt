package com.solrimex.layerentity.filter

import com.solrimex.layerentity.data.VehicleBookingOwner

/**
 * A filter to request owners from Api
 */
class OwnerFilter(val owner: VehicleBookingOwner? = null) : IFilter
