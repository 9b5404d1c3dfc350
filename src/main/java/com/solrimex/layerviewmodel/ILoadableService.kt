/*
 * Contract for services that deliver loaded data through a callback.
 */
package com.solrimex.layerviewmodel

interface ILoadableService<T> {
    fun load(callback: Callback<T>)
}
