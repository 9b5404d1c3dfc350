/*
 * Shows search result pods as clustered markers on a Google map, and starts a new search when the
 * user pans the camera far enough. Pods come in through newInstance or updatePods, are keyed by
 * their coordinates, and become MapMarker items. onMapReady builds a ClusterManager over those
 * markers, wires up info window and cluster clicks, then hands off to config to place the camera.
 * config keeps lastCameraPosition as a baseline and posts a NewSearchEvent once the camera has
 * settled more than 1000 metres away from it. All events go through the event bus that the
 * application exposes.
 */
package com.solrimex.modulesearch.screen.search.result

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

import androidx.fragment.app.FragmentActivity

import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.IEventBusGettable
import com.solrimex.layereventbus.handler.event.activity.start.search.StartPodDetailActivityEvent
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SearchBaseMapFragment
import com.solrimex.modulesearch.map.MapMarker
import com.solrimex.modulesearch.map.MapMarkerClusterRenderer
import com.solrimex.modulesearch.map.info.window.PodInfoWindowAdapter
import com.solrimex.modulesearch.screen.search.result.event.NewSearchEvent
import com.solrimex.uisearchbarview.list.suggestion.item.LocationItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class SearchResultMapFragment : SearchBaseMapFragment(), OnMapReadyCallback {

    // Pod list to show map markers
    private var pods: Map<LatLng, Pod>? = null
    /**
     * Built from pods by getMakers, both in onViewCreated and in updatePods, and read by
     * onMapReady and config.
     */
    internal var markers: List<MapMarker>? = null
    private var initialPosition: LatLng? = null
    internal var selectedItem: LocationItem? = null
    /**
     * Removed when a camera pan starts a new search, so the old searched location stops being
     * marked.
     */
    internal var searchedItemMarker: Marker? = null

    private var map: GoogleMap? = null

    // use to open detail pod screen later.
    private var startTime: Date? = null
    private var endTime: Date? = null
    /**
     * Passed unchanged into every StartPodDetailActivityEvent posted from an info window click.
     */
    private var vehicleBookings: List<VehicleBooking> = ArrayList()
    private var vehicleBookingViewModel: VehicleBookingViewModel? = null
    private var userLocation: Location? = null

    /**
     * Expects at least one marker, because LatLngBounds.Builder.build throws when nothing has been
     * included.
     */
    internal fun getLatLngBoundsByMarkers(markers: List<MapMarker>): LatLngBounds {
        val builder = LatLngBounds.Builder()
        for (marker in markers) {
            builder.include(marker.position)
        }
        return builder.build()
    }

    /**
     * Location.distanceBetween writes the distance in metres into the first slot of the array it
     * is given.
     */
    private fun getDistanceBetween(from: LatLng, to: LatLng): Float {
        val distance = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, distance)
        return distance[0]
    }

    /**
     * Compares only the camera targets, so a pure zoom, tilt or bearing change measures as 0
     * metres.
     */
    private fun getDistanceBetween(from: CameraPosition, to: CameraPosition): Float {
        return getDistanceBetween(from.target, to.target)
    }

    /**
     * A null item clears selectedItem but leaves initialPosition as it was; missing coordinates
     * fall back to -1.
     */
    private fun setLocationItem(locationItem: LocationItem?) {
        this.selectedItem = locationItem
        if (locationItem != null) {
            this.initialPosition = LatLng(selectedItem?.latitude ?: -1.toDouble(), selectedItem?.longitude ?: -1.toDouble())
        }
    }

    /**
     * Keeps the default tilt and bearing and uses DEFAULT_ZOOM_LEVEL, 15.
     */
    private fun getInitialCameraPosition(latLng: LatLng): CameraPosition {
        return CameraPosition.Builder().target(latLng)
                .zoom(DEFAULT_ZOOM_LEVEL)
                .build()
    }

    /**
     * Markers are rebuilt from the pods set by newInstance. onMapReady arrives later,
     * asynchronously.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        markers = getMakers(pods)
        getMapAsync(this)
    }

    /**
     * Sends a Segment screen event each time the fragment is created, including after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val segmentEventHandler = SegmentEventHandler()
        segmentEventHandler.sendScreenEvent(requireContext(), SegmentScreenParam.PARAM_SEARCH_BOOK_MAP.key)
    }

    /**
     * Runs on the first map load and again from updatePods. Each run clears the map and builds a
     * fresh ClusterManager, and the map listeners are then pointed at the new manager.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap
        setUpMap(googleMap)
        clearMap(map)
        val manager: ClusterManager<MapMarker> = ClusterManager(context, googleMap)
        manager.addItems(markers)
        manager.renderer = MapMarkerClusterRenderer(requireContext(), googleMap, manager)
        val markerCollection = manager.markerCollection
        // When no view model was supplied, a null adapter is set.
        markerCollection.setInfoWindowAdapter(vehicleBookingViewModel?.let { PodInfoWindowAdapter(requireContext(), pods, startTime, endTime, it, userLocation) })

        // go to pod detail
        manager.setOnClusterItemInfoWindowClickListener { marker ->
            val fragmentActivity = activity as FragmentActivity
            // Pods are keyed by LatLng, so the clicked item's position finds its pod; no match
            // gives a null id.
            val id = pods?.get(marker?.position)?.id
            postEvent(StartPodDetailActivityEvent(fragmentActivity, id, startTime, endTime, vehicleClickable = true, isFromMap = true, vehicleBooking = vehicleBookings))
        }

        manager.setOnClusterClickListener(object : ClusterManager.OnClusterClickListener<MapMarker> {

            override fun onClusterClick(cluster: Cluster<MapMarker>): Boolean {
                zoomIn(googleMap, cluster.position)
                // Returning true consumes the click, so the cluster manager's default handling
                // does not run.
                return true
            }

            private fun zoomIn(map: GoogleMap, clusterPosition: LatLng) {
                // Adds one zoom level and drops the fraction: zoom 12.4 becomes floor(13.4) = 13.
                val newZoom = Math.floor((map.cameraPosition.zoom + 1).toDouble()).toFloat()
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(clusterPosition, newZoom)
                map.animateCamera(cameraUpdate, CAMERA_ANIMATION_DURATION, null)
            }
        })
        config(map)
        // Routes camera idle, marker clicks and info windows through the cluster manager, so it
        // re-clusters after moves and dispatches to its marker collection.
        googleMap.setOnCameraIdleListener(manager)
        googleMap.setOnMarkerClickListener(manager)
        googleMap.setInfoWindowAdapter(manager.markerManager)
        googleMap.setOnInfoWindowClickListener(manager.markerManager)

    }

    /**
     * With markers, the camera is fitted to them, but only while firstLaunch holds. With none, the
     * camera goes back to the last stored position. Either way the current position becomes the
     * baseline for pan detection.
     */
    private fun config(googleMap: GoogleMap?) {

        if (googleMap != null) {

            if (!this.markers.isNullOrEmpty()) {
                zoomToShowAllMarkers(googleMap)
            } else {
                if (lastCameraPosition != null) {
                    val latLng = lastCameraPosition?.target ?: LatLng(0.0, 0.0)
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, lastCameraPosition?.zoom
                            ?: DEFAULT_ZOOM_LEVEL))
                }
            }

            // Pans are measured against this baseline, not against each individual move.
            lastCameraPosition = googleMap.cameraPosition
            googleMap.setOnCameraMoveListener(object : GoogleMap.OnCameraMoveListener {

                override fun onCameraMove() {

                    // Debounce: every move cancels the pending timer and schedules a new one, so
                    // the check runs only after the camera has been still for one second.
                    if (timer != null) {

                        timer?.purge()
                        timer?.cancel()
                    }

                    timer = Timer()

                    timer?.schedule(object : TimerTask() {

                        override fun run() {
                            // The task runs on the timer's own thread. It stops if the fragment is
                            // detached, and switches to the UI thread to read the map.
                            if (activity == null) {
                                return
                            }

                            Log.d("googleMap", "runOnUiThread: ")

                            activity?.runOnUiThread(Runnable {
                                if (lastCameraPosition != null) {

                                    // A 1500 m pan starts a search and resets the baseline. An 800
                                    // m pan does not, and keeps the old baseline, so small pans
                                    // add up until the total passes 1000 m.
                                    if (getDistanceBetween(lastCameraPosition!!, googleMap.cameraPosition) > THRESHOLD_MOVING_DISTANCE_IN_METERS) {

                                        lastCameraPosition = googleMap.cameraPosition
                                        val latLng = lastCameraPosition!!.target
                                        // The search now follows the camera centre, so the typed
                                        // selection and its marker are dropped.
                                        selectedItem = LocationItem.NULL
                                        if (searchedItemMarker != null) {
                                            searchedItemMarker?.remove()
                                        }
                                        // The new search location has an empty name and the camera
                                        // centre coordinates.
                                        postEvent(NewSearchEvent(LocationItem("", latLng.latitude, latLng.longitude)))
                                    }
                                }
                            })
                        }
                    }, DELAY_1_SECOND)
                }
            })
        }
    }

    /**
     * Shared by the move callbacks of the current config; replaced on each move.
     */
    private var timer: Timer? = null

    /**
     * Does nothing after the first call in the process, because firstLaunch lives in the
     * companion. It waits for global layout because newLatLngBounds with padding needs a measured
     * map view. The listener removes itself, so it fires only once. Padding is 100 pixels.
     */
    private fun zoomToShowAllMarkers(googleMap: GoogleMap) {
        if (firstLaunch) {
            firstLaunch = false
            val view = view
            if (view != null && view.viewTreeObserver.isAlive) {
                view.viewTreeObserver
                        .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                            override fun onGlobalLayout() {

                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                markers?.let {
                                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBoundsByMarkers(it), 100))
                                    lastCameraPosition = googleMap.cameraPosition
                                }
                            }
                        })
            }
        }
    }

    private class PodMarker(name: String, latLng: LatLng) : MapMarker(name, latLng, R.drawable.ic_go_marker_orange)

    /**
     * Makes one marker per coordinate key, named after its pod or DUMMY_MARKER_NAME. A pod whose
     * marker throws is logged and skipped.
     */
    private fun getMakers(pods: Map<LatLng, Pod>?): List<MapMarker> {
        val markers = ArrayList<MapMarker>()
        pods?.keys?.let {
            for (latLng in it) {
                try {
                    markers.add(PodMarker(pods?.get(latLng)?.name ?: DUMMY_MARKER_NAME, latLng))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return markers
    }

    /**
     * Posts nothing while the fragment is not attached to an activity.
     */
    internal fun postEvent(event: Any) {
        activity?.let {
            (it.application as IEventBusGettable).getEventBus()?.post(event)
        }
    }

    /**
     * Replaces the pods and markers. If the map is already ready, onMapReady rebuilds the clusters
     * at once; otherwise the next onMapReady uses them.
     */
    fun updatePods(podCollection: Collection<Pod>, location: LatLng) {
        this.pods = getHashMap(podCollection)
        this.initialPosition = location
        this.markers = getMakers(pods)
        map?.let {
            onMapReady(it)
        }
    }

    fun clearMap() {
        clearMap(map)
    }

    companion object {
        /**
         * Milliseconds for the cluster zoom animation.
         */
        private const val CAMERA_ANIMATION_DURATION = 300
        private val DELAY_1_SECOND = TimeUnit.SECONDS.toMillis(1)
        private const val THRESHOLD_MOVING_DISTANCE_IN_METERS = 1000
        private const val DEFAULT_ZOOM_LEVEL = 15f
        /**
         * Public and process-wide, so it is shared by every instance of this fragment.
         */
        var firstLaunch = true

        private const val DUMMY_MARKER_NAME = ""

        /**
         * Shared across instances, so a new instance with no markers restores the camera of an
         * earlier one.
         */
        private var lastCameraPosition: CameraPosition? = null

        /**
         * Pods at identical coordinates collapse into one entry, and the later pod wins. A missing
         * latitude or longitude becomes -1.
         */
        private fun getHashMap(pods: Collection<Pod>): Map<LatLng, Pod> {
            val podMap = HashMap<LatLng, Pod>()
            for (pod in pods) {
                val latLng = LatLng(pod?.lat
                        ?: -1.toDouble(), pod?.lon ?: -1.toDouble())
                podMap[latLng] = pod
            }
            return podMap
        }

        /**
         * Sets the fields directly. setLocationItem also derives initialPosition from the
         * location.
         */
        fun newInstance(pods: Collection<Pod>, location: LocationItem?, startTime: Date?, endTime: Date?, vehicleBookingViewModel: VehicleBookingViewModel, userLocation: Location?
                        , vehicleBookings: List<VehicleBooking>): SearchResultMapFragment {
            val fragment = SearchResultMapFragment()
            fragment.pods = getHashMap(pods)
            fragment.setLocationItem(location)
            fragment.startTime = startTime
            fragment.endTime = endTime
            fragment.vehicleBookingViewModel = vehicleBookingViewModel
            fragment.userLocation = userLocation
            fragment.vehicleBookings = vehicleBookings
            return fragment
        }

        /**
         * Starts with no pods; markers can arrive later through updatePods.
         */
        fun newInstance(location: LocationItem?, startTime: Date?, endTime: Date?, vehicleBookingViewModel: VehicleBookingViewModel, userLocation: Location?, vehicleBookings: List<VehicleBooking>): SearchResultMapFragment {
            return newInstance(ArrayList(), location, startTime, endTime, vehicleBookingViewModel, userLocation, vehicleBookings)
        }
    }
}
