package com.solrimex.modulesearch.screen.search.result.util

import android.content.Context

import com.solrimex.uisearchbarview.view.text.auto.complete.geo.PlaceAutocompleteAdapter
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.PlacesClient

/**
 * Restricts autocomplete results to Australia alongside the bounding box below.
 */
private const val aUCountryCode = "AU"

// Google's LatLng coordination of the most Southwest point in Australia
private val southWest = LatLng(-43.774317, 112.725391)

// Google's LatLng coordination of the most Northeast point in Australia
private val northEast = LatLng(-9.587378, 154.851952)

/**
 * Builds an autocomplete adapter biased to a rectangle spanning Australia's extreme corners, from
 * southWest to northEast.
 */
fun Context.createAutoCompleteAdapter(placesClient: PlacesClient): PlaceAutocompleteAdapter {
    val latLngBounds = RectangularBounds.newInstance(southWest, northEast)

    return PlaceAutocompleteAdapter(
        this,
        placesClient,
        latLngBounds,
        aUCountryCode,
    )
}
