/*
 * Declares a deprecated generic contract whose fetchAllValid returns a list of T.
 */
package com.solrimex.layerrepository.interfaces

@Deprecated("Not in use")
interface IRepositoryFetchAllValid<T> {
    fun fetchAllValid(): List<T>
}
