/*
 * Binds one setting to a reusable list row. getListItemView inflates item_settings only when no
 * row is passed in, and caches the checkbox and two text views in a ViewHolder kept in the row's
 * tag. For a recycled row it reuses that holder instead. ViewHolder.updateViewBy then shows the
 * item's checked state, title and body. A checkbox toggle writes back into isChecked and posts a
 * SettingChangeEvent carrying this item on the shared event bus.
 */
package com.solrimex.moduleaccount.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import com.solrimex.layerentity.setting.SettingEnum
import com.solrimex.layereventbus.EventBusProvider
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.settings.event.SettingChangeEvent
import com.solrimex.modulebase.list.IListItemViewGettable

class SettingItem(val id: SettingEnum, private val title: String, private val body: String, var isChecked: Boolean) :
    IListItemViewGettable {
    override fun getListItemView(convertView: View?, parent: ViewGroup?): View? {
        var view: View? = convertView
        lateinit var holder: ViewHolder
        // A null convertView means there is no row to recycle. Otherwise its tag must already hold
        // a ViewHolder from an earlier call, or the cast throws.
        if (view == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_settings, parent, false)
            val checkBox = view.findViewById<View>(R.id.checkbox_si) as CheckBox
            val titleTextView = view.findViewById<View>(R.id.text_si_title) as TextView
            val detailTextView = view.findViewById<View>(R.id.text_si_detail) as TextView
            holder = ViewHolder(checkBox, titleTextView, detailTextView)
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        holder.updateViewBy(this)
        return view
    }

    private class ViewHolder constructor(private val checkBox: CheckBox, private val titleTextView: TextView, private val detailTextView: TextView) {

        fun updateViewBy(settingItem: SettingItem) {
            // Detach the listener of a recycled row so it does not fire for the previous item
            checkBox.setOnCheckedChangeListener(null)
            // This assignment happens while no listener is attached, so showing the stored state
            // posts no SettingChangeEvent.
            checkBox.isChecked = settingItem.isChecked
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                settingItem.isChecked = isChecked
                EventBusProvider.getEventBus().post(SettingChangeEvent(settingItem))
            }
            titleTextView.text = settingItem.title
            detailTextView.text = settingItem.body
        }
    }

}
