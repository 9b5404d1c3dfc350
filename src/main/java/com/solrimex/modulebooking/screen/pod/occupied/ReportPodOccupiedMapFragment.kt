/*
 * Shows a map for a booked pod and where the vehicle is. onViewCreated loads the booking and
 * parking instruction from the arguments, or from saved state after re-creation, and then asks for
 * the Google map asynchronously. When the map is ready, onMapReady puts a marker at the pod, plus
 * a radius circle if the parking instruction has one. It then points the camera at the vehicle's
 * live location if there is a usable one, and at the pod otherwise. enableInteraction turns the
 * gestures and marker-click handling on or off, and currentVehicleLocation reports the map centre.
 */
package com.solrimex.modulebooking.screen.pod.occupied

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.solrimex.layerentity.data.LiveVehicleLocation
import com.solrimex.layerentity.data.ParkingInstructionResponse
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebooking.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class ReportPodOccupiedMapFragment : BaseFragment(), OnMapReadyCallback {
    private var booking: VehicleBooking? = null
    private var parkingDetails: ParkingInstructionResponse? = null
    private var vehicleLocation: LiveVehicleLocation? = null
    /**
     * Set first from the pod in setPodLocation, then replaced by the vehicle position if there is
     * one; config moves the camera to its target.
     */
    private var lastCameraPosition: CameraPosition? = null
    private var mMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Read by the marker click listener each time a marker is clicked, so changing it takes effect
     * without registering the listener again.
     */
    private var enableInteraction: Boolean = false

    companion object {
        private const val VEHICLE_PARKING_INSTRUCTION_KEY = "VEHICLE_CHANGE_LOCATION"
        private const val VEHICLE_BOOKING_KEY = "VEHICLE BOOKING"
        private const val DEFAULT_ZOOM_LEVEL = 19.0f

        fun newInstance(
            booking: VehicleBooking?,
            parkingInstruction: ParkingInstructionResponse?
        ): ReportPodOccupiedMapFragment {
            val args = Bundle()
            // Null inputs are not stored, so onViewCreated later reads null for them.
            booking?.let { args.putParcelable(VEHICLE_BOOKING_KEY, it) }
            parkingInstruction?.let { args.putParcelable(VEHICLE_PARKING_INSTRUCTION_KEY, it) }

            return ReportPodOccupiedMapFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_report_pod_occupied_map, container, false)
    }

    /**
     * Runs after onViewCreated has filled booking and parkingDetails, because getMapAsync is only
     * called once those fields are set.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // The my-location layer needs fine or coarse permission; setting it without either
        // permission throws a SecurityException.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap?.isMyLocationEnabled = true
        }

        setPodLocation()

        // Checked after setPodLocation, so a valid vehicle position replaces the pod's camera
        // position.
        if (hasVehicleLocation()) {
            // The 0.0 fallbacks are never used here because hasVehicleLocation has already
            // rejected null and zero values.
            val vehicleLatLng = LatLng(vehicleLocation?.lat ?: 0.0, vehicleLocation?.lon ?: 0.0)
            relocateMap(vehicleLatLng)
            lastCameraPosition = getInitialCameraPosition(vehicleLatLng)
        }

        config(lastCameraPosition)
        enableInteraction(true)
    }

    private fun setPodLocation() {
        booking?.let {
            val pod = it.pod
            if (pod != null) {
                // A pod with missing coordinates is placed at 0.0 for the missing axis.
                val podLatLng = LatLng(pod.lat ?: 0.0, pod.lon ?: 0.0)
                lastCameraPosition = getInitialCameraPosition(podLatLng)
                addMarkerTo(
                    mMap,
                    podLatLng,
                    pod.podName,
                    pod.address
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle means the fragment is being created for the first time, so the data comes
        // from the arguments given by newInstance.
        if (savedInstanceState == null) {
            arguments?.let {
                // The safe cast gives null if the stored parcelable is not a VehicleBooking.
                booking = it.getParcelable<Parcelable>(VEHICLE_BOOKING_KEY) as? VehicleBooking
                parkingDetails = it.getParcelable(VEHICLE_PARKING_INSTRUCTION_KEY)
                vehicleLocation = parkingDetails?.vehicleLocation
            }
        } else {
            booking = savedInstanceState.getParcelable<Parcelable>(VEHICLE_BOOKING_KEY) as? VehicleBooking
            parkingDetails = savedInstanceState.getParcelable(VEHICLE_PARKING_INSTRUCTION_KEY)
            // vehicleLocation is not saved on its own; it is always rebuilt from parkingDetails.
            vehicleLocation = parkingDetails?.vehicleLocation
        }

        // If the layout has no map fragment with this id, onMapReady is never called.
        mapFragment = childFragmentManager.findFragmentById(R.id.google_map_fragment) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(VEHICLE_BOOKING_KEY, booking)
        outState.putParcelable(VEHICLE_PARKING_INSTRUCTION_KEY, parkingDetails)
        super.onSaveInstanceState(outState)
    }

    private fun addMarkerTo(
        googleMap: GoogleMap?,
        latLng: LatLng,
        title: String?,
        subtitle: String?
    ): Marker? {
        // The circle is centred on the marker, and its radius is converted with toInt before it is
        // drawn.
        if (parkingDetails != null && parkingDetails!!.radius != null) {
            drawCircle(latLng, parkingDetails!!.radius!!.toInt())
        }

        return googleMap?.addMarker(
            MarkerOptions()
                .position(latLng)
                .title(title)
                .snippet(subtitle)
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_go_marker_orange
                    )
                )
        )
    }

    /**
     * This is the centre of the visible map, not a GPS fix, so it follows the user's panning.
     */
    val currentVehicleLocation: LatLng?
        get() = mMap?.cameraPosition?.target

    fun enableInteraction(isEnabled: Boolean) {
        enableInteraction = isEnabled
        mapFragment?.view?.isClickable = isEnabled
        mMap?.uiSettings?.isScrollGesturesEnabled = isEnabled
        mMap?.uiSettings?.isZoomGesturesEnabled = isEnabled
        mMap?.uiSettings?.isRotateGesturesEnabled = isEnabled
        mMap?.uiSettings?.isScrollGesturesEnabled = isEnabled
        // Consume marker clicks while interaction is disabled
        mMap?.setOnMarkerClickListener {
            // Returning true consumes the click and stops the default info window and camera move;
            // returning false keeps that default behaviour while interaction is enabled.
            return@setOnMarkerClickListener !enableInteraction
        }

    }

    private fun relocateMap(point: LatLng) {
        mMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                point,
                DEFAULT_ZOOM_LEVEL
            )
        )
    }

    private fun drawCircle(point: LatLng, radius: Int) {
        val circleOptions = CircleOptions()
        circleOptions.center(point)
        circleOptions.radius(radius.toDouble())
        circleOptions.strokeColor(Color.parseColor("#CED9FF"))
        circleOptions.fillColor(0x79E5EBFF)
        circleOptions.strokeWidth(2f)
        mMap?.addCircle(circleOptions)
    }

    /**
     * Does nothing when no position was found, for example when the booking has no pod and there
     * is no vehicle location.
     */
    private fun config(lastCameraPosition: CameraPosition?) {
        lastCameraPosition?.target?.let { relocateMap(it) }
    }

    private fun getInitialCameraPosition(point: LatLng): CameraPosition {
        val cameraPosition = CameraPosition.Builder()
        cameraPosition.target(point)
        cameraPosition.zoom(DEFAULT_ZOOM_LEVEL)
        return cameraPosition.build()
    }

    /**
     * A coordinate of exactly 0.0 on either axis counts as missing, so a position of (0.0, 10.0)
     * is ignored.
     */
    private fun hasVehicleLocation(): Boolean {
        return vehicleLocation != null
                && vehicleLocation?.lat != null && vehicleLocation?.lat != 0.0
                && vehicleLocation?.lon != null && vehicleLocation?.lon != 0.0
    }
}
