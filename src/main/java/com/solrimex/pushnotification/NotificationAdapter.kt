/*
 * Binds a list of stored push notifications into RecyclerView rows showing a title, a body, an
 * unread marker and a relative time, and forwards row taps to the Callback. onCreateViewHolder
 * inflates one holder per row, and onBindViewHolder fills the holder from the list entry and sets
 * its click listener.
 */
package com.solrimex.pushnotification

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.PushNotification
import java.util.Date

class NotificationAdapter(private val pushNotificationList: List<PushNotification>, private val callback: Callback)
    : RecyclerView.Adapter<NotificationAdapter.NotificationHolder>() {

    interface Callback {
        fun onItemClicked(pushNotification: PushNotification)
    }

    class NotificationHolder(inflater: LayoutInflater, parent: ViewGroup) :
            RecyclerView.ViewHolder(inflater.inflate(R.layout.item_notification_list, parent, false)) {

        private var titleText: TextView? = null
        private var bodyText: TextView? = null
        private var imageSelector: ImageView? = null
        private var timeAgoText: TextView? = null

        init {
            titleText = itemView.findViewById(R.id.item_title)
            bodyText = itemView.findViewById(R.id.item_body)
            imageSelector = itemView.findViewById(R.id.item_selector)
            timeAgoText = itemView.findViewById(R.id.time_ago_txt)
        }

        fun bind(pushNotification: PushNotification) {
            titleText?.text = pushNotification.title
            bodyText?.text = pushNotification.body
            // A missing modifiedDate becomes 0. The difference then equals the whole current clock
            // value, so the marker is hidden, and the relative time is measured from the epoch.
            val timeInMillis = pushNotification.modifiedDate?.time ?: 0L
            val currentTime = Date().time
            val difference = currentTime - timeInMillis
            // The marker shows only for an unread notification modified less than three days ago.
            // Any other notification is marked read on the object itself during binding; for
            // example, one modified four days ago with isRead false turns read the first time it
            // is bound.
            if (pushNotification.isRead == false && difference < (DateUtils.DAY_IN_MILLIS * 3)) {
                imageSelector?.visibility = View.VISIBLE
            } else {
                imageSelector?.visibility = View.GONE
                pushNotification.isRead = true
            }
            timeAgoText?.text = DateUtils.getRelativeTimeSpanString(timeInMillis)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationHolder {
        val inflater = LayoutInflater.from(parent.context)
        return NotificationHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: NotificationHolder, position: Int) {
        var notification = pushNotificationList[position]
        if (notification == null) {
            notification = PushNotification()
        }
        holder.bind(notification)
        // The listener captures the entry bound at this position, so the callback receives the
        // same object whose isRead flag bind may have just set.
        holder.itemView.setOnClickListener {
            callback.onItemClicked(notification)
        }
    }

    override fun getItemCount(): Int {
        return pushNotificationList.size
    }

}
