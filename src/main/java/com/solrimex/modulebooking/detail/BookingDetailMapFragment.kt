/*
 * Shows a booking's pod on a map, adds a second marker for the vehicle when it has a usable
 * location, and opens navigation from a "get direction" view. newInstance packs the pod, booking,
 * vehicle location and notification type into the arguments. onViewCreated reads these back, from
 * the arguments on first creation or from the saved state after recreation, then requests the map.
 * Because the fields are set before getMapAsync is called, onMapReady can place markers and the
 * camera from them. onSaveInstanceState writes the same keys so a recreated fragment restores the
 * same fields.
 */
package com.solrimex.modulebooking.detail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.data.VehicleLocation
import com.solrimex.layereventbus.handler.event.activity.start.search.StartPodDetailActivityEvent
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebooking.R
import com.solrimex.modulesearch.utils.openInNavigation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class BookingDetailMapFragment : BaseFragment(), OnMapReadyCallback, View.OnClickListener {

    private var mapFragment: SupportMapFragment? = null
    private var lastCameraPosition: CameraPosition? = null
    private var mMap: GoogleMap? = null
    private var titleGetDirection: TextView? = null
    /**
     * Starts as Pod.NULL but is always overwritten in onViewCreated, where a null result throws.
     */
    private var pod: Pod? = Pod.NULL
    private var vehicleLocation: VehicleLocation? = null
    private var vehicleBooking: VehicleBooking? = null
    /**
     * Selects the navigation target in onClick: null, blank or VEHICLE_LOCATION prefers the
     * vehicle, and POD_LOCATION uses the pod.
     */
    private var notificationType: String? = null

    companion object {
        private const val POD_KEY = "POD"
        private const val VEHICLE_LOCATION_KEY = "VEHICLE LOCATION"
        private const val VEHICLE_BOOKING = "vehicleBooking"
        private const val NOTIFICATION = "EXTRA_NOTIFICATION_TYPE_KEY"
        /**
         * Not a bundle key; VEHICLE_LOCATION and POD_LOCATION are compared against
         * notificationType.
         */
        private const val VEHICLE_LOCATION = "vehicle-location"
        private const val POD_LOCATION = "pod-location"
        /**
         * Used for the initial camera and as the fallback zoom in config.
         */
        private const val DEFAULT_ZOOM_LEVEL = 15f

        fun newInstance(
            pod: Pod,
            booking: VehicleBooking?,
            notificationType: String?
        ) = BookingDetailMapFragment().apply {
            arguments = Bundle().apply {
                putParcelable(POD_KEY, pod)
                // When the booking has no vehicle location the key is never written, so
                // onViewCreated reads null and hasVehicleLocation returns false.
                if (booking?.vehicleLocation != null) {
                    putParcelable(
                        VEHICLE_LOCATION_KEY,
                        booking?.vehicleLocation
                    )
                }
                // A null booking is stored too and reads back as null.
                putParcelable(VEHICLE_BOOKING, booking)
                putString(NOTIFICATION, notificationType)
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        state: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_booking_detail_map_section, container, false)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Missing pod coordinates fall back to 0.0, so a pod without lat or lon is placed at (0.0,
        // 0.0).
        val location = LatLng(pod?.lat ?: 0.0, pod?.lon ?: 0.0)
        lastCameraPosition = getInitialCameraPosition(location)
        val podMarker = addMarkerTo(mMap, location, pod?.podName, pod?.address)

        // The listener belongs to the whole map, so tapping either info window, pod or vehicle,
        // posts the pod detail event. The booking is sent as a one-element list, or an empty list
        // when it is null.
        mMap?.setOnInfoWindowClickListener {
            eventBus?.post(
                StartPodDetailActivityEvent(
                    activity = activity as Activity,
                    podId = pod?.id,
                    vehicleBooking = vehicleBooking?.let { listOf(it) } ?: ArrayList()
                )
            )
        }

        if (hasVehicleLocation()) {
            val vehicleLocationLatLng =
                LatLng(vehicleLocation?.lat ?: 0.0, vehicleLocation?.lon ?: 0.0)
            val vehicleTitle = context?.getString(R.string.vehicle_location_title)
            // the vehicle marker has no subtitle
            val vehicleMarker =
                addVehicleMarkerTo(mMap, vehicleLocationLatLng, vehicleTitle ?: "", "")
            // The map shows one info window at a time, so the pod window opened below replaces
            // this one.
            vehicleMarker?.showInfoWindow()
        }
        podMarker?.showInfoWindow()
        // The camera centres on the pod at zoom 15, so a distant vehicle marker may be off-screen.
        config(mMap, lastCameraPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both branches read the same four keys, which keeps arguments and saved state
        // interchangeable.
        if (savedInstanceState == null) {
            arguments?.apply {
                pod = getParcelable(POD_KEY)
                vehicleLocation = getParcelable(VEHICLE_LOCATION_KEY)
                notificationType = getString(NOTIFICATION)
                vehicleBooking = getParcelable(VEHICLE_BOOKING)
            }
        } else {
            pod = savedInstanceState.getParcelable(POD_KEY)
            vehicleLocation = savedInstanceState.getParcelable(VEHICLE_LOCATION_KEY)
            notificationType = savedInstanceState.getString(NOTIFICATION)
            vehicleBooking = savedInstanceState.getParcelable(VEHICLE_BOOKING)
        }

        if (pod == null) {
            throw IllegalArgumentException("Pod cannot be null")
        } else {
            // If the layout has no SupportMapFragment with this id, getMapAsync is never called
            // and no markers appear.
            mapFragment =
                childFragmentManager.findFragmentById(R.id.google_map_fragment) as SupportMapFragment?
            titleGetDirection = view.findViewById(R.id.title_get_direction)
            mapFragment?.getMapAsync(this)
            titleGetDirection?.setOnClickListener(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Null fields are skipped, so after recreation they read back as null.
        pod?.let { outState.putParcelable(POD_KEY, it) }
        vehicleLocation?.apply { outState.putParcelable(VEHICLE_LOCATION_KEY, this) }
        vehicleBooking?.let { outState.putParcelable(VEHICLE_BOOKING, it) }
        notificationType?.let { outState.putString(NOTIFICATION, it) }
        super.onSaveInstanceState(outState)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.title_get_direction) {
            // Example: notificationType is "" and the vehicle is at (0.0, 5.0). hasVehicleLocation
            // fails because lat is 0.0, so the pod is used, but only when its address is
            // non-empty; otherwise nothing opens.
            if (notificationType.isNullOrBlank() || notificationType == VEHICLE_LOCATION) {
                if (hasVehicleLocation()) {
                    openInNavigation(
                        requireContext(),
                        LatLng(vehicleLocation?.lat ?: 0.0, vehicleLocation?.lon ?: 0.0),
                        "w"
                    )
                } else {
                    pod?.let { pod ->
                        if (pod.address?.isNotEmpty() == true) {
                            openInNavigation(
                                requireContext(),
                                LatLng(pod.lat ?: 0.0, pod.lon ?: 0.0),
                                "w"
                            )
                        }
                    }
                }
            } else if (notificationType == POD_LOCATION && pod != null && pod?.address?.isNotEmpty() == true) {
                openInNavigation(
                    requireContext(),
                    LatLng(pod?.lat ?: 0.0, pod?.lon ?: 0.0),
                    "d"
                )
            }
        }
    }

    /**
     * Pod markers use the orange marker icon; title and snippet show the pod name and address.
     */
    private fun addMarkerTo(
        map: GoogleMap?,
        latLng: LatLng,
        title: String?,
        subTitle: String?
    ): Marker? {
        return map?.addMarker(
            MarkerOptions()
                .position(latLng)
                .title(title)
                .snippet(subTitle)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_go_marker_orange))
        )
    }

    /**
     * Same as addMarkerTo except for the vehicle icon.
     */
    private fun addVehicleMarkerTo(
        map: GoogleMap?,
        latLng: LatLng,
        title: String?,
        subTitle: String?
    ): Marker? {
        return map?.addMarker(
            MarkerOptions()
                .position(latLng)
                .title(title)
                .snippet(subTitle)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.vehicle_classic_available))
        )
    }

    /**
     * With a null camera position the camera moves to (0.0, 0.0) at the default zoom.
     */
    private fun config(maps: GoogleMap?, cameraPosition: CameraPosition?) {
        maps?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                cameraPosition?.target ?: LatLng(0.0, 0.0),
                cameraPosition?.zoom ?: DEFAULT_ZOOM_LEVEL
            )
        )
    }

    private fun getInitialCameraPosition(location: LatLng): CameraPosition {
        val builder = CameraPosition.Builder()
        builder.target(location)
        builder.zoom(DEFAULT_ZOOM_LEVEL)
        return builder.build()
    }

    /**
     * A coordinate of exactly 0.0 counts as missing, so lat 48.1 with lon 0.0 returns false.
     */
    private fun hasVehicleLocation(): Boolean {
        return vehicleLocation != null && vehicleLocation?.lat != null && vehicleLocation?.lat != 0.0 &&
                vehicleLocation?.lon != null && vehicleLocation?.lon != 0.0
    }
}
