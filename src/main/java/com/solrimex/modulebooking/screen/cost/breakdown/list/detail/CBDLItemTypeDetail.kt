/*
 * A cost breakdown row that shows a name, details and an amount. For a new row it inflates
 * item_cost_breakdown_detail and keeps its three text views in a holder stored on the view's tag.
 * When the adapter passes back a recycled view, it skips the inflate and only rebinds the texts
 * from its own fields.
 */
package com.solrimex.modulebooking.screen.cost.breakdown.list.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solrimex.modulebooking.R

class CBDLItemTypeDetail(private val name: String, private val details: String, private val amount: String):
    ICostBreakdownDetailListItem {

    override fun getListItemView(convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ViewHolder
        val view: View
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row its layout params without
            // adding it to the parent.
            view = LayoutInflater.from(parent?.context).inflate(R.layout.item_cost_breakdown_detail, parent, false)
            viewHolder = ViewHolder(
                view.findViewById(R.id.text_cbd_title),
                view.findViewById(R.id.text_cbd_sub_title),
                view.findViewById(R.id.text_cbd_detail)
            )
            view.tag = viewHolder
        } else {
            view = convertView
            // This cast holds because a recycled view only comes back to rows of the same view
            // type, which is TYPE_DETAIL_ITEM here.
            viewHolder = view.tag as ViewHolder
        }
        viewHolder.updateViewBy(this)
        return view
    }

    override fun getItemType(): CBDLItemType {
        return CBDLItemType.TYPE_DETAIL_ITEM
    }

    private class ViewHolder(
        private val textViewName: TextView,
        private val textViewDetails: TextView,
        private val textViewAmount: TextView
    ) {

        /**
         * name fills the title view, details the sub title and amount the detail view.
         */
        fun updateViewBy(dlItemDetail: CBDLItemTypeDetail) {
            textViewName.text = dlItemDetail.name
            textViewDetails.text = dlItemDetail.details
            textViewAmount.text = dlItemDetail.amount
        }

    }
}
