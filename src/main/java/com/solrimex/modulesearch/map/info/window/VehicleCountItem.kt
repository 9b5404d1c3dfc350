/*
 * Holds one row of a pod's vehicle count list: a drawable id, a type label and a count. Its
 * ViewHolder copies these into an image and two text views, and VehicleGridAdapter calls
 * updateViewBy for each bound row.
 */
package com.solrimex.modulesearch.map.info.window

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.modulesearch.R
import java.util.Locale

internal class VehicleCountItem(
        private val drawableId: Int
        , private val type: String
        , private val available: Int) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Vehicle type image
         */
        private val typeImageView = itemView.findViewById<ImageView>(R.id.img_ivc_type)

        /**
         * Vehicle type text
         */
        private val typeTextView = itemView.findViewById<TextView>(R.id.txt_ivc_type)

        /**
         * Vehicle count text
         */
        private val countTextView = itemView.findViewById<TextView>(R.id.txt_ivc_count)

        fun updateViewBy(vehicleCountItem: VehicleCountItem) {
            // The drawable is set as the view's background, not as its image source.
            typeImageView.setBackgroundResource(vehicleCountItem.drawableId)
            typeTextView.text = vehicleCountItem.type
            // Formatting with the default locale makes the digits follow the device locale.
            countTextView.text = String.format(Locale.getDefault(), "%d", vehicleCountItem.available)
        }
    }
}
