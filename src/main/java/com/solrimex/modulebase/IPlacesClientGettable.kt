/*
 * Exposes a shared Google Places client to code that needs place lookups.
 */
package com.solrimex.modulebase

import com.google.android.libraries.places.api.net.PlacesClient

interface IPlacesClientGettable {
    val placesClient: PlacesClient
}
