/*
 * Maps integer codes to vehicle location classifications.
 */
package com.solrimex.uipodwarningview

enum class VehicleClassification(val value: Int) {
    NO_CLASSIFICATION(0),
    LOCATION_OK(1),
    LOCATION_WARN(2),
    LOCATION_FAILURE(3),
    LOCATION_INFO(4),
    LOCATION_NO_INFO(5);

    companion object {
        /**
         * Unknown codes fall back to NO_CLASSIFICATION: fromInt(2) gives LOCATION_WARN, while
         * fromInt(9) gives NO_CLASSIFICATION.
         */
        @JvmStatic
        fun fromInt(value: Int) = VehicleClassification.values().firstOrNull { it.value == value } ?: NO_CLASSIFICATION
    }
}
