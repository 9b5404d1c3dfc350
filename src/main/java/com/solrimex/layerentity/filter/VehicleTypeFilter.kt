package com.solrimex.layerentity.filter

/**
 * A filter to request pods from Api contain an explicit vehicle types
 */
class VehicleTypeFilter(val typeIds: Collection<Int>) : IdListFilter(typeIds)
