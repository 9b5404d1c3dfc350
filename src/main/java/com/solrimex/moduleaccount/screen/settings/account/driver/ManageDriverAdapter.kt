/*
 * Lists Drivers entries in a RecyclerView. Each row shows a fixed driver icon and the driver's
 * name, and its remove icon hands that row's driver to Callback.onItemClicked. The constructor
 * flag decides on every bind whether the remove icon is shown. A null list gives zero rows, and a
 * null element still binds, with a blank name.
 */
package com.solrimex.moduleaccount.screen.settings.account.driver

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.account.user.Drivers
import com.solrimex.moduleaccount.R

class ManageDriverAdapter(private val manageDrivers: List<Drivers?>?,  private val callback: Callback, private val isVisibleRemoveDriver: Boolean) :
    RecyclerView.Adapter<ManageDriverAdapter.ManageDriverHolder>() {
    /**
     * Receives the driver of the row whose remove icon was tapped; the driver may be null when the
     * list holds a null element.
     */
    interface Callback{
        fun onItemClicked(driver: Drivers?)
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ManageDriverHolder {
        return ManageDriverHolder(
            LayoutInflater.from(parent.context), parent
        )
    }

    override fun onBindViewHolder(holder: ManageDriverHolder, position: Int) {
        // The list is only read here, never copied, so changes to it appear only after the owner
        // notifies the adapter.
        holder.bind(manageDrivers?.get(position), callback, isVisibleRemoveDriver)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is bound and get is never reached.
        return manageDrivers?.size ?: 0
    }

    class ManageDriverHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.item_driver, parent,
                false
            )
        ) {
        /**
         * Found once in init and reused on every bind; each stays null if the inflated layout
         * lacks that id.
         */
        private val ivDriverIcon: ImageView?
        private val txvDriverName: TextView?
        var txvDriverType: TextView?
        private val ivRemoveDriver: ImageView?
        private val context: Context

        fun bind(
            driver: Drivers?,
            callback: Callback,
            isVisibleRemoveDriver: Boolean
        ) {
            ivDriverIcon?.setImageResource(R.drawable.ic_extra_driver)
            txvDriverName?.text = driver?.driverName
            // Set again on each bind so a recycled holder reports the driver it now shows, not the
            // one it was first bound to.
            ivRemoveDriver?.setOnClickListener { callback.onItemClicked(driver) }
            // Runs after init, so this flag overrides the VISIBLE default that init sets.
            ivRemoveDriver?.isVisible = isVisibleRemoveDriver
        }

        init {
            ivRemoveDriver = itemView.findViewById(R.id.ivRemoveDriver)
            txvDriverName=itemView.findViewById(R.id.txvDriverName)
            txvDriverType=itemView.findViewById(R.id.txvDriverType)
            ivDriverIcon=itemView.findViewById(R.id.ivDriverIcon)
            context = itemView.context
            // The type label is hidden for every row, and bind never shows it again.
            txvDriverType?.visibility = View.GONE
            ivRemoveDriver?.visibility = View.VISIBLE
        }
    }

}
