/*
 * Location entry for the favourites list that reports TYPE_FAV_LOCATION. It leaves isEditable
 * false, so its row only takes plain clicks.
 */
package com.solrimex.goget.screen.main.favourite.items

class FavLocationItem constructor(
    id: Int,
    name: String?,
    iconId: Int,
    editMode : Boolean) : FavMenuItem(id, name, iconId, editMode) {

    constructor(
        id: Int,
        name: String?,
        iconId: Int,
    ) : this(id, name, iconId, false)

    override fun getItemType(): FavMenuItemType = FavMenuItemType.TYPE_FAV_LOCATION
}
