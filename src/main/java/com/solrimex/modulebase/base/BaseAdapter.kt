package com.solrimex.modulebase.base

import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over the subclass's own item list, which it shares: rows added or cleared here are
 * the ones the subclass binds.
 */
abstract class BaseAdapter<T>(listItems: ArrayList<out T?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    private val items = listItems as ArrayList<T?>

    override fun getItemCount(): Int = items.size

    /**
     * Appends the rows after the ones already shown.
     */
    fun addAll(list: Collection<T>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clearAllItems() {
        items.clear()
        notifyDataSetChanged()
    }
}
