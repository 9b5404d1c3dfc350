/*
 * Draws MapMarker items on a GoogleMap for the given cluster manager. Every cluster circle gets
 * one accent colour, and each single marker shows its item's own icon, title and snippet.
 */
package com.solrimex.modulesearch.map

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.solrimex.modulesearch.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * Custom renderable cluster. Will customize the colour of the cluster circle.
 */
internal class MapMarkerClusterRenderer(
        private val context: Context
        , map: GoogleMap?
        , clusterManager: ClusterManager<MapMarker>
) : DefaultClusterRenderer<MapMarker>(context, map, clusterManager) {

    /**
     * clusterSize is ignored, so a cluster of 2 and a cluster of 200 get the same colour.
     */
    override fun getColor(clusterSize: Int): Int {
        return ResourcesCompat.getColor(context.resources, R.color.tint_ic_accent, null)
    }

    /**
     * Title and snippet both come from name, which matches MapMarker's getTitle and getSnippet.
     */
    override fun onBeforeClusterItemRendered(item: MapMarker, markerOptions: MarkerOptions) {
        markerOptions.icon(item.markerIcon)
                .title(item.name)
                .snippet(item.name)
    }
}
