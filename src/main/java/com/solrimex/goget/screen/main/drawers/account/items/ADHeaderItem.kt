/*
 * Binds a header row of the account drawer list: its ViewHolder writes an IADMenuItem's title into
 * the txt_item_name view, and the header string defaults to empty when null.
 */
package com.solrimex.goget.screen.main.drawers.account.items

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.goget.R

class ADHeaderItem(header: String?) {

    private val header: String = header ?: ""

    class ViewHolder(itemView: ViewGroup?) : RecyclerView.ViewHolder(itemView as View) {

        private val header: TextView = this.itemView.findViewById<View>(R.id.txt_item_name) as TextView

        fun updateViewBy(item: IADMenuItem?) {
            // A null item gives a null title, which leaves the TextView empty.
            header.text = item?.title
        }
    }
}
