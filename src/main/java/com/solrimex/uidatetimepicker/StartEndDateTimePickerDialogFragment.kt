/*
 * Shows a dialog that picks a start and an end ZonedDateTime on two tabs, which share one calendar
 * and one time picker. newInstance packs the initial values into the arguments, and onViewCreated
 * reads them back. A nested OnDateTimeChangeListener holds the value being edited and is replaced
 * each time the tab changes. The action button first stores the start time and moves to the end
 * tab. On the end tab it stores the end time, passes both times to the callback and dismisses the
 * dialog.
 */
package com.solrimex.uidatetimepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CalendarView
import android.widget.TimePicker

import com.google.android.material.tabs.TabLayout

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

class StartEndDateTimePickerDialogFragment : DateTimePickerDialogBaseFragment() {

    /**
     * Working values for the two tabs; endTime is rewritten as start plus two hours whenever the
     * start tab is configured or selected.
     */
    private var startTime: ZonedDateTime? = null
    private var endTime: ZonedDateTime? = null
    private var minDate: LocalDateTime? = null
    private var onDateTimeChangeListener: OnDateTimeChangeListener? = null
    private var listener: OnStartEndTimeSelectedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_date_time_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the ordinal is 0, the start tab; fromInt returns null for any other
        // unknown value, and a null type is then treated like the end tab below.
        val ordinal = arguments?.getInt(EXTRA_DEFAULT_TAB_KEY, TabType.TYPE_START_TIME.value) ?: 0
        val type = TabType.fromInt(ordinal)
        val sTime = arguments?.getSerializable(EXTRA_START_TIME_KEY) as? ZonedDateTime
        if (sTime != null) {
            startTime = sTime
        }
        val eTime = arguments?.getSerializable(EXTRA_END_TIME_KEY) as? ZonedDateTime
        if (eTime != null) {
            endTime = eTime
        }

        isFromFilter = arguments?.getBoolean(EXTRA_FILTER_KEY) ?: false

        if (isFromFilter) {
            timeContainer?.visibility = View.GONE
        } else {
            timeContainer?.visibility = View.VISIBLE
        }

        // If the chosen tab has no time, setup stops here, so no tabs, button handler or picker
        // listeners are installed.
        val currentTime = if (type == TabType.TYPE_START_TIME) startTime else endTime
        minDate = getMinDate()
        if (currentTime == null) {
            return
        }

        if (type == TabType.TYPE_START_TIME) {
            // The start-to-end gap is measured once, so edits to the start keep the end at the
            // same offset: start 10:00 and end 12:00 give 120, and moving the start to 14:30 sets
            // the end to 16:30.
            var differenceInMinutes = 0L
            if (startTime != null && endTime != null) {
                differenceInMinutes = startTime!!.getDurationInMinutes(endTime!!)
            }
            onDateTimeChangeListener = OnDateTimeChangeListener(currentTime, object : IOnDateChangeListener {
                override fun onDateChanged(date: ZonedDateTime) {
                    endTime = date.plusMinutes(differenceInMinutes)
                }
            })
        } else {
            onDateTimeChangeListener = OnDateTimeChangeListener(currentTime)
        }

