/*
 * Shows a confirmation dialog with a map that marks a pod location and, when one is known, a
 * vehicle location, then tells a listener when the user confirms. Callers pass in the location
 * data and the listener through the two setters. onViewCreated binds the layout and requests the
 * map, and onMapReady draws the markers once the map exists. Markers are drawn only in onMapReady,
 * so data set after the map is ready is not shown. When both points are drawn, relocateMap waits
 * for the map view's layout and then fits the camera around both points.
 */
package com.solrimex.modulebooking.screen.booking.create.or.edit

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.solrimex.layerentity.data.FindMyCar
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.LayoutBookingConfirmationMapDialogBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class ConfirmBookingMapDialog : DialogFragment(), OnMapReadyCallback {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through a safe call and
     * does nothing once the view is gone.
     */
    private var binding: LayoutBookingConfirmationMapDialogBinding? = null

    /**
     * Location data read by onMapReady; if it is null, no markers are drawn.
     */
    private var findCarData: FindMyCar? = null

    private var listener: OnConfirmBookingMapListener? = null

    /**
     * Filled by onMapReady and null until then, so marker and camera calls made earlier are
     * skipped.
     */
    private var mMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This binding is not kept; onViewCreated binds the returned root again and stores that
        // instance.
        val view =
            LayoutBookingConfirmationMapDialogBinding.inflate(layoutInflater, container, false)
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Turns on the my-location layer if either fine or coarse location permission is already
        // granted; no permission is requested here.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap?.isMyLocationEnabled = true
        }
        // The pod marker is drawn whether or not a vehicle location exists.
        setPodLocation()
        if (hasVehicleLocation()) {
            val vehicleLatLng = LatLng(
                findCarData?.vehicleLocation?.latitude ?: 0.0,
                findCarData?.vehicleLocation?.longitude ?: 0.0
            )
            val podLatLng = LatLng(
                findCarData?.podLocation?.latitude ?: 0.0,
                findCarData?.podLocation?.longitude ?: 0.0
            )
            // The bounds cover both points, e.g. vehicle (1.30, 103.80) and pod (1.32, 103.85)
            // give southwest (1.30, 103.80) and northeast (1.32, 103.85), which the camera then
            // fits.
            val markers = ArrayList<LatLng>()
            markers.add(vehicleLatLng)
            markers.add(podLatLng)
            relocateMap(getLatLngBoundsByMarkers(markers))
            addMarkerTo(
                googleMap = mMap,
                position = vehicleLatLng,
                title = "",
                subTitle = "",
                isVehicle = true
            )
        }
    }

    private fun setPodLocation() {
        findCarData?.let {
            val pickUpPodLatLng = LatLng(
                it.podLocation?.latitude ?: 0.0,
                it.podLocation?.longitude ?: 0.0
            )
            addMarkerTo(
                googleMap = mMap,
                position = pickUpPodLatLng,
                title = "",
                subTitle = "",
                isVehicle = false
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog

        if (dialog != null) {
            // A transparent window background means only the layout's own drawn shape is visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog is 90% of the screen width, e.g. 1080 px gives 972 px, and its height
            // follows the content.
            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            dialog.window?.setLayout(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LayoutBookingConfirmationMapDialogBinding.bind(view)
        // Touches outside the dialog do not close it; only the buttons and the cross icon do.
        dialog?.setCanceledOnTouchOutside(false)
        mapFragment =
            childFragmentManager.findFragmentById(R.id.google_map_fragment) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        binding?.btnNegative?.setOnClickListener {
            dialog?.cancel()
        }
        binding?.crossIcon?.setOnClickListener {
            dialog?.cancel()
        }
        binding?.btnPositive?.setOnClickListener {
            // The positive button closes the dialog before notifying the listener; the other two
            // buttons only close it.
            dialog?.cancel()
            listener?.onPositiveButtonClickEvent()
        }
    }

    private fun addMarkerTo(
        googleMap: GoogleMap?,
        position: LatLng,
        title: String,
        subTitle: String,
        isVehicle: Boolean
    ): Marker? {
        // Returns null and adds nothing while the map is unset; isVehicle chooses between the
        // vehicle icon and the orange marker icon.
        return googleMap?.addMarker(
            MarkerOptions()
                .position(position)
                .title(title)
                .snippet(subTitle)
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        if (isVehicle) R.drawable.vehicle_classic_available
                        else R.drawable.ic_go_marker_orange
                    )
                )
        )
    }

    /**
     * newLatLngBounds with an explicit size needs the view's real width and height, so the camera
     * move waits for the next global layout pass. The listener removes itself first so the move
     * runs only once. Padding is the _40sdp dimension converted to pixels.
     */
    private fun relocateMap(position: LatLngBounds) {
        binding?.googleMapFragment?.let {
            val vto = it.viewTreeObserver
            // An observer that is no longer alive cannot take listeners, so in that case the
            // camera is not moved.
            if (vto != null && vto.isAlive) {
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        //remove this listener
                        binding?.googleMapFragment?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        // Show all markers
                        mMap?.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                position,
                                binding?.googleMapFragment?.width ?: 0,
                                binding?.googleMapFragment?.height ?: 0,
                                resources.getDimension(R.dimen._40sdp).toInt()
                            )
                        )
                    }
                })
            }
        }
    }

    /**
     * A vehicle location counts only when the object and both coordinates are present and neither
     * coordinate is exactly 0.0, e.g. latitude 0.0 with longitude 103.8 returns false.
     */
    private fun hasVehicleLocation(): Boolean {
        val vehicleLat = findCarData?.vehicleLocation?.latitude
        val vehicleLong = findCarData?.vehicleLocation?.longitude
        return findCarData?.vehicleLocation != null && vehicleLat != null && vehicleLat != 0.0 && vehicleLong != null && vehicleLong != 0.0
    }

    /**
     * Must be called before the map is ready for the markers to use this data.
     */
    fun setFindMyCarData(findMyCar: FindMyCar?) {
        findCarData = findMyCar
    }

    fun setButtonListener(onConfirmBookingMapListener: OnConfirmBookingMapListener) {
        listener = onConfirmBookingMapListener
    }

    /**
     * Builds the smallest bounds that contain every point; LatLngBounds.Builder throws on build if
     * no point was included, but here it always receives two points.
     */
    private fun getLatLngBoundsByMarkers(markers: List<LatLng>): LatLngBounds {
        val builder = LatLngBounds.Builder()

        markers.forEach { marker ->
            builder.include(marker)
        }
        return builder.build()
    }
}
