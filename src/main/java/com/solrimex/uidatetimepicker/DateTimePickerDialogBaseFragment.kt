/*
 * Base dialog fragment for picking a date and a half-hour time in 12-hour form, with tabs, a
 * CalendarView, three NumberPickers, and action and close buttons; the tabs, calendar and action
 * button are exposed to subclasses. onViewCreated looks up every view and then configures the
 * pickers. Any picker change recombines the three values into a 24-hour hour and a minute and
 * passes them to the listener registered with setOnTimeChangedListener. Every view access goes
 * through a safe call, so updateFragmentBy changes nothing until onViewCreated has filled the
 * fields.
 */
package com.solrimex.uidatetimepicker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CalendarView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.solrimex.utildatetime.HourOnlyFormatter
import com.google.android.material.tabs.TabLayout
import java.time.ZonedDateTime
import java.time.temporal.ChronoField

// TODO refactor this (to avoid some nullable vars)
abstract class DateTimePickerDialogBaseFragment : DialogFragment() {
    var tabLayout: TabLayout? = null
        private set
    var calendarView: CalendarView? = null
        private set
    var actionButton: Button? = null
        private set

    @JvmName("tabLayoutOf") fun getTabLayout() = tabLayout
    @JvmName("calendarViewOf") fun getCalendarView() = calendarView
    @JvmName("actionButtonOf") fun getActionButton() = actionButton
    var timeContainer: LinearLayout? = null
    private var closeButton: Button? = null
    private var hourPicker: NumberPicker? = null
    private var halfHourPicker: NumberPicker? = null
    private var ampmPicker: NumberPicker? = null
    private var onTimeChangedListener: OnTimeChangedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_date_time_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.tabs)
        calendarView = view.findViewById(R.id.date_picker)
        actionButton = view.findViewById(R.id.btn_picker_action)
        closeButton = view.findViewById(R.id.btn_picker_close)
        hourPicker = view.findViewById(R.id.picker_hour)
        halfHourPicker = view.findViewById(R.id.picker_minute)
        ampmPicker = view.findViewById(R.id.picker_ampm)
        timeContainer = view.findViewById(R.id.time_container)
        initPickers()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached in onStart, after onViewCreated has found the button. Closing
        // only dismisses the dialog and notifies no listener.
        closeButton?.setOnClickListener { dismiss() }
    }

    private fun initPickers() {
        hourPicker?.minValue = 1
        hourPicker?.maxValue = HALF_DAY_BY_HOURS

        // Stepping between 11 and 12 toggles AM/PM, so scrolling through midnight or noon
        // carries into the AM/PM picker.
        hourPicker?.setOnValueChangedListener { picker, oldVal, newVal ->
            if (oldVal == picker.maxValue - 1 && newVal == picker.maxValue) {
                // The AM/PM flip happens before updateTime below, so the reported hour already
                // uses the new AM/PM value. A change from 12 to 1 matches neither branch and
                // leaves AM/PM as it was.
                ampmPicker?.value = 1 - (ampmPicker?.value ?: 0)
            } else if (oldVal == picker.maxValue && newVal == picker.maxValue - 1) {
                ampmPicker?.value = 1 - (ampmPicker?.value ?: 0)
            }
            updateTime()
        }

        halfHourPicker?.minValue = 0
        halfHourPicker?.maxValue = 1
        // The picker index counts half hours, so in updateTime index 1 becomes 30 minutes.
        halfHourPicker?.displayedValues = arrayOf("00", "30")
        halfHourPicker?.setOnValueChangedListener { _, _, _ -> updateTime() }

        ampmPicker?.minValue = 0
        ampmPicker?.maxValue = 1
        ampmPicker?.displayedValues = arrayOf("AM", "PM")
        ampmPicker?.setOnValueChangedListener { _, _, _ -> updateTime() }
    }

    private fun updateTime() {
        // Picker hour 12 becomes 0 through the modulo, and PM then adds 12: 12 AM gives 0, 12 PM
        // gives 12, and 3 PM gives 15. The view argument is always null here.
        onTimeChangedListener?.onTimeChanged(
            null,
            (hourPicker?.value ?: 0) % HALF_DAY_BY_HOURS + (ampmPicker?.value ?: 0) * HALF_DAY_BY_HOURS,
            (halfHourPicker?.value ?: 0) * HALF_HOUR_BY_MINUTES
        )
    }

    fun updateFragmentBy(zdt: ZonedDateTime) {
        calendarView?.date = zdt.toInstant().toEpochMilli()
        // The formatted hour text is parsed as an Int and assigned to the picker, whose range is 1
        // to 12.
        hourPicker?.value = zdt.format(HourOnlyFormatter.zonedInstance).toInt()
        // Integer division rounds down to a half hour: minute 45 gives index 1 (30 minutes) and
        // minute 29 gives index 0.
        halfHourPicker?.value = zdt.minute / HALF_HOUR_BY_MINUTES
        // AMPM_OF_DAY is 0 for AM and 1 for PM, which matches the indices of the AM/PM picker.
        ampmPicker?.value = zdt.get(ChronoField.AMPM_OF_DAY)
    }

    fun setOnTimeChangedListener(onTimeChangedListener: OnTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener
    }

    companion object {
        private const val HALF_HOUR_BY_MINUTES = 30
        private const val HALF_DAY_BY_HOURS = 12
    }

    interface OnTimeChangedListener {
        fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int)
    }
}
