/*
 * Declares a deprecated generic contract that returns every item as a list.
 */
package com.solrimex.layerrepository.interfaces

@Deprecated("Not in use")
interface IRepositoryFetchAll<T> {
    fun fetchAll(): List<T>
}
