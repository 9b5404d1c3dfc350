/*
 * A base map fragment. Once its view exists, it initializes the Maps SDK and gets a GPS service
 * manager from the application. It then offers helpers that reset a map or set it up according to
 * location permission. setUpMap does nothing before onViewCreated has run, because the manager is
 * null until then.
 */
package com.solrimex.modulesearch

import android.os.Bundle
import android.view.View
import com.solrimex.utilgeolocation.gps.IGPSServiceGettable
import com.solrimex.utilgeolocation.gps.IGPSServiceManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings

abstract class SearchBaseMapFragment : SupportMapFragment() {
    private var gpsServiceManager: IGPSServiceManager? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        MapsInitializer.initialize(requireContext().applicationContext)

        // The application must implement IGPSServiceGettable, or this cast throws.
        gpsServiceManager =
            (activity?.application as IGPSServiceGettable).getGPSServiceManager()
    }

    protected fun clearMap(map: GoogleMap?) {
        if (null == map) {
            return
        }

        map.clear()
        // Also detaches the listeners so the cleared map keeps no callbacks.
        map.setOnCameraMoveListener(null)
        map.setInfoWindowAdapter(null)
        map.setOnInfoWindowClickListener(null)
    }

    protected fun setUpMap(map: GoogleMap?) {
        if (null != gpsServiceManager) {
            setUpMap(
                map,
                gpsServiceManager!!.isLocationPermissionGranted()
            )
        }
    }

    private fun setUpMap(map: GoogleMap?, isLocationPermissionGranted: Boolean) {
        map?.apply {
            // The my-location layer and its button both follow the permission flag.
            isMyLocationEnabled = isLocationPermissionGranted
            isIndoorEnabled = true
            uiSettings?.apply {
                isZoomControlsEnabled = true
                isMyLocationButtonEnabled = isLocationPermissionGranted
            }
        }
    }
}
