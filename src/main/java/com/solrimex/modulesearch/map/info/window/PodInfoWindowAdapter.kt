package com.solrimex.modulesearch.map.info.window

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.VehicleBookingOwner
import com.solrimex.layerentity.filter.DateTimeFilter
import com.solrimex.layerentity.filter.OwnerFilter
import com.solrimex.layerentity.filter.PodIdFilter
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.modulebase.util.string.UserPodDistance
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.utils.VehicleTypeIconProvider
import com.solrimex.uipodinfoview.PodInfoView
import com.solrimex.utildatetime.DateTimeFormatter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.util.Date

internal class PodInfoWindowAdapter(
        private val context: Context
        , private val pods: Map<LatLng, Pod>?
        , private val bookingStartTime: Date?
        , private val bookingEndTime: Date?
        , private val vehicleBookingViewModel: VehicleBookingViewModel
        , private var userLocation: Location? = null
) : GoogleMap.InfoWindowAdapter {

    /**
     * Returning null keeps the default window frame and makes the map call getInfoContents for the
     * body.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    /**
     * The pod is found by exact LatLng equality with the marker position, so a marker moved or
     * rounded away from its pod key gets null, and every text field is then left empty.
     */
    override fun getInfoContents(marker: Marker): View? {

        /**
         * Get pod information by coordinate
         */
        val pod = pods?.get(marker.position)

        /**
         * View the information layout
         */
        @SuppressLint("InflateParams")
        val infoWindow = View.inflate(context, R.layout.layout_pod_info_window, null)

        /**
         * Link info window pod view
         */
        val podInfoView = infoWindow.findViewById<PodInfoView>(R.id.view_piw_pod_info)

        /**
         * Set pod name into info window
         */
        podInfoView.apply {
            // With no matching pod the name and address fields are set to null and show blank.
            this.nameTextView?.text = pod?.podName

            /**
             * Set pod address into info window
             */
            this.addressTextView?.text = pod?.address

            /**
             * Set pod walking distance into info window
             */
            this.walkingDistanceTextView?.text = userLocation?.let {

                // Missing pod coordinates fall back to 0.0, 0.0, so the distance is measured to
                // that point instead of being left out.
                UserPodDistance.getDistanceWalkTime(
                        it,
                        LatLng(pod?.lat ?: 0.0, pod?.lon ?: 0.0)
                )
            }
        }

        // getItems runs its callback before returning, so the list is filled before the view is
        // handed to the map; the map draws the window as a static image, so anything that changes
        // later would not show.
        getItems(pod) { items ->
            with(infoWindow.findViewById<RecyclerView>(R.id.list_piw_vehicle_count)) {
                layoutManager = LinearLayoutManager(this@PodInfoWindowAdapter.context)
                adapter = VehicleGridAdapter(items)
            }
        }

        return infoWindow
    }

    /**
     * Not called from this class. Its callback runs only when the booking query returns, which
     * would be after the info window has already been drawn.
     */
    private fun getItemsAvailable(
            pod: Pod?
            , onCompletion: (List<VehicleCountItem>) -> Unit) {

        /**
         * Init value of vehicle type available at specific pod
         */
        val vehicleTypesAvailable = mutableMapOf<Int, String>()
        // Icons are looked up by type id, and vehicles with no type use -1.
        val iconProvider = VehicleTypeIconProvider()

        /**
         * Init new empty list for vehicle type with count
         */
        val items = mutableListOf<VehicleCountItem>()

        /**
         * Get vehiclebookings by owner, date time and pod id (to compared and fill count)
         */
        val vehicleBookingOwnerFilter = OwnerFilter(VehicleBookingOwner.All)

        // Only the start time is filtered on; bookingEndTime is not used.
        val vehicleBookingDateTimeFilter =
                DateTimeFilter(bookingStartTime, DateTimeFormatter.getInstance())

        // A null pod gives a null pod id filter.
        val vehicleBookingPodIdFilter = PodIdFilter(pod?.id)

        vehicleBookingViewModel.getAll(
                vehicleBookingOwnerFilter
                , vehicleBookingDateTimeFilter
                , vehicleBookingPodIdFilter
                , null
                , null
                , null)
                .observeOnce { vehicleBookingServiceResult ->

                    /**
                     * Filter any available vehicle at specific pod
                     */
                    pod?.vehicles?.forEach { vehicle ->

                        /**
                         * Any available vehicle will added vehicle type and type name
                         */
                        vehicleTypesAvailable[vehicle.type?.id ?: -1] = vehicle.type?.name ?: ""

                        /**
                         * Get booked vehicle
                         */
                        vehicleBookingServiceResult.vehicleBookings?.forEach { vehicleBooking ->

                            /**
                             * In case of any booking exists for this vehicle, then ignore
                             */
                            if (vehicle.id == vehicleBooking.vehicleId) {

                                /**
                                 * That means, the vehicle is not available
                                 */
                                vehicleTypesAvailable.remove(vehicle.type?.id ?: -1)
                            }
                        }
                    }


                    /***
                     * Init key part of map
                     */
                    vehicleTypesAvailable.keys.forEach {

                        /**
                         * Updating new list of vehicle count.
                         * The anonymous function simply compare the type name
                         * then sum it up.
                         */
                        val finalVehicleTypeCount =

                                /**
                                 * Calculate the number of type existed on this particular map part
                                 */
                                if (vehicleTypesAvailable.isEmpty()) 0 else vehicleTypesAvailable.entries.count { item ->

                                    /**
                                     * Compared the type name
                                     */
                                    item.value == vehicleTypesAvailable[it]
                                }

                        /**
                         * Sum up and add it to items
                         */
                        items.add(VehicleCountItem(
                                iconProvider.getIconById(it)
                                , vehicleTypesAvailable[it] ?: ""
                                , finalVehicleTypeCount))
                    }


                    /**
                     * Return the complete list
                     */
                    onCompletion.invoke(items)
                }
    }

    /**
     * Builds one row per distinct vehicle type id at the pod, with no booking check. Types are
     * keyed by id, so several vehicles of one type make a single entry. The count is how many
     * of the pod's vehicles have that type id, so two vehicles of type 3 "Sedan" give a count of 2.
     * Vehicles with no type all fall under id -1 with an empty name.
     */
    private fun getItems(pod: Pod?, onCompletion: (List<VehicleCountItem>) -> Unit) {

        /**
         * Init value of vehicle type available at specific pod
         */
        val vehicleTypesAvailable = mutableMapOf<Int, String>()
        // Created per call, so each window gets its own provider.
        val iconProvider = VehicleTypeIconProvider()

        /**
         * Init new empty list for vehicle type with count
         */
        val items = mutableListOf<VehicleCountItem>()

        /**
         * Filter any available vehicle at specific pod
         */
        pod?.vehicles?.forEach { vehicle ->

            /**
             * Any available vehicle will added vehicle type and type name
             */
            vehicleTypesAvailable[vehicle.type?.id ?: -1] = vehicle.type?.name ?: ""
        }

        /***
         * Init key part of map
         */
        vehicleTypesAvailable.keys.forEach {

            /**
             * Updating new list of vehicle count.
             * The anonymous function simply compare the type name
             * then sum it up.
             */
            val finalVehicleTypeCount =

                    /**
                     * Calculate the number of type existed on this particular map part
                     */
                    if (vehicleTypesAvailable.isEmpty()) 0 else pod?.vehicles?.count { vehicle ->

                        /**
                         * Compared the type id
                         */
                        (vehicle.type?.id ?: -1) == it
                    } ?: 0

            /**
             * Sum up and add it to items
             */
            items.add(VehicleCountItem(
                    iconProvider.getIconById(it)
                    , vehicleTypesAvailable[it] ?: ""
                    , finalVehicleTypeCount))
        }


        /**
         * Return the complete list
         */
        onCompletion.invoke(items)
    }
}
