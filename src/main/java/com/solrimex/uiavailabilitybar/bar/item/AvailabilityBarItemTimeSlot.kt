/*
 * Models one selectable time slot in the availability list. It takes the start date and
 * availability from a TimeSlot and keeps a mutable checked flag through the Checkable interface.
 * The nested ViewHolder looks up its three child views once, then updateViewBy pushes an entry's
 * state into them. The slot view is enabled only for AVAILABLE and mirrors the checked flag, a
 * marker shows when the slot shares a half hour with now, and the hour label appears only on the
 * hour. A click goes to the supplied listener first and then redraws the same entry.
 */
package com.solrimex.uiavailabilitybar.bar.item

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.uiavailabilitybar.R
import com.solrimex.uiavailabilitybar.bar.model.Availability
import com.solrimex.uiavailabilitybar.bar.model.TimeSlot
import com.solrimex.uicheckableimageview.CheckableImageView
import com.solrimex.utildatetime.DateTimeHelper
import com.solrimex.utildatetime.HourOnlyFormatter
import java.text.DateFormat
import java.util.Date
import java.util.Random

/**
 * 可用性状态条目 Availability Bar Item ( ABI )
 * 时间段
 *
 * @property date 时间段的开始时间
 * @property availability 可用状态
 * @property checked 是否被选中
 */
class AvailabilityBarItemTimeSlot private constructor(
        val date: Date,
        private val availability: Availability?,
        // 可用性状态条目，即时间段是否被选中
        private var checked: Boolean
) : AvailabilityBarItem, Checkable {

    @JvmOverloads
    constructor(timeSlot: TimeSlot, checked: Boolean = false) : this(
            timeSlot.date, timeSlot.availability, checked
    )

    override val itemType: AvailabilityBarItemType
        get() = AvailabilityBarItemType.TYPE_TIME_SLOT

    /**
     * 更新时间段项目，随机选择某些项目进行自身的覆盖更改
     */
    fun updateByViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as ViewHolder
        holder.timeSlotView.isEnabled = Random().nextBoolean()
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun isChecked(): Boolean = checked

    /**
     * Goes through the isChecked property, which routes to setChecked. This flips the same field
     * that updateTimeSlotView later reads.
     */
    override fun toggle() {
        isChecked = !isChecked
    }

    /**
     * 时间段项目点击监听
     */
    interface OnItemClickListener {
        fun onItemClickListener(item: AvailabilityBarItemTimeSlot?)
    }

    /**
     * 时间段项目点击监听的空实例
     */
    class OnItemClickDummyListener : OnItemClickListener {
        /**
         * Does nothing. A holder built without a listener still redraws on click but reports the
         * click to no one.
         */
        override fun onItemClickListener(item: AvailabilityBarItemTimeSlot?) {

        }
    }

    /**
     * ViewHolder
     * 可用性状态条的 时间段项目 (AvailabilityBarItemTimeSlot) 的 视图支架
     *
     * @param itemView 视图项目
     * @param onItemClickListener 时间段项目的点击监听器
     * @param timeFormatter 时间格式转换器，默认是仅时间转换器
     */
    class ViewHolder(
            itemView: View, private val onItemClickListener: OnItemClickListener,
            private val timeFormatter: DateFormat
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * With both overloads, a Java caller can pass only the view and get DUMMY_LISTENER plus
         * the shared HourOnlyFormatter instance.
         */
        @JvmOverloads
        constructor(itemView: View, onItemClickListener: OnItemClickListener = DUMMY_LISTENER
        ) : this(itemView, onItemClickListener, HourOnlyFormatter.instance)

        // 绑定视图
        val timeSlotView: CheckableImageView = itemView.findViewById(R.id.view_abi_time_slot)
        private val currentTimeIcon: ImageView = itemView.findViewById(R.id.icon_abi_current_time)
        private val hourTextView: TextView = itemView.findViewById(R.id.text_abi_hour)

        /**
         * 根据 可用性状态条目(AvailabilityBarItemTimeSlot)内容 更新 视图项目(ItemView)
         *
         * @param item 即将显示的 可用性状态条目
         */
        fun updateViewBy(item: AvailabilityBarItemTimeSlot) {
            updateTimeSlotView(timeSlotView, item)
            // Compares the slot start with the current clock only when this method runs. The
            // marker is re-evaluated only on the next bind or click.
            currentTimeIcon.visibility = if (DateTimeHelper.withInSameHalfHourPeriod(item.date, Date())) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            updateHourText(hourTextView, item.date)
        }

        /**
         * 更新 时间段视图的状态、监听器
         *
         * @param timeSlotView
         * @param item 时间段
         */
        private fun updateTimeSlotView(timeSlotView: CheckableImageView, item: AvailabilityBarItemTimeSlot) {
            // A null availability, or any value other than AVAILABLE, disables the slot view. The
            // checked state is applied regardless, so a disabled slot can still appear checked.
            timeSlotView.isEnabled = isEnabled(item.availability)
            timeSlotView.isChecked = item.isChecked

            // 将外部点击监视器在内部视图中的监视器代理，依然需要需要更新视图，
            // 保证有部分显示需要更新内部视图的状态来达成，使其与核心数据保持一致
            timeSlotView.setOnClickListener {
                // The listener runs before the redraw. If the listener toggles the item, the
                // following updateViewBy shows the new checked state at once. A new lambda is set
                // on every bind, replacing the one for the entry this holder showed before.
                this.onItemClickListener.onItemClickListener(item)
                this.updateViewBy(item)
            }
        }

        /**
         * 更新 时间段文字的样式
         *
         * @param hourTextView
         * @param date 时间段本身的数据
         */
        private fun updateHourText(hourTextView: TextView, date: Date) {
            hourTextView.apply {
                text = getHourText(date)
                // The text is always set but shown only when the minute is zero. A slot starting
                // at minute 0 shows its label, while one starting at minute 30 keeps the space as
                // INVISIBLE so rows stay aligned.
                visibility = if (DateTimeHelper.getMinute(date) == 0) View.VISIBLE else View.INVISIBLE
            }
        }

        /**
         * 获取时间段是否可以成为 可被点选的状态
         *
         * @param availability
         * @return true 如果状态是 可用的；false 否者
         */
        private fun isEnabled(availability: Availability?) =
                availability == Availability.AVAILABLE

        /**
         * 从格式化日期对象中，获取小时数字
         *
         * @param date
         * @return
         */
        private fun getHourText(date: Date): String {
            return timeFormatter.format(date)
        }
    }

    /**
     * Holds one shared do-nothing listener, which the ViewHolder constructor uses as its default.
     */
    companion object {
        // 时间段项目点击监听器的 空实例
        @JvmField
        val DUMMY_LISTENER = OnItemClickDummyListener()
    }
}
