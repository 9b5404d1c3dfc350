/*
 * Binds the regular rows of the account drawer list. ViewHolder looks up its views once; then
 * updateViewBy fills the icons, title, app version and selection colors from an IADMenuItem and
 * hooks row clicks to the OnItemClickListener passed in at construction. The right icon, name,
 * version and root views are nullable, so one holder can serve layouts that lack any of them.
 */
package com.solrimex.goget.screen.main.drawers.account.items

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.goget.R
import com.solrimex.utilpackageinfo.getVersionName

abstract class ADMenuItem(val id: Int, val name: String?, private val iconId: Int) {

    interface OnItemClickListener {
        fun onItemClick(item: IADMenuItem?)
    }

    class ViewHolder(itemView: ViewGroup?, private val onItemClickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView as View) {

        private val icon: ImageView = this.itemView.findViewById<View>(R.id.img_item_icon) as ImageView
        private val iconRightSide: ImageView? = this.itemView.findViewById<View>(R.id.imgRightIcon) as? ImageView
        private val name: TextView? = this.itemView.findViewById(R.id.txt_item_name)
        private val appVersion: TextView? = this.itemView.findViewById(R.id.txtAppVersion)
        private val rootView : LinearLayout? = this.itemView.findViewById(R.id.itemRoot)

        private fun setVersionText(versionName: String) {
            appVersion?.text = versionName
        }

        fun updateViewBy(item: IADMenuItem?) {
            // The cast needs a non-null item, and it lets the lines below use item without safe
            // calls.
            icon.setImageResource(item?.leftIcon as Int)
            // A rightIcon of 0 means no right icon, so the view is left as it is.
            if (item.rightIcon != 0) {
                iconRightSide?.setImageResource(item.rightIcon)
            }
            name?.text = item.title

            // The version text is written only when the context gives a non-null version name.
            val version = icon.context?.let { it.getVersionName() }
            if (version != null) {
                setVersionText(version)
            }

            // Both branches set the background and the tint, so a recycled holder never keeps the
            // last item's selection look.
            if(item.isSelected){
                rootView?.setBackgroundColor(ContextCompat.getColor(icon.context, R.color.colorDrawerSelected))
                icon.setColorFilter(ContextCompat.getColor(icon.context, R.color.GGOrange))
            } else {
                icon.clearColorFilter()
                rootView?.setBackgroundColor(ContextCompat.getColor(icon.context, R.color.white))
            }

            setOnClickListener(item)
        }

        private fun setOnClickListener(item: IADMenuItem?) {
            // The listener is replaced on each bind, so a click reports the item bound most
            // recently.
            itemView.setOnClickListener {
                onItemClickListener.onItemClick(item)
            }
        }

    }

    companion object {
        /**
         * No-op listener for lists whose rows need no click handling.
         */
        val DUMMY_LISTENER: OnItemClickListener = object : OnItemClickListener {
            override fun onItemClick(item: IADMenuItem?) {}
        }
    }
}
