/*
 * Shows one booking's summary as a page. The pager adapter stores a MyBooking in the arguments
 * under EXTRA_MY_BOOKING, and onViewCreated reads it back after onCreateView has inflated the
 * binding. Fields are filled only when that argument exists and is a MyBooking; otherwise the
 * layout keeps its default text. The trip comment goes to a ShowMoreTextView with read-more and
 * read-less labels in one colour.
 */
package com.solrimex.modulebooking.screen.trip.breakdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.solrimex.layerentity.data.MyBooking
import com.solrimex.modulebase.widget.ShowMoreTextView
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.ViewTripMergedDataBinding
import com.solrimex.utildatetime.getBookingAPIDate
import com.solrimex.utildatetime.getBookingAPITime

class MergedTripContentFragment : Fragment() {

    /**
     * Null until onCreateView runs. Every access uses ?., so a call made earlier does nothing.
     */
    private var binding: ViewTripMergedDataBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewTripMergedDataBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { it ->
            (it.getParcelable(ScreenSlidePagerAdapter.EXTRA_MY_BOOKING) as? MyBooking)?.let {
                binding?.txvBookingId?.text = "ID - " + it.id

                // setTripComment sets this visibility again using isNullOrBlank, so that check
                // decides. A comment of "  " is visible after this line but hidden after the call.
                binding?.txvTripComment?.isVisible = it.tripComment.isNullOrEmpty() == false

                setTripComment(binding?.txvTripComment, it.tripComment)

                // A null startTime is passed on as an empty string, and the date is formatted in
                // the booking's podTimeZone.
                binding?.txvDateInfo?.text = (it.startTime ?: "").getBookingAPIDate(it.podTimeZone)
                // Gives "<start time> - <duration>", with duration shown exactly as stored.
                binding?.txvTimeInfo?.text = "${(it.startTime ?: "").getBookingAPITime(it.podTimeZone)} - ${it.duration}"
            }
        }
    }

    private fun setTripComment(txvTripComment: ShowMoreTextView?, tripComment: String?) {
        txvTripComment?.let {
            it.isVisible = tripComment.isNullOrBlank().not()
            it.setText(tripComment)
            it.setShowingLine(1)
            it.setShowingChar(15)
            it.addShowMoreText(it.context.getString(R.string.text_read_more))
            it.addShowLessText(it.context.getString(R.string.text_read_less))
            it.setShowMoreColor(ContextCompat.getColor(it.context, R.color.GGBlueDark))
            it.setShowLessTextColor(ContextCompat.getColor(it.context, R.color.GGBlueDark))
        }
    }

}
