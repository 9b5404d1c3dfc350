/*
 * Shows a list of SettingItem in a list view, and each item builds or recycles its own row view.
 */
package com.solrimex.moduleaccount.settings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class SettingsListAdapter(context: Context, resource: Int, objects: List<SettingItem>?) :
    ArrayAdapter<SettingItem?>(context, resource, objects as MutableList<SettingItem?>) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val settingItem = getItem(position)
        return settingItem?.getListItemView(convertView, parent) as View
    }
}
