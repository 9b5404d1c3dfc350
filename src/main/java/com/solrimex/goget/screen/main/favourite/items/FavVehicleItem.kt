/*
 * Vehicle entry for the favourites list that reports TYPE_FAV_VEHICLE. Its init sets isEditable,
 * so its row animates into edit mode with drag and delete icons.
 */
package com.solrimex.goget.screen.main.favourite.items

class FavVehicleItem private constructor(
    id: Int,
    name: String,
    iconId: Int,
    editMode: Boolean
) : FavMenuItem(id, name, iconId, editMode) {

    init {
        isEditable = true
    }

    constructor(
        id: Int,
        name: String,
        iconId: Int
    ) : this(id, name, iconId, false)

    override fun getItemType(): FavMenuItemType = FavMenuItemType.TYPE_FAV_VEHICLE
}
