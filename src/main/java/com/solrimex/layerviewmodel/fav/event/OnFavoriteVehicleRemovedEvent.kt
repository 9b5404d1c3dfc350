/*
 * Immutable event naming a vehicle taken off favorites; FavoriteVehicleViewModel.remove posts it
 * with fav always false.
 */
package com.solrimex.layerviewmodel.fav.event

class OnFavoriteVehicleRemovedEvent : Any
{
    private val vehicleId: Int
    private val fav: Boolean

    constructor(vehicleId : Int, fav: Boolean)
    {
        this.vehicleId = vehicleId
        this.fav = fav
    }

    fun getVehicleId() : Int
    {
        return vehicleId
    }

    fun isFav() : Boolean
    {
        return fav
    }

    // Renders as OnFavoriteVehicleRemovedEvent{vehicleId=5, fav=false}.
    override fun toString(): String
    {
        return "OnFavoriteVehicleRemovedEvent{" +
            "vehicleId=" + vehicleId +
            ", fav=" + fav +
            '}'
    }
}
