/*
 * Shared contract for header and menu items: a row type and a mutable edit-mode flag.
 */
package com.solrimex.goget.screen.main.favourite.items

interface IFavMenuItem {
    fun getItemType(): FavMenuItemType
    var isEditMode : Boolean
}
