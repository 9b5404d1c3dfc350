/*
 * RecyclerView adapter with one row per day of opening hours. Each row shows the day name. If the
 * day is open, it also shows the opening-hours label filled with the open and close times;
 * otherwise it shows the closed label.
 */
package com.solrimex.modulebooking.screen.pod.alert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.OpeningHoursDetail
import com.solrimex.modulebooking.R

class PodTimingAdapter(private val openingHoursDetailList: List<OpeningHoursDetail>?):
    RecyclerView.Adapter<PodTimingAdapter.TimingViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TimingViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_pod_timing_alert, viewGroup, false)
        return TimingViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never asked to index into it.
        return openingHoursDetailList?.size ?: 0
    }

    override fun onBindViewHolder(viewholder: TimingViewHolder, position: Int) {
        val openingHoursDetail = openingHoursDetailList?.get(position)

        viewholder.textTimingDay.text = openingHoursDetail?.name
        viewholder.textTimingValue.text =
            if (openingHoursDetail?.isOpen == true) {
                viewholder.textTimingDay.context.getString(R.string.label_pod_opening_hours_timing).run {
                    // The label is used as the format pattern: its placeholders take openTime and
                    // then closeTime, in that order.
                    String.format(this, openingHoursDetail.openTime, openingHoursDetail.closeTime)
                }
            } else {
                viewholder.textTimingDay.context.getString(R.string.label_closed_pod)
            }
    }

    /**
     * The two text views are looked up once, when the holder is made, and reused on every bind.
     */
    class TimingViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val textTimingDay: TextView = view.findViewById(R.id.text_timing_day)
        val textTimingValue: TextView = view.findViewById(R.id.text_timing_value)

    }

}
