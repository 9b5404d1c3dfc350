/*
 * Handler contract for favorite change events; the event may be null.
 */
package com.solrimex.layerviewmodel.fav.event

interface IOnFavoriteVehicleChangeEventHandler
{
    fun onEvent(event: OnFavoriteVehicleChangeEvent?)
}
