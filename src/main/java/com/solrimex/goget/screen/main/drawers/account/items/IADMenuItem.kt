/*
 * One account drawer row: icon resource ids, title, row kind, selection flag and menu id.
 */
package com.solrimex.goget.screen.main.drawers.account.items

import com.solrimex.moduleaccount.screen.settings.account.AccountMenu

data class IADMenuItem (val leftIcon: Int, val title: String, val rightIcon: Int, val itemType: ADMenuItemType, var isSelected: Boolean = false, val id: AccountMenu = AccountMenu.DEFAULT)
