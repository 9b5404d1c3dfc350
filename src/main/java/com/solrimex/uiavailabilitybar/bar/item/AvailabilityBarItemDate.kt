/*
 * Wraps one Date as a date-type list entry. Its nested ViewHolder looks up the date TextView once,
 * then writes the formatted date into it each time updateViewBy is called.
 */
package com.solrimex.uiavailabilitybar.bar.item

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.uiavailabilitybar.R
import com.solrimex.utildatetime.DateOnlyFormatter
import java.text.DateFormat
import java.util.Date

/**
 * 可用性状态条目 Availability Bar Item ( ABI )
 * 日期文字
 *
 */
class AvailabilityBarItemDate(
        private val date: Date
) : AvailabilityBarItem {

    override val itemType: AvailabilityBarItemType
        get() = AvailabilityBarItemType.TYPE_DATE

    /**
     * ViewHolder
     * 可用性状态条的 日期文字项目 (AvailabilityBarItemDate) 的 视图支架
     *
     * @param itemView 视图项目
     * @param dateFormatter 日期格式转换器，默认是仅日期转换器
     */
    class ViewHolder(
            itemView: View, private val dateFormatter: DateFormat
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Used when no formatter is given. It falls back to the shared DateOnlyFormatter instance,
         * so every holder built this way formats dates the same way.
         */
        constructor(itemView: View) : this(itemView, DateOnlyFormatter.instance)

        private val dateTextView: TextView = itemView.findViewById(R.id.text_abi_date)

        /**
         * 根据日期文字项目(AvailabilityBarItemDate)内容更新视图项目(ItemView)
         *
         * @param item 要显示的日期文字项目
         */
        fun updateViewBy(item: AvailabilityBarItemDate) {
            dateTextView.text = dateFormatter.format(item.date)
        }
    }
}
