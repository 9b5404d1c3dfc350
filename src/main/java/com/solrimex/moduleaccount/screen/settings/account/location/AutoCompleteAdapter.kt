/*
 * Shows address suggestions in a RecyclerView, one row per Addresses entry, and reports which row
 * was tapped. The adapter keeps the caller's own mutable list, an EditText held only through a
 * weak reference, and a Callback. A tap first hands the EditText and the chosen address to the
 * callback. It then empties the shared list and refreshes, so every suggestion row disappears.
 */
package com.solrimex.moduleaccount.screen.settings.account.location

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.account.user.Addresses
import com.solrimex.moduleaccount.R
import java.lang.ref.WeakReference

class AutoCompleteAdapter(
    private val addressEdit: WeakReference<EditText>,
    private val autoCompleteList: MutableList<Addresses>?,
    private val callback: Callback
) : RecyclerView.Adapter<AutoCompleteAdapter.AutoCompleteHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoCompleteHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AutoCompleteHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: AutoCompleteHolder, position: Int) {
        // getItemCount returns 0 for a null list, so binding only runs when the list exists; the
        // empty Addresses fallback just satisfies the nullable type.
        val autoComplete: Addresses = autoCompleteList?.get(position) ?: Addresses()
        holder.bind(autoComplete)

        holder.itemView.setOnClickListener {

            // The EditText may already have been collected, so the callback can receive null.
            callback.onItemClicked(addressEdit.get(), autoComplete)

            // clear all the address display in list
            autoCompleteList?.clear()
            // This runs after the callback, so the callback still gets the tapped address; the
            // cleared list is the caller's instance, so the caller sees it empty too.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = autoCompleteList?.size ?: 0

    class AutoCompleteHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_auto_complete, parent, false)) {
        var addressText: TextView? = null
        init {
            addressText = itemView.findViewById(R.id.address_txt)
        }

        fun bind(autoComplete: Addresses) {
            addressText?.text = autoComplete.address
        }
    }

    interface Callback {
        fun onItemClicked(addressEdit: EditText?, autoComplete: Addresses)
    }
}
