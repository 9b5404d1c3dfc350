/*
 * Represents one pod row in the search result list and binds it to a PodInfoView. The item holds a
 * pod with its distance and whether specials may show. ViewHolder.updateViewBy copies the name,
 * address, walking distance, surcharge, time-zone and special state into the view, and wires click
 * callbacks back to the item. Callers that pass no listeners get defaults that do nothing.
 */
package com.solrimex.modulesearch.screen.search.result.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.PodDistance
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.utils.WalkingDistanceCalculator
import com.solrimex.uipodinfoview.PodInfoView

class PodInfoItem @JvmOverloads constructor(val podDistance: PodDistance, private val showSpecials: Boolean = false) : ISearchResultListItem {

    override val listItemType: SearchResultListItemType
        get() = SearchResultListItemType.TYPE_POD

    class ViewHolder @JvmOverloads constructor(
        itemView: View,
        private val onItemClickListener: OnItemClickListener = PodInfoItem.DUMMY_ITEM_LISTENER,
        private val onPodSurchargeClickListener: OnPodSurchargeClickListener = PodInfoItem.DUMMY_POD_SURCHARGE_LISTENER
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The item view must be a PodInfoView, or constructing the holder throws
         * ClassCastException.
         */
        private val podInfoView = itemView as PodInfoView

        fun updateViewBy(item: PodInfoItem) {
            podInfoView.nameTextView?.text = item.podDistance.pod?.podName
            podInfoView.addressTextView?.text = item.podDistance.pod?.address
            // A missing distance is passed to the calculator as -1.
            podInfoView.walkingDistanceTextView?.text = WalkingDistanceCalculator
                .getWalkingDistanceStringByDistance(item.podDistance.metres ?: -1)
            // Listeners are set again on every bind, so a recycled view reports the item it now
            // shows.
            podInfoView.setOnClickListener { onItemClickListener.onItemClick(item) }
            podInfoView.podSurchargeTextView?.setOnClickListener { onPodSurchargeClickListener.onItemClick(item) }
            // A missing pod is replaced by Pod.NULL before the surcharge check.
            podInfoView.showHidePodSurcharge(item.podDistance.pod ?: Pod.NULL)
            podInfoView.showHideTimeDifference(item.podDistance.pod?.isTimeZoneDifferent() ?: false)

            // The special line shows only when the item allows specials and the pod's discount is
            // exactly true; a null discount hides it.
            if (item.showSpecials && item.podDistance.pod?.discount == true)
            {
                val discountDetails = item.podDistance.pod?.discountDetails

                podInfoView.podSpecialTextView?.text = podInfoView.context.getString(R.string.text_pod_specials,  discountDetails?.day)
                podInfoView.showHidePodSpecial(true)
            } else {
                podInfoView.showHidePodSpecial(false)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: PodInfoItem)
    }

    interface OnPodSurchargeClickListener {
        fun onItemClick(item: PodInfoItem)
    }

    class OnItemClickDummyListener : OnItemClickListener {

        override fun onItemClick(item: PodInfoItem) {
        }

    }

    class OnPodSurchargeClickDummyListener : OnPodSurchargeClickListener {
        override fun onItemClick(item: PodInfoItem) {
        }

    }

    companion object {
        val DUMMY_ITEM_LISTENER = OnItemClickDummyListener()
        val DUMMY_POD_SURCHARGE_LISTENER = OnPodSurchargeClickDummyListener()
    }

}
