/*
 * Backs a RecyclerView with a list of IADMenuItem entries, drawing one row per entry.
 * getItemViewType returns the entry's itemType ordinal, onCreateViewHolder turns that ordinal into
 * a layout and holder, and onBindViewHolder hands the entry to the holder's updateViewBy. Menu and
 * log-out rows share ADMenuItem.ViewHolder and the constructor's click listener, while header rows
 * get none.
 */
package com.solrimex.goget.screen.main.drawers.account

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrimex.goget.R
import com.solrimex.goget.screen.main.drawers.account.items.ADHeaderItem
import com.solrimex.goget.screen.main.drawers.account.items.ADMenuItem
import com.solrimex.goget.screen.main.drawers.account.items.ADMenuItemType
import com.solrimex.goget.screen.main.drawers.account.items.IADMenuItem

/**
 * Adapter for Account drawer menu list.
 */
class AccountDrawerMenuListAdapter @JvmOverloads constructor(
    items: List<IADMenuItem>?,
    private val onItemClickListener: ADMenuItem.OnItemClickListener = ADMenuItem.DUMMY_LISTENER
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment, even of the same list, rebinds every row through notifyDataSetChanged.
     */
    var items: List<IADMenuItem>? = items
        set(value) {
            // Stores the new list as given, including when null is assigned.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)

        // viewType comes from getItemViewType. The -1 returned for an entry with a null itemType
        // matches no branch and reaches the exception below.
        return when (viewType) {
            ADMenuItemType.TYPE_MENU_ITEM.ordinal -> {
                val productViewHolder = layoutInflater
                    .inflate(R.layout.item_menu_account_item, viewGroup, false) as ViewGroup
                ADMenuItem.ViewHolder(productViewHolder, onItemClickListener)
            }
            ADMenuItemType.TYPE_HEADER.ordinal -> {
                val productViewHolder = layoutInflater
                    .inflate(R.layout.item_menu_header_account, viewGroup, false) as ViewGroup
                ADHeaderItem.ViewHolder(productViewHolder)
            }

            // The log-out row has its own layout but reuses the menu holder, so it binds and
            // reports clicks exactly like a menu item.
            ADMenuItemType.TYPE_LOG_OUT.ordinal -> {
                val productViewHolder = layoutInflater
                    .inflate(R.layout.item_menu_logout, viewGroup, false) as ViewGroup

                ADMenuItem.ViewHolder(productViewHolder, onItemClickListener)
            }

            else -> throw NullPointerException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is ADMenuItem.ViewHolder -> holder.updateViewBy(items?.get(position))
            is ADHeaderItem.ViewHolder -> holder.updateViewBy(items?.get(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a header entry returns TYPE_HEADER.ordinal, which onCreateViewHolder maps
        // to the header layout.
        return items?.get(position)?.itemType?.ordinal ?: -1
    }

    override fun getItemCount(): Int {
        // A null list shows no rows, so the item lookups above are never reached in that case.
        return items?.size ?: 0
    }
}
