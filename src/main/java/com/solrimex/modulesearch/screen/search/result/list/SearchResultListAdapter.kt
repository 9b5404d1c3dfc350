/*
 * Shows search results as a RecyclerView list of pod rows and vehicle rows, all held in one shared
 * item list. getItemViewType maps each item to the ordinal of its type. onCreateViewHolder
 * inflates the matching layout and wires the click listeners, and onBindViewHolder casts the item
 * to the holder's kind and fills it. Favourite change and removal events from an EventBus update
 * matching vehicle items in place, but only between register and unregister.
 */
package com.solrimex.modulesearch.screen.search.result.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrimex.layerentity.data.VehicleType
import com.solrimex.layereventbus.handler.event.IEventHandler
import com.solrimex.layereventbus.handler.event.IEventPoster
import com.solrimex.layerviewmodel.fav.event.IOnFavoriteVehicleChangeEventHandler
import com.solrimex.layerviewmodel.fav.event.IOnFavoriteVehicleRemovedEventHandler
import com.solrimex.layerviewmodel.fav.event.OnFavoriteVehicleChangeEvent
import com.solrimex.layerviewmodel.fav.event.OnFavoriteVehicleRemovedEvent
import com.solrimex.modulebase.base.BaseAdapter
import com.solrimex.modulebase.events.CoachMarkMiniAvailabilityBarEvent
import com.solrimex.modulesearch.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.slf4j.Logger

class SearchResultListAdapter(
        private val eventPoster: IEventPoster,
        private val onVehicleNameClickListener: VehicleInfoItem.OnItemClickListener,
        private val onPodItemClickListener: PodInfoItem.OnItemClickListener,
        private val onPodSurchargeItemClickListener: PodInfoItem.OnPodSurchargeClickListener,
        /**
         * Callback functionality if user click at favourite icon on {@link VehicleInfoItem} view holder.
         */
        private val onFavoriteVehicleChangeListener: VehicleInfoItem.OnFavoriteVehicleChangeListener,
        private val onVehicleItemClickListener: VehicleInfoItem.OnItemClickListener,
        private val onMiniBarItemClickListener: VehicleInfoItem.OnVehicleMiniAvailabilityBarItemClickListener?, vehicleTypeList: List<VehicleType>?,
        logger: Logger,
        private val items: ArrayList<ISearchResultListItem> = arrayListOf()
) : BaseAdapter<ISearchResultListItem>(items), IEventHandler, IOnFavoriteVehicleChangeEventHandler, IOnFavoriteVehicleRemovedEventHandler {
    /**
     * Placeholder holder for any view type other than pod or vehicle, including -1 for items
     * without a type; onBindViewHolder never fills it with data.
     */
    private class SRListItemDummyViewHolder(mainGroup: ViewGroup): RecyclerView.ViewHolder(mainGroup)

    init {
        val mutableList = mutableListOf<VehicleType>()
        try {
            mutableList.addAll(vehicleTypeList.orEmpty())
        } catch (ex: Exception) {
            logger.error(ex.localizedMessage)
        }
    }

    override fun onCreateViewHolder(
            viewGroup: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(viewGroup.context)

        // View types are enum ordinals, so with the current enum order a pod is 0 and a vehicle is
        // 1. Reordering the enum moves both sides together, since getItemViewType reads the same
        // ordinal.
        return if (viewType == SearchResultListItemType.TYPE_VEHICLE.ordinal) {
            val mainGroup: ViewGroup = layoutInflater
                    .inflate(
                            R.layout.item_vehicle, viewGroup, false
                    ) as ViewGroup

            // Vehicle rows get separate row click and name click listeners, plus the favourite and
            // mini availability bar callbacks; the mini bar callback may be null.
            VehicleInfoItem.ViewHolder(mainGroup, onVehicleItemClickListener, onVehicleNameClickListener, onFavoriteVehicleChangeListener, onMiniBarItemClickListener)
        } else if (viewType == SearchResultListItemType.TYPE_POD.ordinal) {
            val mainGroup: ViewGroup = layoutInflater
                    .inflate(
                            R.layout.item_pod_title, viewGroup, false
                    ) as ViewGroup

            PodInfoItem.ViewHolder(mainGroup, onPodItemClickListener, onPodSurchargeItemClickListener)
        } else {
            val mainGroup: ViewGroup = layoutInflater
                    .inflate(
                            android.R.layout.simple_list_item_1, viewGroup, false
                    ) as ViewGroup

            SRListItemDummyViewHolder(mainGroup)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        try {
            if (holder is VehicleInfoItem.ViewHolder) {
                // The cast relies on getItemViewType having chosen the vehicle layout for this
                // item; a mismatch throws, and the exception lands in the catch below.
                val vehicleInfoItem = item as VehicleInfoItem

                holder.updateViewBy(vehicleInfoItem)

                // Only the row at position 1, the second in the list, posts the coach mark event
                // with its view. It posts again each time that position is rebound, for example
                // after scrolling back to it or after a favourite update on it.
                if (position == 1) {
                    eventPoster.postEvent(CoachMarkMiniAvailabilityBarEvent(holder.itemView))
                }
            } else if (holder is PodInfoItem.ViewHolder){
                val podInfoItem = item as PodInfoItem

                holder.updateViewBy(podInfoItem)
            }
        } catch (ex: Exception) {
            // Items that fail to bind are left as they are
        }
    }

    override fun getItemViewType(position: Int): Int {
        val listItemType = items[position]?.listItemType

        // A null item, or an item with no type, gives -1, which onCreateViewHolder turns into the
        // plain placeholder row.
        return listItemType?.ordinal ?: -1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun register(eventBus: EventBus) {
        eventBus.register(this)
    }

    override fun unregister(eventBus: EventBus) {
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnFavoriteVehicleChangeEvent?) {
        // Every vehicle item whose id matches is updated and redrawn, not just the first; a null
        // event matches nothing.
        items.forEachIndexed { index, iSearchResultListItem ->

            if (iSearchResultListItem is VehicleInfoItem && event?.getVehicleId() == iSearchResultListItem.vehicle.id) {
                iSearchResultListItem.setFavourite(event.isFav())
                // notifyItemChanged rebinds just this row through onBindViewHolder.
                notifyItemChanged(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnFavoriteVehicleRemovedEvent) {
        // Unlike the change handler, this stops at the first vehicle item with the matching id, so
        // later duplicates of the same vehicle keep their old favourite state.
        for (index in items.indices) {
            val iSearchResultListItem = items.getOrNull(index)
            if (iSearchResultListItem is VehicleInfoItem) {
                if (event.getVehicleId() == iSearchResultListItem.vehicle.id) {
                    iSearchResultListItem.setFavourite(event.isFav())
                    notifyItemChanged(index)
                    break
                }
            }
        }
    }
}
