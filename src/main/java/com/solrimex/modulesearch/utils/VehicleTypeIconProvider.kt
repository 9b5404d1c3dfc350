/*
 * Maps vehicle type ids to car drawable resources. The table is built once in the companion object
 * and shared by every instance. The ids are not contiguous: 7, 8, 11, 12 and 14 to 19 are absent,
 * and a missing or null id falls back to car_small. Several ids share a drawable, e.g. 13 and 20
 * both give car_convertible.
 */
package com.solrimex.modulesearch.utils

import android.util.SparseIntArray

import com.solrimex.modulesearch.R

class VehicleTypeIconProvider {
    companion object {
        private val DEFAULT_ICON_ID = R.drawable.car_small

        private val iconMap = getIconMap()

        private fun getIconMap(): SparseIntArray {
            val map = SparseIntArray()

            map.put(1, R.drawable.car_small)
            map.put(2, R.drawable.car_ute)
            map.put(3, R.drawable.car_wagon)
            map.put(4, R.drawable.car_fancy)
            map.put(5, R.drawable.car_van)
            map.put(6, R.drawable.car_people_mover)
            map.put(9, R.drawable.car_hybrid)
            map.put(10, R.drawable.car_suv)
            map.put(13, R.drawable.car_convertible)
            map.put(20, R.drawable.car_convertible)
            map.put(21, R.drawable.car_fancy)
            map.put(22, R.drawable.car_hybrid)
            map.put(23, R.drawable.car_suv)
            map.put(24, R.drawable.car_van)

            return map
        }
    }

    fun getIconById(id: Int?) =
        if (id != null)
            /**
             * For example, 22 gives car_hybrid and 8 gives the car_small default.
             */
            iconMap[id, DEFAULT_ICON_ID]
        else
            DEFAULT_ICON_ID
}
