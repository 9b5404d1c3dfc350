/*
 * Contract for saving one item, with an optional callback that reports a Boolean.
 */
package com.solrimex.layerviewmodel

interface ISavableService<T> {
    fun save(item: T, callback: Callback<Boolean>?)
}
