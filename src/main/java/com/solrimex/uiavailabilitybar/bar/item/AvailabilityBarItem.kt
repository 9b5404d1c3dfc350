package com.solrimex.uiavailabilitybar.bar.item

/**
 * 可用性状态条目 Availability Bar Item ( ABI )
 * 基本接口
 *
 */
interface AvailabilityBarItem {

    // The view item type of the adapter.
    val itemType: AvailabilityBarItemType
}
