/*
 * Shows one pod as an orange marker on a Google map and, when a vehicle location has both
 * coordinates, adds a second marker for the vehicle. The newInstance factories store the pod and
 * vehicle in fields before the map exists. onMapReady later reads those fields to place the
 * markers and the camera, then registers this fragment as the map's load, camera-idle and
 * info-window listener. lastCameraPosition is shared state: onMapReady seeds it at the pod and
 * onCameraIdle updates it.
 */
package com.solrimex.modulesearch.screen.pod.detail

import android.os.Bundle
import android.view.View
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.VehicleLocation
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SearchBaseMapFragment
import com.solrimex.modulesearch.utils.openInMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class PodMapFragment : SearchBaseMapFragment(), OnMapReadyCallback, GoogleMap.OnMapLoadedCallback,
  GoogleMap.OnCameraIdleListener, GoogleMap.OnInfoWindowClickListener {

  companion object {
    private const val DEFAULT_ZOOM_LEVEL = 15f

    /**
     * apply runs after the init block, so the pod passed here replaces the Pod.NULL default, even
     * when that pod is null.
     */
    fun newInstance(pod: Pod?) = PodMapFragment().apply {
      arguments = Bundle()
      setPod(pod)
    }

    fun newInstance(pod: Pod?, vehicleLocation: VehicleLocation?) = PodMapFragment().apply {
      arguments = Bundle()
      setPod(pod)
      this.vehicleLocation = vehicleLocation
    }
  }

  private var mMap: GoogleMap? = null
  private var lastCameraPosition: CameraPosition? = null
  private var pod: Pod? = null
  private var vehicleLocation: VehicleLocation? = null

  init {
    // Gives onMapReady a non-null pod when setPod is never called.
    pod = Pod.NULL
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    getMapAsync(this)
  }

  /**
   * The pod marker is added and its info window opened before the vehicle marker. Google Maps
   * shows only one info window at a time, so when a vehicle is drawn, its window replaces the
   * pod's.
   */
  override fun onMapReady(googleMap: GoogleMap) {
    mMap = googleMap

    setUpMap(googleMap)

    // A null pod or missing coordinate falls back to -1.0 so a LatLng can still be built.
    val lat = pod?.lat ?: -1.0
    val lon = pod?.lon ?: -1.0
    val podLocation = LatLng(lat, lon)
    lastCameraPosition = getInitialCameraPosition(podLocation)

    val podName = pod?.podName ?: ""
    val address = pod?.address ?: ""
    addMarkerTo(mMap!!, podLocation, podName, address)?.showInfoWindow()

    val curVehicleLocation = vehicleLocation
    // The vehicle marker is drawn only when the location and both of its coordinates are non-null,
    // so the 0.0 fallbacks below are never used.
    if (curVehicleLocation != null && curVehicleLocation.lat != null
      && curVehicleLocation.lon != null) {
      val vehicleLatLng = LatLng(curVehicleLocation.lat ?: 0.0,
        curVehicleLocation.lon ?: 0.0)
      addVehicleMarkerTo(mMap!!, vehicleLatLng, getString(R.string.vehicle_location_title),
        "")?.showInfoWindow()
    }

    // Runs last so the camera move uses the position computed above.
    config(mMap, lastCameraPosition, this, this, this)
  }

  /**
   * Left empty; it exists so the fragment can be passed to config as the map-loaded callback.
   */
  override fun onMapLoaded() {

  }

  /**
   * Either marker can trigger this; its position and title are passed to openInMap.
   */
  override fun onInfoWindowClick(marker: Marker) {
    requireContext().openInMap(marker.position, marker.title)
  }

  override fun onCameraIdle() {
    // Keeps the last position the user panned or zoomed to.
    lastCameraPosition = mMap?.cameraPosition
  }

  fun setPod(pod: Pod?) {
    this.pod = pod
  }

  private fun addMarkerTo(
    googleMap: GoogleMap?, position: LatLng, title: String, subTitle: String
  ): Marker? {
    return googleMap?.addMarker(
      MarkerOptions().position(position).title(title).snippet(subTitle).icon(
        BitmapDescriptorFactory.fromResource(R.drawable.ic_go_marker_orange)))
  }

  private fun addVehicleMarkerTo(
    googleMap: GoogleMap, position: LatLng, title: String, subTitle: String
  ): Marker? {
    return googleMap.addMarker(
      MarkerOptions().position(position).title(title).snippet(subTitle)
        .icon(BitmapDescriptorFactory.fromResource(R.drawable.vehicle_classic_available)))
  }

  /**
   * If the camera position is null, it falls back to target (0, 0) at zoom 15. From onMapReady the
   * position is always set, so the camera centres on the pod at zoom 15.
   */
  private fun config(
    googleMap: GoogleMap?, lastCameraPosition: CameraPosition?,
    callback: GoogleMap.OnMapLoadedCallback,
    onCameraIdleListener: GoogleMap.OnCameraIdleListener,
    onInfoWindowClickListener: GoogleMap.OnInfoWindowClickListener
  ) {
    googleMap?.moveCamera(
      CameraUpdateFactory.newLatLngZoom(lastCameraPosition?.target ?: LatLng(0.0, 0.0),
        lastCameraPosition?.zoom ?: DEFAULT_ZOOM_LEVEL))
    googleMap?.setOnMapLoadedCallback(callback)
    googleMap?.setOnCameraIdleListener(onCameraIdleListener)
    googleMap?.setOnInfoWindowClickListener(onInfoWindowClickListener)
  }

  private fun getInitialCameraPosition(latLng: LatLng): CameraPosition {
    val builder = CameraPosition.Builder()
    builder.target(latLng)
    builder.zoom(DEFAULT_ZOOM_LEVEL)
    return builder.build()
  }
}
