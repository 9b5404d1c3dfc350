/*
 * Kinds of rows that the account drawer list can hold.
 */
package com.solrimex.goget.screen.main.drawers.account.items

enum class ADMenuItemType {

    TYPE_HEADER,
    TYPE_MENU_ITEM,
    TYPE_LOG_OUT

}
