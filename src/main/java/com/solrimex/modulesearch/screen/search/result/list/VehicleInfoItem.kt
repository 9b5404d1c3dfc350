/*
 * Models one vehicle row of a search result list and binds it into a VehicleInfoView through the
 * nested ViewHolder. The item carries the vehicle, the search start time, an optional availability
 * map and flags. On each bind, updateViewBy copies these into the view and wires clicks, long
 * clicks on the name, favourite toggles and mini bar slot taps to the listeners given to the
 * holder. The holder's init and the companion state keep every attached mini availability bar at
 * one shared horizontal offset. The touched bar's scrolls are added to mDx and replayed on the
 * other bars in BAR_LIST, and bars that attach or bind later jump to that offset.
 */
package com.solrimex.modulesearch.screen.search.result.list

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.like.LikeButton
import com.like.OnLikeListener
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.uiavailabilitybar.bar.item.MiniAvailabilityBarItemTimeSlot
import com.solrimex.uiavailabilitybar.bar.mini.MiniAvailabilityBar
import com.solrimex.uiavailabilitybar.bar.mini.MiniAvailabilityBarAdapter
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.utildatetime.DateOnlyFormatter
import com.solrimex.utildatetime.Duration
import com.solrimex.uivehicleinfoview.VehicleInfoView
import com.squareup.picasso.Picasso
import java.util.Date
import java.util.TreeMap

/**
 * A vehicle row of the search result and pod vehicle lists. Without an availability map the row
 * shows no mini availability bar.
 */
