package com.solrimex.goget.screen.main.favourite

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrimex.goget.R
import com.solrimex.goget.databinding.FragmentFavoriteBinding
import com.solrimex.goget.screen.main.favourite.items.FavHeaderItem
import com.solrimex.goget.screen.main.favourite.items.FavLocationItem
import com.solrimex.goget.screen.main.favourite.items.FavMenuItem
import com.solrimex.goget.screen.main.favourite.items.FavMenuItemType
import com.solrimex.goget.screen.main.favourite.items.FavVehicleItem
import com.solrimex.goget.screen.main.favourite.items.IFavMenuItem
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.FavoriteVehicle
import com.solrimex.layerentity.data.Location
import com.solrimex.layereventbus.handler.event.activity.start.search.StartVehicleDetailActivityEvent
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.fav.FavoriteVehicleViewModel
import com.solrimex.layerviewmodel.location.LocationViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.moduleaccount.screen.settings.account.location.ManageLocationActivity
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulesearch.screen.search.result.event.NewSearchEvent
import com.solrimex.uisearchbarview.list.suggestion.item.LocationItem

/**
 * The member's favourite locations (a tap searches there, "manage" edits them) and favourite
 * vehicles (a tap opens the vehicle, "manage" lets them be reordered or removed).
 */
class FavoriteFragment : BaseFragment(), FavMenuItem.OnItemClickListener, FavMenuItem.OnItemEditListener,
    FavMenuItem.OnStartDragListener, FavMenuItem.OnItemDeleteListener {

    companion object {
        fun newInstance(): FavoriteFragment = FavoriteFragment().apply {
            arguments = Bundle()
        }
    }

    private var binding: FragmentFavoriteBinding? = null
    private var adapter: FavoriteListAdapter? = null
    private var locations: List<Location> = listOf()
    private var isVehicleEditMode = false

    private val locationViewModel: LocationViewModel by lazy { viewModelFactory.create(LocationViewModel::class.java) }
    private val favoriteVehicleViewModel: FavoriteVehicleViewModel by lazy {
        viewModelFactory.create(FavoriteVehicleViewModel::class.java)
    }
    private val vehicleViewModel: VehicleViewModel by lazy { viewModelFactory.create(VehicleViewModel::class.java) }
    private val aclViewModel: ACLViewModel by lazy { viewModelFactory.create(ACLViewModel::class.java) }

    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun isLongPressDragEnabled(): Boolean = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
            adapter?.moveVehicle(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition) ?: false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FavoriteListAdapter(mutableListOf(), this, this, this, this).apply {
            isVisibleEditFavourite = aclViewModel.getACLLocalList().contains(ACL.ACL_EDIT_PERSONAL_DETAILS.value)
        }
        binding?.rvFavorite?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            itemTouchHelper.attachToRecyclerView(it)
        }
        loadLocations()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun loadLocations() {
        binding?.progressBar?.visibility = View.VISIBLE
        locationViewModel.getAll().observe(viewLifecycleOwner) {
            locations = it ?: listOf()
            showFavorites()
            binding?.progressBar?.visibility = View.GONE
        }
    }

    private fun showFavorites() {
        val vehicles = favoriteVehicleViewModel.getFavoriteVehicles().filterNotNull()
        val items = mutableListOf<IFavMenuItem>()
        items.add(FavHeaderItem(getString(R.string.title_fav_locations)))
        locations.filter { it.deleted != true }.forEach {
            items.add(FavLocationItem(it.id, it.name, R.drawable.ic_marker))
        }
        items.add(FavHeaderItem(getString(R.string.title_fav_vehicles)).apply { isEditMode = isVehicleEditMode })
        vehicles.forEach {
            items.add(FavVehicleItem(it.vehicleId ?: -1, it.name ?: "", R.drawable.ic_fav_vehicle).apply { isEditMode = isVehicleEditMode })
        }
        adapter?.isVehicleVisible = vehicles.isNotEmpty()
        adapter?.items = items
    }

    override fun onItemClick(item: FavMenuItem) {
        when (item.getItemType()) {
            FavMenuItemType.TYPE_FAV_LOCATION -> locations.firstOrNull { it.id == item.id }?.let {
                postEvent(NewSearchEvent(LocationItem(it.name, it.lat ?: 0.0, it.lon ?: 0.0)))
            }
            FavMenuItemType.TYPE_FAV_VEHICLE -> vehicleViewModel.getVehicleById(item.id).observeOnce { vehicle ->
                activity?.let { postEvent(StartVehicleDetailActivityEvent(it, vehicle)) }
            }
            else -> {}
        }
    }

    override fun onItemEdit(view: View) {
        when (view.tag) {
            getString(R.string.title_fav_locations) ->
                ManageLocationActivity.startActivity(requireActivity(), this)
            getString(R.string.title_fav_vehicles) -> {
                // Leaving edit mode keeps the order the vehicles were dragged into.
                if (isVehicleEditMode) saveVehicleOrder()
                isVehicleEditMode = !isVehicleEditMode
                showFavorites()
            }
        }
    }

    override fun onStartDrag(viewHolder: FavMenuItem.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun onItemDelete(item: FavMenuItem) {
        saveVehicleOrder()
        favoriteVehicleViewModel.remove(item.id, item.name, getEventBus())
        showFavorites()
    }

    private fun saveVehicleOrder() {
        val vehicles = adapter?.items?.filterIsInstance<FavVehicleItem>()?.map { FavoriteVehicle(it.id, it.name) } ?: return
        favoriteVehicleViewModel.saveAll(vehicles)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The managed locations are fetched again, and the list shows them once they are stored.
        if (requestCode == ManageLocationActivity.ACTIVITY_REQUEST_CODE) {
            locationViewModel.setAll().invokeOnCompletion {
                activity?.runOnUiThread { if (binding != null) loadLocations() }
            }
        }
    }
}
