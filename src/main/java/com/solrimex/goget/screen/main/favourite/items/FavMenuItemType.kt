/*
 * Row kinds that items report through getItemType, with TYPE_MAX_COUNT listed after them.
 */
package com.solrimex.goget.screen.main.favourite.items

enum class FavMenuItemType {
    TYPE_HEADER, TYPE_FAV_LOCATION, TYPE_FAV_VEHICLE, TYPE_MAX_COUNT
}