class VehicleInfoItem(
    val vehicle: Vehicle,
    val startTime: Date?,
    val availability: TreeMap<Duration, Availability>?,
    private var isFavourite: Boolean,
    val showPodSpecials: Boolean,
    val isAvailableForCurrentPlan: Boolean,
    val pod: Pod?
) : ISearchResultListItem {

    /**
     * Used for rows with no mini bar: availability is null and showPodSpecials false.
     */
    constructor(vehicle: Vehicle, startTime: Date?, isFavourite: Boolean, isAvailableForCurrentPlan: Boolean, pod: Pod?) :
            this(vehicle, startTime, null, isFavourite, false, isAvailableForCurrentPlan, pod)

    /**
     * Also sets showPodSpecials false; isFavourite comes before availability here, the reverse of
     * the primary constructor's order.
     */
    constructor(
        vehicle: Vehicle, startTime: Date?, isFavourite: Boolean, availability: TreeMap<Duration, Availability>?,
        isAvailableForCurrentPlan: Boolean, pod: Pod?
    ) : this(vehicle, startTime, availability, isFavourite, false, isAvailableForCurrentPlan, pod)

    override val listItemType: SearchResultListItemType
        get() = SearchResultListItemType.TYPE_VEHICLE

    /**
     * isFavourite is a var so the like button's callbacks can record a toggle on the item. A later
     * rebind of the same item then shows the new state instead of the one it was built with.
     */
    fun setFavourite(isFavourite: Boolean) {
        this.isFavourite = isFavourite
    }

    /**
     * The item view must be a VehicleInfoView.
     */
    class ViewHolder(
        itemView: ViewGroup,
        private val onItemClickListener: OnItemClickListener,
        private val onNameLongClickListener: OnItemClickListener,
        private val onFavoriteVehicleChangeListener: OnFavoriteVehicleChangeListener,
        private val onMiniBarItemClickListener: OnVehicleMiniAvailabilityBarItemClickListener?
    ) : RecyclerView.ViewHolder(itemView) {

        private val vehicleInfoView = itemView as VehicleInfoView

        init {
            // Every mini bar scrolls with the one the user touches, so all rows show the same hours.
            vehicleInfoView.miniAvailabilityBar?.let { bar ->
                if (bar.isAttachedToWindow) BAR_LIST.add(bar)
                // BAR_LIST follows the window: a bar is added when attached and removed when
                // detached, so scroll replay only reaches attached bars.
                bar.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // The contains check keeps each bar in the list once, so it is never
                        // scrolled twice for one dx.
                        if (!BAR_LIST.contains(bar)) BAR_LIST.add(bar)
                        // A row put back from the list's cache is not bound again, so its bar
                        // catches up with the scrolling it missed while detached.
                        (bar.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, -mDx)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        BAR_LIST.remove(bar)
                        // A bar that leaves the window also stops owning the gesture, so no stale
                        // reference drives the others.
                        if (mTouchedRvTag == bar) mTouchedRvTag = null
                    }
                })
                // Returning false lets the bar handle the event as usual; the listener only
                // records which bar a gesture began on.
                bar.setOnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) mTouchedRvTag = view
                    false
                }
                bar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // The scrollBy calls below trigger onScrolled on the other bars too. Since
                        // those bars are not the touched bar they return here, which keeps the
                        // replay from echoing back.
                        if (recyclerView != mTouchedRvTag) return
                        // mDx sums the touched bar's horizontal scroll, e.g. drags of +120 px then
                        // -40 px leave it at 80, the offset that later bars are moved to.
                        mDx += dx
                        BAR_LIST.filter { it != recyclerView }.forEach { it.scrollBy(dx, 0) }
                    }
                })
            }
        }

        /**
         * Every view state is set on each call, so a recycled holder keeps nothing from its
         * previous item.
         */
        fun updateViewBy(item: VehicleInfoItem) {
            val vehicle = item.vehicle
            vehicleInfoView.nameTextView?.text = vehicle.name
            vehicleInfoView.capabilityTextView?.text = vehicle.capacity
            vehicleInfoView.plateNumberTextView?.text = vehicle.numberPlate
            vehicleInfoView.setHourRate(vehicle.type?.hourRate)
            vehicleInfoView.setDayRate(vehicle.type?.dayRate)
            vehicleInfoView.bookingTypeIcon?.setType("${vehicle.bookingType}", vehicle.featureIds ?: listOf())
            vehicleInfoView.setShowPodSpecials(item.showPodSpecials)
            vehicleInfoView.configurePerVehicleAvailability(item.isAvailableForCurrentPlan)
            // An empty or null image cancels any pending Picasso load into this recycled image
            // view and clears it, so the previous vehicle's photo neither stays nor arrives late.
            if (!vehicle.image.isNullOrEmpty()) {
                Picasso.get().load(vehicle.image).into(vehicleInfoView.imageViewVehicle)
            } else {
                vehicleInfoView.imageViewVehicle?.let {
                    Picasso.get().cancelRequest(it)
                    it.setImageDrawable(null)
                }
            }

            // The liked state is restored before the listener is attached, so it fires nothing.
            vehicleInfoView.likeButton?.setOnLikeListener(null)
            vehicleInfoView.likeButton?.isLiked = item.isFavourite
            vehicleInfoView.likeButton?.setOnLikeListener(object : OnLikeListener {
                override fun liked(likeButton: LikeButton) {
                    item.setFavourite(true)
                    onFavoriteVehicleChangeListener.onFavoriteVehicleChanged(vehicle, true)
                }

                override fun unLiked(likeButton: LikeButton) {
                    item.setFavourite(false)
                    onFavoriteVehicleChangeListener.onFavoriteVehicleChanged(vehicle, false)
                }
            })

            // Listeners are set again on every bind and capture the current item, so a recycled
            // row reports the item it now shows.
            vehicleInfoView.setOnClickListener { onItemClickListener.onItemClick(item) }
            vehicleInfoView.nameTextView?.setOnLongClickListener {
                onNameLongClickListener.onItemClick(item)
                true
            }

            val availability = item.availability
            // A null availability map hides the bar and its date row; otherwise the date row shows
            // startTime, or today when startTime is null.
            vehicleInfoView.setShowMiniBar(availability != null)
            vehicleInfoView.miniAvailabilityBarDate?.visibility = if (availability != null) View.VISIBLE else View.GONE
            if (availability != null) {
                vehicleInfoView.miniAvailabilityBarDateTextView?.text =
                    DateOnlyFormatter.instanceShort.format(item.startTime ?: Date())
                // The slot callback adds this row's item before passing taps on, and taps are
                // dropped when no mini bar listener was given.
                vehicleInfoView.miniAvailabilityBar?.updateBy(
                    vehicle.id, item.startTime, availability,
                    object : MiniAvailabilityBarAdapter.OnItemClickListener {
                        override fun onItemClick(view: View, miniBarItem: MiniAvailabilityBarItemTimeSlot) {
                            onMiniBarItemClickListener?.onItemClick(view, item, miniBarItem)
                        }
                    })
                // A bound bar starts at the offset the bars were scrolled to.
                (vehicleInfoView.miniAvailabilityBar?.layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(0, -mDx)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: VehicleInfoItem?)
    }

    interface OnFavoriteVehicleChangeListener {
        fun onFavoriteVehicleChanged(vehicle: Vehicle, fav: Boolean)
    }

    interface OnVehicleMiniAvailabilityBarItemClickListener {
        fun onItemClick(view: View, vehicleInfoItem: VehicleInfoItem, miniBarItem: MiniAvailabilityBarItemTimeSlot)
    }

    companion object {
        /**
         * No-op listeners for holders whose item clicks or favourite changes need no handling.
         */
        val DUMMY_LISTENER: OnItemClickListener = object : OnItemClickListener {
            override fun onItemClick(item: VehicleInfoItem?) {
            }
        }

        val DUMMY_FAV_VEHICLE_CHANGE_LISTENER: OnFavoriteVehicleChangeListener =
            object : OnFavoriteVehicleChangeListener {
                override fun onFavoriteVehicleChanged(vehicle: Vehicle, fav: Boolean) {
                }
            }

        /** The mini bars of the rows on screen, scrolled together. */
        val BAR_LIST: MutableList<MiniAvailabilityBar> = mutableListOf()

        /** How far (px) the mini bars have been scrolled. */
        var mDx: Int = 0

        /** The mini bar the user last touched: only its scrolling moves the others. */
        var mTouchedRvTag: Any? = null
    }
}
