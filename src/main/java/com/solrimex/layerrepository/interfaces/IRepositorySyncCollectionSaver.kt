/*
 * Declares a deprecated generic contract for saving a whole collection, with no return value.
 */
package com.solrimex.layerrepository.interfaces

@Deprecated("Not in use")
interface IRepositorySyncCollectionSaver<T> {
    fun save(collection: Collection<T>)
}
