/*
 * Abstract filter holding a collection of integer ids that can grow by union and prints as a
 * comma-separated list.
 */
package com.solrimex.layerentity.filter

import java.io.Serializable

abstract class IdListFilter(ids: Collection<Int>) : IFilter, Serializable {
    var ids: Collection<Int>? = ids
        private set

    /**
     * Does nothing if either side is null. union drops duplicates and keeps current ids first,
     * then the new ones in order.
     */
    fun addAll(ids: Collection<Int>?) {
        if (this.ids != null && ids != null) {
            this.ids = this.ids?.union(ids)
        }
    }

    override fun toString(): String {
        val strBuilder = StringBuilder()

        if (ids?.isNotEmpty() == true) {
            (ids ?: emptyList()).forEach {
                strBuilder.append(it)
                strBuilder.append(',')
            }
            // Drops the trailing comma, so ids 3 and 7 print as "3,7".
            strBuilder.deleteCharAt(strBuilder.length - 1)
        }

        return strBuilder.toString()
    }
}
