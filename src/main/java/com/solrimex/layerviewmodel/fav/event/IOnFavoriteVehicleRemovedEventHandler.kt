/*
 * Handler contract for favorite removal events; the event is non-null.
 */
package com.solrimex.layerviewmodel.fav.event

interface IOnFavoriteVehicleRemovedEventHandler
{
    fun onEvent(event: OnFavoriteVehicleRemovedEvent);
}
