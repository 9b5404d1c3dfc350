package com.solrimex.modulesearch.map

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Intermediate class used as base for object on map.
 * It provides the name, position and marker icon of a clustered map item.
 */
abstract class MapMarker protected constructor(

        name: String
        , position: LatLng
        , iconId: Int
) : ClusterItem {

    /**
     * Position of the marker.
     */
    private var position: LatLng = position

    /**
     * Exposed variable of the place name.
     */
    var name: String = name

    /**
     * Exposed variable of the icon.
     */
    var iconId: Int = iconId

    /**
     * Bitmap of the custom marker icon.
     */
    val markerIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(iconId)

    /**
     * The clustering library reads this to place the item, and a cluster is drawn at its items'
     * positions.
     */
    override fun getPosition(): LatLng {
        return position
    }

    /**
     * Changing this after the item is added does not move an existing marker by itself, and the
     * pods map lookup in the info window uses the marker position.
     */
    fun setPosition(position: LatLng) {
        this.position = position
    }

    /**
     * Title and snippet both return the name.
     */
    override fun getTitle(): String {
        return name
    }

    override fun getSnippet(): String {
        return name
    }
}
