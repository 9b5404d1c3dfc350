/*
 * Listener contract notified with the item that was saved.
 */
package com.solrimex.layerviewmodel

interface OnItemSaveListener<T> {
    fun onItemSave(item: T)
}
