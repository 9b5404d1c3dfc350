package com.solrimex.layerentity.filter

/**
 * A filter to request vehicles or vehicle types from Api with specific features
 */
class VehicleFeatureFilter(val featureIds: Collection<Int>) : IdListFilter(featureIds)
