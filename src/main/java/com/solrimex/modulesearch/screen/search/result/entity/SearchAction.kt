/*
 * Holds the criteria for one search run: pagination, start and end date-time, location, vehicle
 * type and feature filters, and a specials flag. Outside code can read the filters but changes
 * them only through Builder. Builder clones an existing action and edits the copy, so the source
 * action keeps its values. The clone is shallow, so the old and new action share the same filter
 * objects.
 */
package com.solrimex.modulesearch.screen.search.result.entity

import com.solrimex.layerentity.filter.DateTimeFilter
import com.solrimex.layerentity.filter.LocationFilter
import com.solrimex.layerentity.filter.Pagination
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layerentity.filter.VehicleTypeFilter

class SearchAction private constructor() : Cloneable {
    private var pagination: Pagination? = null
    var dateTimeFilter: DateTimeFilter? = null
        private set
    var endDateTimeFilter: DateTimeFilter? = null
        private set
    var locationFilter: LocationFilter? = null
        private set
    var vehicleTypeFilter: VehicleTypeFilter? = null
        private set
    var vehicleFeatureFilter: VehicleFeatureFilter? = null
        private set
    var podSpecialsOnly: Int = 0
        private set

    fun getPagination(): Pagination? = pagination

    fun setPagination(pagination: Pagination) {
        this.pagination = pagination
    }

    /**
     * Only vehicle feature IDs, vehicle type IDs and the specials flag count; location, dates and
     * pagination never make this true. A type filter with an empty ID list and a flag of 0 gives
     * false.
     */
    fun isFiltered(): Boolean {
        return if (vehicleFeatureFilter?.featureIds?.isNotEmpty() == true ||
            vehicleTypeFilter?.typeIds?.isNotEmpty() == true ||
            podSpecialsOnly != 0
        ) {
            true
        } else {
            false
        }
    }

    class Builder {
        /**
         * Stays null if cloning throws; every setter then does nothing and build returns null.
         */
        private var newAction: SearchAction? = null

        /**
         * Starts from a fresh action with every filter null and the flag 0.
         */
        constructor() : this(SearchAction())

        constructor(oldAction: SearchAction) {
            try {
                newAction = (oldAction.clone() as SearchAction)
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        }

        fun setLocationFilter(locationFilter: LocationFilter) {
            newAction?.locationFilter = locationFilter
        }

        fun setPagination(pagination: Pagination) {
            newAction?.setPagination(pagination)
        }

        fun nextPage() {
            newAction?.setPagination(newAction?.getPagination()?.nextPage() as Pagination)
        }

        fun setDateTimeFilter(dateTimeFilter: DateTimeFilter) {
            newAction?.dateTimeFilter = dateTimeFilter
        }

        fun setEndDateTimeFilter(dateTimeFilter: DateTimeFilter?) {
            newAction?.endDateTimeFilter = dateTimeFilter
        }

        fun setVehicleTypeFilter(vehicleTypeFilter: VehicleTypeFilter?) {
            newAction?.vehicleTypeFilter = vehicleTypeFilter
        }

        fun setVehicleFeatureFilter(vehicleFeatureFilter: VehicleFeatureFilter?) {
            newAction?.vehicleFeatureFilter = vehicleFeatureFilter
        }

        fun setPodSpecialsOnly(podSpecialsOnly: Int) {
            newAction?.podSpecialsOnly = podSpecialsOnly
        }

        fun build(): SearchAction? = newAction
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()
}
