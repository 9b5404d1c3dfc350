package com.solrimex.layerentity.filter

/**
 * filter class for pagination use when requesting data from Api
 */
class Pagination(val offset: Int? = OFFSET_DEFAULT, val pageSize: Int? = PAGE_SIZE_DEFAULT) {

    override fun toString(): String {
        return "Pagination{" +
                "offset=" + offset +
                ", pageSize=" + pageSize +
                '}'
    }

    /**
     * Return a [Pagination] represent next page.
     */
    fun nextPage(): Pagination {
        // Both values must be non-null or this throws; for example offset 25 with pageSize 25
        // gives offset 50.
        val nextOffset = offset!! + pageSize!!
        return Pagination(nextOffset, pageSize)
    }

    companion object {
        private const val OFFSET_DEFAULT = 0
        const val PAGE_SIZE_DEFAULT = 25
        const val PAGE_SIZE_SIFT = 5
        val PAGE_FIRST = Pagination(OFFSET_DEFAULT, PAGE_SIZE_DEFAULT)
    }
}
