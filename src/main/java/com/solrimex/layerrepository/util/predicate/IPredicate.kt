/*
 * A single-method test on one value, used by the filtering helpers.
 */
package com.solrimex.layerrepository.util.predicate

interface IPredicate<T> {

    fun apply(`object`: T): Boolean
}
