/*
 * Immutable event holding a vehicle id and its new favorite flag; FavoriteVehicleViewModel.add
 * posts it with fav set to true.
 */
package com.solrimex.layerviewmodel.fav.event

class OnFavoriteVehicleChangeEvent : Any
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

    // Renders as OnFavoriteVehicleChangeEvent{vehicleId=5, fav=true}.
    override fun toString(): String
    {
        return "OnFavoriteVehicleChangeEvent{" +
            "vehicleId=" + vehicleId +
            ", fav=" + fav +
            '}'
    }
}