        config(
            onDateTimeChangeListener!!,
            currentTime,
            type
        )
    }

    private fun getMinDate(): LocalDateTime {
        // Truncates to midnight, so a call at 15:20 gives 00:00 on the same day one year earlier,
        // in the device's local time.
        val date = LocalDateTime.now().minusYears(1);
        return LocalDateTime.of(date.year, date.month, date.dayOfMonth, 0, 0, 0)
    }

    private fun config(
        listener: OnDateTimeChangeListener,
        currentTime: ZonedDateTime,
        type: TabType?
    ) {
        // Tabs are added before the button is configured because configActionButtonText reads
        // selectedTabPosition; with no tabs that is not the start position, and the button would
        // show the done text.
        configTabLayout(getTabLayout(), type)
        config(getActionButton())
        configCalendarView(getCalendarView(), listener, minDate)
        setOnTimeChangedListener(listener)
        updateFragmentBy(currentTime)
    }

    private fun config(actionButton: Button?) {
        configActionButtonText(actionButton)

        // Selecting the end tab here fires onTabSelected, which rebuilds the listener for the end
        // value.
        actionButton?.setOnClickListener {
            if (getTabLayout() != null && getTabLayout()?.selectedTabPosition == TabType.TYPE_START_TIME.value) {
                startTime = onDateTimeChangeListener?.currentTime
                getTabLayout()?.getTabAt(TabType.TYPE_END_TIME.value)?.select()
            } else {
                endTime = onDateTimeChangeListener?.currentTime
                listener?.onStartEndTimeSelected(startTime, endTime)
                dismiss()
            }
        }
    }

    private fun configActionButtonText(actionButton: Button?) {
        if (getTabLayout() != null && getTabLayout()?.selectedTabPosition == TabType.TYPE_START_TIME.value) {
            actionButton?.setText(R.string.action_datetime_picker_next)
            // Choosing the start tab's text also resets the end to start plus two hours.
            endTime = startTime?.plusHours(2)
        } else {
            actionButton?.setText(R.string.action_datetime_picker_done)
        }
    }

    private fun configTabLayout(tabLayout: TabLayout?, tabType: TabType?) {
        tabLayout?.apply {
            // Tabs are added before the selection listener is attached, so the initial selection
            // does not run onTabSelected.
            addTab(newTab().setText(if (isFromFilter) R.string.tab_from else R.string.tab_start_time), tabType == TabType.TYPE_START_TIME)
            addTab(newTab().setText(if (isFromFilter) R.string.tab_to else R.string.tab_end_time), tabType == TabType.TYPE_END_TIME)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Leaving the end tab captures the edited start; a missing time counts as 0
                    // milliseconds. The end is shown unless it lies before the start: start 18:00
                    // with end 17:00 shows 18:00.
                    val currentValue = if (tab.position == TabType.TYPE_START_TIME.value) {
                        endTime = startTime?.plusHours(2) // Default end time
                        startTime
                    } else {
                        startTime = onDateTimeChangeListener?.currentTime
                        val timeValue = startTime?.toInstant()?.toEpochMilli() ?: 0
                        val endTimeValue = endTime?.toInstant()?.toEpochMilli() ?: 0
                        if (timeValue <= endTimeValue) endTime else startTime
                    }
                    currentValue?.run {
                        // The new listener has no change callback, so after any tab switch, edits
                        // no longer move endTime along with the start.
                        onDateTimeChangeListener = OnDateTimeChangeListener(this)
                        updateFragmentBy(this)
                    }
                    getCalendarView()?.setOnDateChangeListener(onDateTimeChangeListener)
                    setOnTimeChangedListener(onDateTimeChangeListener!!)
                    configActionButtonText(getActionButton())
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Do nothing
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    // Do nothing
                }
            })
        }
    }

    private fun setListener(listener: OnStartEndTimeSelectedListener?) {
        listener?.run {
            this@StartEndDateTimePickerDialogFragment.listener = this
        }
    }

    /**
     * Holds the value being edited, updated by both the calendar and the time picker, and reports
     * every change to its callback.
     */
    private class OnDateTimeChangeListener(
        private var zonedDateTime: ZonedDateTime,
        private val onDateTimeChangeListener: IOnDateChangeListener
    ) : OnTimeChangedListener, CalendarView.OnDateChangeListener {

        constructor(zonedDateTime: ZonedDateTime) : this(zonedDateTime, object : IOnDateChangeListener {
            override fun onDateChanged(date: ZonedDateTime) {
            }
        })

        val currentTime get() = zonedDateTime

        override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
            // Only hour and minute change; seconds, nanoseconds and the zone are kept.
            zonedDateTime = zonedDateTime.withHour(hourOfDay).withMinute(minute)
            onDateTimeChangeListener.onDateChanged(currentTime)
        }

        override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
            // CalendarView months are 0-based, hence the +1; the day is set last, after withMonth
            // has been applied.
            zonedDateTime = zonedDateTime.withYear(year).withMonth(month + 1).withDayOfMonth(dayOfMonth)
            onDateTimeChangeListener.onDateChanged(currentTime)
        }
    }

    private interface IOnDateChangeListener {
        fun onDateChanged(date: ZonedDateTime)
    }

    companion object {
        private const val EXTRA_START_TIME_KEY = "StartTimeKey"
        private const val EXTRA_END_TIME_KEY = "EndTimeKey"
        private const val EXTRA_DEFAULT_TAB_KEY = "DefaultTabKey"
        private const val EXTRA_FILTER_KEY = "FilteeKey"

        private fun configCalendarView(
            view: CalendarView?,
            listener: CalendarView.OnDateChangeListener,
            minDate: LocalDateTime?
        ) {
            view?.setOnDateChangeListener(listener)
            // A null minDate sets the limit to epoch 0.
            view?.minDate = minDate?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: 0
        }

        private fun ZonedDateTime.getDurationInMinutes(otherDateTime: ZonedDateTime): Long {
            // Negative when otherDateTime is earlier; partial minutes are truncated toward zero.
            return Duration.between(this, otherDateTime).toMinutes()
        }

        @JvmOverloads
        fun newInstance(
            listener: OnStartEndTimeSelectedListener?,
            startTime: ZonedDateTime?,
            endTime: ZonedDateTime?,
            startTab: TabType = TabType.TYPE_START_TIME,
            isFilter: Boolean = false
        ): StartEndDateTimePickerDialogFragment {
            val args = Bundle()
            startTime?.run {
                args.putSerializable(EXTRA_START_TIME_KEY, this)
            }
            endTime?.run {
                args.putSerializable(EXTRA_END_TIME_KEY, endTime)
            }
            // Equal times, for example both 09:00, store an end of 11:00; when both are null this
            // stores null.
            if (startTime == endTime) {
                args.putSerializable(EXTRA_END_TIME_KEY, startTime?.plusHours(2))
            }
            args.putInt(EXTRA_DEFAULT_TAB_KEY, startTab.value)
            args.putBoolean(EXTRA_FILTER_KEY, isFilter)
            val fragment = StartEndDateTimePickerDialogFragment()
            fragment.arguments = args
            // The listener is held in a field, not in the arguments bundle.
            fragment.setListener(listener)
            return fragment
        }
    }

    /**
     * Overwritten from the arguments in onViewCreated; when true, the time container is hidden and
     * the tabs use the from/to labels.
     */
    var isFromFilter: Boolean = false

    fun interface OnStartEndTimeSelectedListener {
        fun onStartEndTimeSelected(startTime: ZonedDateTime?, endTime: ZonedDateTime?)
    }

    enum class TabType(val value: Int) {
        TYPE_START_TIME(0), TYPE_END_TIME(1);

        companion object {
            /**
             * Maps 0 and 1 to the two tabs and any other value to null.
             */
            fun fromInt(value: Int): TabType? {
                when (value) {
                    0 -> { return TYPE_START_TIME }
                    1 -> { return TYPE_END_TIME }
                }
                return null
            }
        }
    }

}
