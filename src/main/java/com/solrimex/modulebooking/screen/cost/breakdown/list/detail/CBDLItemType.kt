package com.solrimex.modulebooking.screen.cost.breakdown.list.detail

/**
 * The kinds of cost breakdown row; TYPE_MAX_COUNT stays last and equals their count.
 */
enum class CBDLItemType {
    TYPE_DIVIDER,
    TYPE_DETAIL_ITEM,
    TYPE_MAX_COUNT
}
