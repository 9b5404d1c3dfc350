/*
 * Declares a deprecated generic lookup that takes a nullable Int id and returns T.
 */
package com.solrimex.layerrepository.interfaces

@Deprecated("Not in use")
interface IRepositoryFetchById<T> {
    fun fetchById(id: Int?): T
}
