/*
 * Keeps an in-memory list of favorite vehicles read from the repository, plus a set of their
 * vehicle ids used for quick membership checks. The constructor loads the list and then builds the
 * id set from it. change and isFavorite first re-read the repository through getFavoriteVehicles,
 * which refreshes both list and set together. add and remove update the list and set in step,
 * write the whole list back through saveAll, and then post an event on the bus if one is given.
 */
package com.solrimex.layerviewmodel.fav

import androidx.lifecycle.ViewModel

import com.solrimex.layerentity.data.FavoriteVehicle
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerrepository.favorite.FavoriteVehicleRepository
import com.solrimex.layerviewmodel.AbstractService
import com.solrimex.layerviewmodel.fav.event.OnFavoriteVehicleChangeEvent
import com.solrimex.layerviewmodel.fav.event.OnFavoriteVehicleRemovedEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class FavoriteVehicleViewModel : ViewModel
{

    private val favoriteVehicleRepository: FavoriteVehicleRepository

    // Cached list; fetchFavoriteVehicles refills it only when it is null or empty.
    private var favoriteVehicles: MutableList<FavoriteVehicle>? = null

    // Ids of the cached list, with -1 standing for entries that have no vehicle id.
    private var favoriteVehicleIds: MutableSet<Int>? = null

    @Inject
    constructor(favoriteVehicleRepository : FavoriteVehicleRepository)
    {
        this.favoriteVehicleRepository = favoriteVehicleRepository
        // Loads the list first, so the id set built next reflects it.
        fetchFavoriteVehicles()
        getFavoriteVehicleIds()
    }

    fun saveAll(favorites: List<FavoriteVehicle>): Boolean
    {
        return favoriteVehicleRepository.write(favorites)
    }

    fun fetchFavoriteVehicles(): MutableList<FavoriteVehicle?>
    {
        // An empty list counts as not loaded, so an empty favorites list is re-read from the
        // repository on every call.
        if(favoriteVehicles.isNullOrEmpty())
        {
            favoriteVehicles = favoriteVehicleRepository.read()
        }
        return (favoriteVehicles ?: emptyList()) as MutableList<FavoriteVehicle?>
    }

    fun getFavoriteVehicles(): MutableList<FavoriteVehicle?>
    {
        // Unlike fetchFavoriteVehicles, this always re-reads and rebuilds the id set, keeping the
        // two in step.
        favoriteVehicles = favoriteVehicleRepository.read()
        favoriteVehicleIds = createFavoriteVehicleIdsBy(favoriteVehicles)
        return favoriteVehicles as MutableList<FavoriteVehicle?>
    }

    fun getAll(): MutableList<FavoriteVehicle?>
    {
        // The log call also goes through fetchFavoriteVehicles, so it may trigger its own
        // repository read.
        AbstractService.logger.debug("favoriteVehicles = ${fetchFavoriteVehicles()}")
        return fetchFavoriteVehicles()
    }

    fun get(vehicleId: Int): FavoriteVehicle
    {
        // The id set is checked first; an unknown id, or no entry with that id, yields a fresh
        // FavoriteVehicle().
        return if (favoriteVehicleIds != null && favoriteVehicleIds!!.contains(vehicleId)) fetchFavoriteVehicles().firstOrNull { it?.vehicleId == vehicleId } ?: FavoriteVehicle() else FavoriteVehicle()
    }

    fun change(vehicle: Vehicle?, fav: Boolean, eventBus: EventBus?): Unit
    {
        // Refreshes list and ids so add or remove works on current repository contents.
        getFavoriteVehicles()
        if (fav)
        {
            add(vehicle?.id, vehicle?.name, eventBus)
        }
        else
        {
            remove(vehicle?.id, vehicle?.name, eventBus)
        }
    }

    fun add(vehicleId: Int?, name: String?, eventBus: EventBus?): Unit
    {
        AbstractService.logger.debug("favoriteVehicles add ${vehicleId}${true}")
        val favoriteVehicle = FavoriteVehicle(vehicleId, name)
        // `== false` is false when the set is null, so nothing is added then; a duplicate id is
        // skipped, but the list is still saved and the event still posted.
        if (favoriteVehicleIds?.contains(vehicleId) == false)
        {
            this.favoriteVehicles?.add(favoriteVehicle)
            vehicleId?.let { favoriteVehicleIds?.add(it) }
        }
        this.favoriteVehicles?.let { saveAll(it) }
        eventBus?.post(vehicleId?.let { OnFavoriteVehicleChangeEvent(it, true) })
    }

    fun remove(vehicleId: Int?, name: String?, eventBus: EventBus?): Unit
    {
        AbstractService.logger.debug("favoriteVehicles remove ${vehicleId}${false}")
        val favoriteVehicle = FavoriteVehicle(vehicleId, name)
        // `== true` skips removal when the set is null or does not hold the id.
        if (favoriteVehicleIds?.contains(vehicleId) == true)
        {
            this.favoriteVehicles?.remove(favoriteVehicle)
            this.favoriteVehicleIds?.remove(vehicleId)
        }
        this.favoriteVehicles?.let { saveAll(it) }
        // The removal event always carries fav = false.
        eventBus?.post(vehicleId?.let { OnFavoriteVehicleRemovedEvent(it, false) })
    }

    fun isFavorite(vehicleId: Int): Boolean
    {
        getFavoriteVehicles()
        return favoriteVehicleIds?.contains(vehicleId) ?: false
    }

    private fun getFavoriteVehicleIds(): Set<Int>?
    {
        // Built only on first use; getFavoriteVehicles replaces it later.
        if (favoriteVehicleIds == null) favoriteVehicleIds = createFavoriteVehicleIdsBy(fetchFavoriteVehicles())
        return favoriteVehicleIds
    }

    // Example: entries with vehicle ids 3 and null give {3, -1}; a null list gives an empty set.
    private fun createFavoriteVehicleIdsBy(favoriteVehicles: List<FavoriteVehicle?>?): MutableSet<Int>
    {
        val ids = HashSet<Int>()
        for (favoriteVehicle in favoriteVehicles ?: listOf())
        {
            // entries without a vehicle id are stored as -1
            ids.add(favoriteVehicle?.vehicleId ?: -1)
        }
        return ids
    }
}
