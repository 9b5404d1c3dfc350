/*
 * Concrete date-time picker dialog that holds the chosen moment in a Calendar. The Calendar is
 * seeded from the optional initial date in the arguments and is bounded below by an optional
 * minimum date. Each onStart hides the tabs, wires the action button, pushes the selected moment
 * into the pickers and calendar, and registers listeners that write every date or time change back
 * into the Calendar. Pressing the action button hands the Calendar's time to the listener given to
 * newInstance and then dismisses the dialog.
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
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateTimePickerDialogFragment : DateTimePickerDialogBaseFragment() {

    /**
     * The Calendar starts at the current time, so without an initial date argument the dialog
     * opens on now.
     */
    private val selected: Calendar = Calendar.getInstance()
    private var minDate: Date? = null
    private var listener: OnDateTimeSelectedListener = DUMMY_LISTENER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_date_time_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val initialDate = arguments?.getSerializable(EXTRA_INITIAL_DATE_KEY) as Date?
        initialDate?.let { selected.time = it }

        minDate = arguments?.getSerializable(EXTRA_MIN_DATE_KEY) as Date?
        if (minDate?.after(selected.time) == true) {
            // A minimum equal to the selected date passes because after is strict; only a minimum
            // later than the selection throws.
            throw IllegalArgumentException("MinDate has to be earlier then the selected date")
        }
    }

    override fun onStart() {
        super.onStart()
        config()
    }

    private fun config() {
        config(tabLayout)
        config(actionButton)

        // The Date reaches ZonedDateTime by way of text in the default time zone with a numeric
        // offset, so the parsed value carries that offset and loses its milliseconds.
        val formattedZdt = selected.time?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(it) }
        ?: SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
        updateFragmentBy(ZonedDateTime.parse(formattedZdt, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)))
        config(calendarView)
        // Only hour and minute follow the time pickers; the seconds and milliseconds in selected
        // keep their earlier values.
        setOnTimeChangedListener(object : OnTimeChangedListener {
            override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
                selected.set(Calendar.HOUR_OF_DAY, hourOfDay)
                selected.set(Calendar.MINUTE, minute)
            }
        })
    }

    private fun config(calendarView: CalendarView?) {
        calendarView?.setOnDateChangeListener { _, year, month, dayOfMonth ->
            selected.set(Calendar.YEAR, year)
            selected.set(Calendar.MONTH, month)
            selected.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        // Without a minimum date, the calendar's lower bound is set to epoch millisecond 0.
        calendarView?.minDate = minDate?.time ?: 0L
    }

    private fun config(actionButton: Button?) {
        actionButton?.setOnClickListener {
            // This runs before dismiss and passes whatever date and time the Calendar holds at the
            // click, even if the user changed nothing.
            listener.onDateTimeSelected(selected.time)
            dismiss()
        }
    }

    private fun setListener(listener: OnDateTimeSelectedListener?) {
        // A null listener is replaced by the no-op one, so listener itself is never null.
        this.listener = listener ?: DUMMY_LISTENER
    }

    companion object {
        private const val EXTRA_MIN_DATE_KEY = "minDateKey"
        private const val EXTRA_INITIAL_DATE_KEY = "initialDateKey"
        private val DUMMY_LISTENER: OnDateTimeSelectedListener = object : OnDateTimeSelectedListener {
            override fun onDateTimeSelected(selected: Date) {}
        }

        /**
         * Only non-null dates go into the arguments bundle; the listener is kept in a field rather
         * than in the bundle.
         */
        fun newInstance(listener: OnDateTimeSelectedListener?, date: Date?, minDate: Date?): DateTimePickerDialogFragment {
            val dateTimePickerDialogFragment = DateTimePickerDialogFragment()
            val arguments = Bundle().apply {
                // When this key is absent, onViewCreated reads null and keeps the Calendar's
                // current time.
                date?.let { putSerializable(EXTRA_INITIAL_DATE_KEY, it) }
                minDate?.let { putSerializable(EXTRA_MIN_DATE_KEY, it) }
            }
            dateTimePickerDialogFragment.arguments = arguments
            dateTimePickerDialogFragment.setListener(listener)
            return dateTimePickerDialogFragment
        }

        private fun config(tabLayout: TabLayout?) {
            // The tab row is hidden on every onStart, so this dialog shows only the calendar, the
            // pickers and the buttons.
            tabLayout?.visibility = View.GONE
        }
    }

    interface OnDateTimeSelectedListener {
        fun onDateTimeSelected(selected: Date)
    }
}
