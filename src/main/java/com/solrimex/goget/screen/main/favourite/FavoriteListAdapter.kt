package com.solrimex.goget.screen.main.favourite

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrimex.goget.R
import com.solrimex.goget.screen.main.favourite.items.FavHeaderItem
import com.solrimex.goget.screen.main.favourite.items.FavMenuItem
import com.solrimex.goget.screen.main.favourite.items.FavMenuItemType
import com.solrimex.goget.screen.main.favourite.items.IFavMenuItem

/**
 * Adapter for the favourites list: section headers, favourite locations and favourite vehicles.
 */
class FavoriteListAdapter(
    items: MutableList<IFavMenuItem>,
    private val onItemClickListener: FavMenuItem.OnItemClickListener,
    private val onItemEditListener: FavMenuItem.OnItemEditListener,
    private val onStartDragListener: FavMenuItem.OnStartDragListener,
    private val onItemDeleteListener: FavMenuItem.OnItemDeleteListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isLocationVisible = true
    var isVehicleVisible = true
    var isVisibleEditFavourite = true

    var items: MutableList<IFavMenuItem> = items
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            FavMenuItemType.TYPE_HEADER.ordinal -> FavHeaderItem.ViewHolder(
                layoutInflater.inflate(R.layout.item_menu_header, viewGroup, false) as ViewGroup,
                isLocationVisible, isVehicleVisible, onItemEditListener, isVisibleEditFavourite
            )
            FavMenuItemType.TYPE_FAV_LOCATION.ordinal,
            FavMenuItemType.TYPE_FAV_VEHICLE.ordinal -> FavMenuItem.ViewHolder(
                layoutInflater.inflate(R.layout.item_menu_left, viewGroup, false) as ViewGroup,
                onItemClickListener, onStartDragListener, onItemDeleteListener
            )
            else -> throw NullPointerException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FavHeaderItem.ViewHolder -> {
                holder.isLocationVisible = isLocationVisible
                holder.isVehicleVisible = isVehicleVisible
                holder.isVisibleEditFavourite = isVisibleEditFavourite
                holder.updateViewBy(items[position] as FavHeaderItem)
            }
            is FavMenuItem.ViewHolder -> holder.updateViewBy(items[position] as FavMenuItem)
        }
    }

    override fun getItemViewType(position: Int): Int = items[position].getItemType().ordinal

    override fun getItemCount(): Int = items.size

    /**
     * Moves a vehicle row to another vehicle row's place; any other move is refused.
     */
    fun moveVehicle(from: Int, to: Int): Boolean {
        if (items.getOrNull(from)?.getItemType() != FavMenuItemType.TYPE_FAV_VEHICLE
            || items.getOrNull(to)?.getItemType() != FavMenuItemType.TYPE_FAV_VEHICLE
        ) return false
        items.add(to, items.removeAt(from))
        notifyItemMoved(from, to)
        return true
    }
}
