package com.solrimex.uiavailabilitybar.bar.item

/**
 * 可用性状态条目 Availability Bar Item ( ABI )
 * 的 类别，用于自定义列表中不同类别项目的显示布局的感应依据
 * 以便确定当前应该使用哪种类别的 视图支架(ViewHolder)
 *
 */
enum class AvailabilityBarItemType {
    // The view item type that contains the day of view items.
    TYPE_DATE,
    /**
     * 可用性条目，用于显示时间段，是最基本的类型
     */
    // The view item type that contains the general detail information.
    TYPE_TIME_SLOT,

    /**
     * 迷你可用性条目，用于显示列表以外的时间段简述
     */
    TYPE_MINI_TIME_SLOT,

    /* This must be last. */
    TYPE_MAX_COUNT;

}
