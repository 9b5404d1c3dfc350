package com.solrimex.utilgeolocation.gps

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import androidx.core.app.ActivityCompat
import com.solrimex.layerviewmodel.AbstractContextService
import com.solrimex.layerviewmodel.AbstractService
import com.solrimex.utilgeolocation.gps.event.OnGPSServiceStartedEvent
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject

class GPSServiceManager @Inject constructor(
    val context: Context
) : AbstractContextService(), IGPSServiceManager {
    private var lastKnownLocation: Location? = null
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private var locationListener: InnerLocationListener? = null

    companion object {
        const val DEFAULT_LATITUDE = -33.8782225
        const val DEFAULT_LONGITUDE = 151.2061485
        private const val TAG = "InnerLocationListener"
        private const val SMALLEST_DISPLACEMENT_IN_METER = 50
        private const val FASTEST_INTERVAL_IN_MILLI_SEC = 20000
        private const val TWO_MINUTES = 1000 * 60 * 2

        /**
         * Rounds to seven decimals so values can be compared with the defaults, e.g. -33.87822249
         * gives -33.8782225; a null input yields 0.0.
         */
        fun locationFormatter(value: Double?) = "%.7f".format(value).toDoubleOrNull() ?: 0.0
    }

    /**
     * Lint is silenced because the permission is checked before monitoring starts.
     */
    @SuppressLint("MissingPermission")
    override fun start(activity: Activity?) {
        AbstractService.logger.debug("GPSServiceManager start")
        // The started event is posted either way; without permission no updates are requested and
        // it carries the stored or default location.
        if (isLocationPermissionGranted()) {
            startMonitorLocationChanges()
            postEvent(OnGPSServiceStartedEvent(lastLocation))
        } else {
            postEvent(OnGPSServiceStartedEvent(lastLocation))
        }
    }

    override fun stop() {
        if (isLocationPermissionGranted()) {
            locationListener?.let{
                locationManager.removeUpdates(it)
            }
        }
    }

    override fun hasStarted(): Boolean = lastLocation != null

    /**
     * Never returns null: before any fix, a GPS-provider location at the default coordinates with
     * time 0 is returned, and isBetterLocation treats it as a placeholder.
     */
    override val lastLocation: Location get() {
        AbstractService.logger.debug("GPSServiceManager location read $lastKnownLocation")
        return lastKnownLocation ?: Location(LocationManager.GPS_PROVIDER).apply {
            latitude = DEFAULT_LATITUDE
            longitude = DEFAULT_LONGITUDE
        }
    }

    private fun setLastLocation(lastLocation: Location){
        AbstractService.logger.debug("GPSServiceManager location update"+lastLocation)
        this.lastKnownLocation = lastLocation
    }

    override fun getLastLatLng(): LatLng? {
        val location = lastLocation
        return if(location != null){
           LatLng(location.latitude,location.longitude)
        }else{
            null
        }
    }
    override fun isLocationPermissionGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(context,ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    private fun startMonitorLocationChanges(){
        locationListener?.let { locationManager.removeUpdates(it) }
        locationListener = InnerLocationListener()
        locationManager.allProviders.forEach { provider -> // go through all providers (GPS, WIFI, etc.) but only the ones that have been enabled by the users

            if (locationManager.isProviderEnabled(provider)) {
                // Updates are requested at most every 20 s and after at least 50 m of movement;
                // one listener serves every enabled provider.
                locationManager.requestLocationUpdates(
                    provider,
                    FASTEST_INTERVAL_IN_MILLI_SEC.toLong(),
                    SMALLEST_DISPLACEMENT_IN_METER.toFloat(),
                    locationListener!!
                ) // get location updates from those providers


                val lastKnownLoc: Location? = locationManager.getLastKnownLocation(provider) // get initial value for current location using last known location of this provider

                if (lastKnownLoc != null) {
                    locationListener?.onLocationChanged(lastKnownLoc) // it's not really a loc change but this is how we initialize current location
                }
            }
        }
    }


    private fun isBetterLocation(location: Location?, currentBestLocation: Location?): Boolean {
        if (location == null) { // no better if new is null
            return false
        }

        // A new location is always better than no location or the default location
        if (currentBestLocation == null || (locationFormatter(currentBestLocation.latitude) == DEFAULT_LATITUDE && locationFormatter(currentBestLocation.longitude) == DEFAULT_LONGITUDE)) {
            // The placeholder is matched on coordinates rounded to seven decimals, the precision
            // of the constants, so any real fix replaces it.
            return true
        }

        // Check whether the new location fix is newer or older
        val timeDelta = location.time - currentBestLocation.time
        // location.time is in milliseconds, e.g. a fix 150,000 ms newer than the current one wins
        // regardless of accuracy.
        val isSignificantlyNewer = timeDelta > TWO_MINUTES
        val isSignificantlyOlder = timeDelta < -TWO_MINUTES
        val isNewer = timeDelta > 0

        // If it's been more than two minutes since the current location, use the new location
        // because the user has likely moved.
        if (isSignificantlyNewer) {
            return true
            // If the new location is more than two minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            return false
        }

        // Check whether the new location fix is more or less accurate
        val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
        // accuracy is a radius in metres, so a positive delta means worse; truncation to Int makes
        // differences under 1 m count as equal, e.g. 12.5 vs 12.1 gives 0.
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        // More than 200 m worse, e.g. 260 m against 50 m.
        val isSignificantlyLessAccurate = accuracyDelta > 200

        // Check if the old and new location are from the same provider
        val isFromSameProvider = isSameProvider(location.provider, currentBestLocation.provider)

        // Determine location quality using a combination of timeliness and accuracy
        return if (isMoreAccurate) {
            true
        } else if (isNewer && !isLessAccurate) {
            true
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            // A newer fix up to 200 m worse is accepted only from the same provider.
            true
        } else {
            false
        }
    }

    /**
     * Two null providers count as the same.
     */
    private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
        if (provider1 == null) {
            return provider2 == null
        }
        return provider1 == provider2
    }

    private inner class InnerLocationListener : LocationListener {
        override fun onLocationChanged(loc: Location) { // this updates lastKnownLocation as soon as loc.change occurs
            if (isBetterLocation(loc, lastLocation)) {
                AbstractService.logger.info("GPSServiceManager new loc = "+loc)
                setLastLocation(loc)
            }else{
                // A rejected fix stores the current value again; before any fix this stores the
                // default placeholder, which is still recognised by its coordinates.
                setLastLocation(lastLocation)
            }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            Log.v(TAG, "onStatusChanged $provider$status$extras")
        }

        override fun onProviderEnabled(provider: String) {
            Log.v(TAG, "onProviderEnabled $provider")
        }

        override fun onProviderDisabled(provider: String) {
            Log.v(TAG, "onProviderDisabled $provider")
        }
    }
}
