/*
 * Declares an empty generic interface, marked deprecated, with no members.
 */
package com.solrimex.layerrepository.interfaces

@Deprecated("Not in use")
interface IRepositoryAsyncCollectionSaver<T> {
}
