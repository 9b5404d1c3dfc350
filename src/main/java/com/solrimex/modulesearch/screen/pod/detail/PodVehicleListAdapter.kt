/*
 * Binds a nullable list of VehicleInfoItem rows into RecyclerView cells inflated from
 * item_vehicle. The constructor's listeners are handed to every ViewHolder it creates. Click,
 * long-click and favourite listeners default to VehicleInfoItem's dummy listeners, and the
 * mini-bar listener defaults to null. @JvmOverloads generates the shorter constructors for Java
 * callers.
 */
package com.solrimex.modulesearch.screen.pod.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.screen.search.result.list.VehicleInfoItem
import com.solrimex.modulesearch.screen.search.result.list.VehicleInfoItem.OnFavoriteVehicleChangeListener
import com.solrimex.modulesearch.screen.search.result.list.VehicleInfoItem.OnItemClickListener
import com.solrimex.modulesearch.screen.search.result.list.VehicleInfoItem.OnVehicleMiniAvailabilityBarItemClickListener
import com.solrimex.modulesearch.screen.search.result.list.VehicleInfoItem.ViewHolder

class PodVehicleListAdapter @JvmOverloads constructor(
  items: List<VehicleInfoItem>?,
  private val onItemClickListener: OnItemClickListener = VehicleInfoItem.DUMMY_LISTENER,
  private val onNameLongClickListener: OnItemClickListener = VehicleInfoItem.DUMMY_LISTENER,
  private val onFavoriteVehicleChangeListener: OnFavoriteVehicleChangeListener = VehicleInfoItem.DUMMY_FAV_VEHICLE_CHANGE_LISTENER,
  private val onMiniBarClickListener: OnVehicleMiniAvailabilityBarItemClickListener? = null
) : RecyclerView.Adapter<ViewHolder>() {

  /**
   * A null list counts as empty, so getItemCount returns 0.
   */
  private var items: List<VehicleInfoItem>? = null

  init {
    this.items = items
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(viewGroup.context)
    val view = inflater.inflate(R.layout.item_vehicle, viewGroup, false) as ViewGroup
    return ViewHolder(view, onItemClickListener, onNameLongClickListener,
      onFavoriteVehicleChangeListener, onMiniBarClickListener)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // getOrNull leaves a holder unchanged when the position is outside the list, rather than
    // throwing.
    val item = items?.getOrNull(position)
    item?.let {
      holder.updateViewBy(it)
    }
  }

  override fun getItemCount(): Int = items?.size ?: 0

  /**
   * Swaps in the new list and redraws every row, since no item-level change notification is sent.
   */
  fun setItems(items: List<VehicleInfoItem>?) {
    this.items = items
    notifyDataSetChanged()
  }

}
