package com.solrimex.layerentity.filter

/**
 * A filter to request pods from Api contain an explicit vehicle
 */
class VehicleIdFilter(val vehicleId: Int? = -1) : IFilter
