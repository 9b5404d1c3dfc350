/*
 * Maps vehicle feature ids to drawable resources for display. The id table is built once in the
 * companion object and shared by every instance, so creating providers is cheap. A null id or an
 * id outside 1 to 12 gets ic_premium, which is also the icon for id 12.
 */
package com.solrimex.modulesearch.utils

import android.util.SparseIntArray

import com.solrimex.modulesearch.R

class VehicleFeatureIconProvider {
    companion object {
        private val DEFAULT_ICON_ID = R.drawable.ic_premium

        private val iconMap = getIconMap()

        private fun getIconMap(): SparseIntArray {
            val map = SparseIntArray()

            map.put(1, R.drawable.ic_bluetooth)
            map.put(2, R.drawable.ic_baby)
            map.put(3, R.drawable.ic_pet)
            map.put(4, R.drawable.ic_roof_rack)
            map.put(5, R.drawable.ic_cruise)
            map.put(6, R.drawable.ic_learner)
            map.put(7, R.drawable.ic_reverse_camera)
            map.put(8, R.drawable.ic_gps)
            map.put(9, R.drawable.ic_wheelchair)
            map.put(10, R.drawable.ic_bike_rack)
            map.put(11, R.drawable.ic_deal)
            map.put(12, R.drawable.ic_premium)

            return map
        }
    }

    fun getIconById(id: Int?) =
        if (id != null)
            /**
             * SparseIntArray's get with a fallback returns the default for missing keys, e.g. 3
             * gives ic_pet and 99 gives ic_premium.
             */
            iconMap[id, DEFAULT_ICON_ID]
        else
            DEFAULT_ICON_ID
}
