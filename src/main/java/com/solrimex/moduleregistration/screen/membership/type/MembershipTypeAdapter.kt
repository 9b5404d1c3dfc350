/*
 * Binds a list of possibly null membership types to rows from item_membership_type, each showing
 * the type's name. It forwards a tap on a row to the selection listener.
 */
package com.solrimex.moduleregistration.screen.membership.type

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.MembershipType
import com.solrimex.moduleregistration.R

class MembershipTypeAdapter(private val membershipTypes: List<MembershipType?>, private val selectionListener: MembershipTypeItemClickListener) : RecyclerView.Adapter<MembershipTypeAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val membershipTitleView: TextView = view.findViewById(R.id.txt_membership_name)
        private val contentView: View = view

        /**
         * A null item leaves the title empty, and its row ignores taps.
         */
        fun bind(item: MembershipType?, listener: MembershipTypeItemClickListener) {
            membershipTitleView.text = item?.name
            // The click listener is set again on every bind because holders are recycled, so it
            // must capture the current item.
            contentView.setOnClickListener {
                item?.let { listener.onSelectItem(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_membership_type, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return membershipTypes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(membershipTypes[position], selectionListener)
    }
}
