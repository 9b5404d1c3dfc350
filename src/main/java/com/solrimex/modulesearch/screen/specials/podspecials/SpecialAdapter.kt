/*
 * Adapts a fixed list of location-filtered pod specials, given at construction, to a RecyclerView.
 * Each row shows a title built from the suburb, vehicle name and daily discount, an address line
 * with an optional walking time, and a button whose click is reported to the Callback with that
 * row's special.
 */
package com.solrimex.modulesearch.screen.specials.podspecials

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrimex.layergraphql.graphql.model.LocationPodSpecialQuery
import com.solrimex.modulesearch.R

class SpecialAdapter(private val specialList : List<LocationPodSpecialQuery.PodSpecial>, private val callback: Callback) :
    RecyclerView.Adapter<SpecialAdapter.SpecialHolder>() {

    companion object {
        /**
         * Threshold in minutes that bind uses to decide whether the distance is shown as a walking
         * time.
         */
        private const val HOUR = 60
    }

    interface Callback {
        fun onItemClicked(special: LocationPodSpecialQuery.PodSpecial)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SpecialHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: SpecialHolder, position: Int) {
        val special = specialList[position]
        holder.bind(special)

        // The listener is set on every bind, so a recycled holder's button reports the special now
        // at this position and not the one it showed before.
        holder.specialButton?.setOnClickListener {
            callback.onItemClicked(special)
        }
    }

    override fun getItemCount(): Int = specialList.size

    class SpecialHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_special, parent, false)) {
        private var titleText: TextView? = itemView.findViewById(R.id.special_title)
        private var detailText: TextView? = itemView.findViewById(R.id.special_detail)
        var specialButton: Button? = itemView.findViewById(R.id.special_button)

        fun bind(special: LocationPodSpecialQuery.PodSpecial) {
            titleText?.text = special.vehicle()?.pod()?.podSuburb() + " \n" + special.vehicle()?.name() +
                    " \n" + "$" + special.vehicle()?.pod()?.podDiscount() + " discount per day"

            // The walking time is only shown when the distance is a number of at most an hour
            detailText?.text =  if (special.distance()?.toIntOrNull() != null && (special.distance()?.toInt() as Int) <= HOUR)
                special.vehicle()?.pod()?.podAddress() + ", " + special.distance() + " mins walk."
            else special.vehicle()?.pod()?.podAddress() + "."
        }
    }
}
