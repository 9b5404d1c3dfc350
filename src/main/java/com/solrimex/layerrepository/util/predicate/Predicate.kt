/*
 * Stateless collection helpers that run an IPredicate over each element, in the collection's own
 * iteration order.
 */
package com.solrimex.layerrepository.util.predicate

object Predicate {

    var predicateParams: Any? = null

    /**
     * Always returns a new ArrayList, so the input is never changed; an empty input gives an empty
     * list.
     */
    fun <T> filter(target: Collection<T>, predicate: IPredicate<T>): Collection<T> {
        val returnCollection = ArrayList<T>()
        for (element in target) {
            if (predicate.apply(element)) {
                returnCollection.add(element)
            }
        }
        return returnCollection
    }


    /**
     * Stops at the first match; a null result can mean no match or a matching null element.
     */
    fun <T> select(target: Collection<T>, predicate: IPredicate<T>): T? {
        for (obj in target) {
            if (predicate.apply(obj)) {
                return obj
            }
        }

        return null
    }

    /**
     * Returns the first match, or the default when nothing matches or the collection is empty.
     */
    fun <T> select(target: Collection<T>, predicate: IPredicate<T>, default: T): T {
        var result: T = default
        for (obj in target) {
            if (predicate.apply(obj)) {
                result = obj
                break
            }
        }

        return result
    }
}
