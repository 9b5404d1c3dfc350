/*
 * Checks a start/end pair picked in the date-time picker dialog and passes it to an optional
 * duration listener. An invalid pick is reported in a long Snackbar with a close action, and the
 * method returns there. The end-before-start check runs first, so at most one message appears.
 */
package com.solrimex.modulebooking.screen.booking

import android.view.View
import com.solrimex.modulebase.util.extensions.changeFont
import com.solrimex.modulebooking.R
import com.solrimex.uidatetimepicker.StartEndDateTimePickerDialogFragment
import com.solrimex.utildatetime.DateTimeHelper
import com.google.android.material.snackbar.Snackbar
import java.time.ZonedDateTime

class OnStartEndTimeSelectedListener(
    private val currentTime: ZonedDateTime,
    private val parentView: View,
    private val listener: IOnDurationChangeListener?
) :
    StartEndDateTimePickerDialogFragment.OnStartEndTimeSelectedListener {

    override fun onStartEndTimeSelected(startTime: ZonedDateTime?, endTime: ZonedDateTime?) {
        val endTimeInt = currentTime
        // This is the lower bound for the start time: DateTimeHelper.getStartOfHalfHour applied to
        // the time given at construction.
        val currentHalfHour = DateTimeHelper.getStartOfHalfHour(endTimeInt)

        // This runs only when both times are set, and equal times pass.
        if (endTime != null && startTime != null && endTime.isBefore(startTime)) {
            val snackbar = Snackbar
                .make(parentView, R.string.text_start_time_later_than_end_time, Snackbar.LENGTH_LONG)
                .setAction(R.string.action_close, null)
            snackbar.changeFont(parentView.context)
            snackbar.show()
            return
        }

        // A null start skips this check.
        if (startTime != null && startTime.isBefore(currentHalfHour)) {
            val snackbar = Snackbar.make(
                parentView,
                R.string.error_booking_start_from_the_past,
                Snackbar.LENGTH_LONG
            ).setAction(
                R.string.action_close, null
            )
            snackbar.changeFont(parentView.context)
            snackbar.show()
            return
        }

        // Only reached when both checks pass, so isChanged is always true here. A null listener
        // makes the pick do nothing.
        listener?.onDurationChanged(startTime, endTime, true)
    }
}
