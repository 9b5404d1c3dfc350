/*
 * Shows a fixed list of promotions as rows, each with a title, description and promo code, and
 * reports row taps through Callback. The list is captured at construction and never changed, so
 * showing new data means building a new adapter. getItemCount reads the list's size directly.
 */
package com.solrimex.modulesearch.screen.specials.promotions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrimex.layergraphql.graphql.model.PromotionQuery
import com.solrimex.modulesearch.R

class PromotionAdapter(
    private val promotionList: List<PromotionQuery.Promotion>,
    private val callback: Callback) :
    RecyclerView.Adapter<PromotionAdapter.PromotionHolder>() {

    class PromotionHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.item_promotion,
                parent,
                false
            )
        ) {
        /**
         * Looked up once per holder in init instead of on every bind. They are nullable, so a
         * layout that lacks one of these ids just leaves that field unset.
         */
        private var titleText: TextView?
        private var detailText: TextView?
        private var promocodeText: TextView?

        init {
            titleText = itemView.findViewById(R.id.promotion_header)
            detailText = itemView.findViewById(R.id.promotion_detail)
            promocodeText = itemView.findViewById(R.id.promotion_promocode)
        }

        fun bind(promotion: PromotionQuery.Promotion) {
            titleText?.text = promotion.name()
            detailText?.text = promotion.description()
            promocodeText?.text = promotion.promoIdentifier()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return PromotionHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: PromotionHolder, position: Int) {
        val promotion = promotionList[position]
        holder.bind(promotion)
        // The listener is reset on each bind, so a recycled holder reports the promotion at its
        // current position and not the one it first showed.
        holder.itemView.setOnClickListener {
            callback.onItemClicked(promotion)
        }
    }

    override fun getItemCount(): Int = promotionList.size

    interface Callback {
        fun onItemClicked(promotion: PromotionQuery.Promotion)
    }

}
