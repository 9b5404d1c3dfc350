/*
 * Lets a user extend a booking by half an hour, by an hour, or by a longer span picked from a
 * spinner. It shows the booking's start and end times and its costs, and passes each chosen window
 * to the hosting activity. Booking data arrives as a parcelable argument or from saved state, and
 * setViewData parses its times. config then wires the picker sections, the radio group and the
 * spinner, and update fills in the text. onDurationChanged replaces startTime and endTime from the
 * picker, rebuilds items and reports again. Every extension is counted from endTime.
 */
package com.solrimex.modulebooking.screen.booking.extend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RadioButton
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.solrimex.layerentity.data.PaymentType
import com.solrimex.modulebooking.BookingBaseFragment
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.FragmentExtendBookingBinding
import com.solrimex.modulebooking.screen.booking.IOnDurationChangeListener
import com.solrimex.modulebooking.screen.booking.OnStartEndTimeSelectedListener
import com.solrimex.uidatetimepicker.StartEndDateTimePickerDialogFragment
import com.solrimex.utildatetime.DateTimeConstants
import com.solrimex.utildatetime.DateTimeRounder
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * getDuration, updateViews and onDurationChanged below override these three interfaces, and the
 * fragment itself is passed as the duration-change callback to the picker listener.
 */
class ExtendBookingFragment : BookingBaseFragment(), IDurationGettable, IUpdateBookingExtensionData,
    IOnDurationChangeListener {

    /**
     * The current booking window; null until it is set from view data, saved state or the picker,
     * and read as the current instant while null.
     */
    private var startTime: ZonedDateTime? = null
    private var endTime: ZonedDateTime? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; because binding reads it, every UI access
     * made after the view is gone becomes a no-op through the safe calls.
     */
    private var _binding: FragmentExtendBookingBinding? = null
    private val binding: FragmentExtendBookingBinding?
        get() = _binding
    /**
     * Labels for extensions of 1 to 17519 half-hours: index k stands for k + 1 half-hours past the
     * base end time.
     */
    private var items: List<ExtendHourSpinnerItem>? = null
    /**
     * Built in onViewCreated with this fragment as its callback, then handed to each picker
     * dialog.
     */
    private var listener: OnStartEndTimeSelectedListener? = null
    private var viewData: ExtendBookingFragmentViewData? = null

    companion object {
        /**
         * The spinner lists items from this index on, so the two radio options are not repeated;
         * spinner position p is item p + 2, which is p + 3 half-hours.
         */
        private const val SPINNER_START_INDEX = 2
        /**
         * Exclusive upper bound of the half-hour counts, which gives 17519 items.
         */
        private const val HALF_HOURS_TOTAL = 17520
        private const val START_TIME_KEY = "START_TIME_KEY"
        private const val END_TIME_KEY = "END_TIME_KEY"
        private const val VIEWDATA_KEY = "EXTENDBOOKING_VIEW_DATA_KEY"

        @StringRes
        private val EXTEND_HOUR_FORMAT_WITH_TIME = R.string.estimated_cost_extension_format

        @IdRes
        private val RADIO_OPTIONS =
            intArrayOf(R.id.option_extend_booking_30min, R.id.option_extend_booking_60min)

        /**
         * Half-hour counts that getHourString labels with fixed strings instead of the formatted
         * cost line.
         */
        const val OPTION_EXTEND_BY_HALF_HOUR = 1
        const val OPTION_EXTEND_BY_ONE_HOUR = 2

        /**
         * Hours per step, used to turn a half-hour count into hours; for example, 3 steps show
         * 1.5.
         */
        const val HALF_HOUR = 0.5

        /**
         * Fresh instances get their view data only this way; onViewCreated reads it back through
         * readArguments.
         */
        fun newInstance(viewData: ExtendBookingFragmentViewData): ExtendBookingFragment {
            return ExtendBookingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        VIEWDATA_KEY,
                        viewData
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentExtendBookingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The times are saved apart from viewData because the picker may have changed them, and the
     * view data alone would give back the booking's original times.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(START_TIME_KEY, startTime)
        outState.putSerializable(END_TIME_KEY, endTime)
        outState.putParcelable(VIEWDATA_KEY, viewData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Values still in memory are kept, so saved state only fills in what is missing.
        savedInstanceState?.let {
            if (this.startTime == null || this.endTime == null) {
                this.startTime = it.getSerializable(START_TIME_KEY) as? ZonedDateTime
                this.endTime = it.getSerializable(END_TIME_KEY) as? ZonedDateTime
            }

            if (this.viewData == null) {
                this.viewData = it.getParcelable(VIEWDATA_KEY)
            }
        }

        // Arguments are read only when no view data was saved, so a restored instance keeps its
        // saved times instead of reparsing the booking's times.
        if (this.viewData == null) {
            readArguments()
        }

        // Built before config, which labels the radio buttons and fills the spinner from this
        // list; the base is getDuration's end time rounded by DateTimeRounder to a 30-minute step.
        items = getExtendHourItems(DateTimeRounder.roundByMinutes(getDuration().second, 30))

        val podZoneId = viewData?.booking?.podTimeZone
        // A null or empty pod zone falls back to the device zone.
        val zoneId =
            if (podZoneId.isNullOrEmpty()) ZoneId.systemDefault() else ZoneId.of(podZoneId)
        val timeNow = ZonedDateTime.now(zoneId)

        this.listener = OnStartEndTimeSelectedListener(timeNow, view, this)

        config()
    }

    /**
     * Returns the start time, and the end time plus the checked option's extension; with nothing
     * checked, the end time is unchanged. A missing time falls back to the current instant. For
     * the spinner, position 0 adds 30 × 3 = 90 minutes and position 2 adds 150 minutes.
     */
    override fun getDuration(): Pair<ZonedDateTime, ZonedDateTime> {
        var endTime = endTime ?: ZonedDateTime.now()
        when (binding?.layoutBookingOption?.groupExtendBookingOptions?.checkedRadioButtonId) {
            RADIO_OPTIONS[0] -> {
                endTime = endTime.plusMinutes(30)
            }
            RADIO_OPTIONS[1] -> {
                endTime = endTime.plusHours(1)
            }
            R.id.option_extend_booking_input -> {
                endTime = endTime.plusMinutes(
                    (DateTimeConstants.MINUTES_PER_HALF_HOUR * ((binding?.layoutBookingOption?.spExtend?.selectedItemPosition
                        ?: 0) + SPINNER_START_INDEX + 1)).toLong()
                )
            }
        }
        return Pair(startTime ?: ZonedDateTime.now(), endTime)
    }

    /**
     * Parses the argument view data into startTime and endTime through setViewData; returns null
     * when there are no arguments or no view data.
     */
    private fun readArguments(): ExtendBookingFragmentViewData? {
        val bundle = arguments ?: return null
        val viewData = bundle.getParcelable<ExtendBookingFragmentViewData>(VIEWDATA_KEY)
        if (viewData != null) {
            setViewData(viewData)
            return this.viewData
        }
        return null
    }

    /**
     * Needs items and listener set first: the radio labels and the spinner list come from items,
     * and the picker dialogs receive listener.
     */
    private fun config() {
        if (this.viewData != null) {
            setStartEndDate(
                this.viewData?.booking?.startTime + "[" + this.viewData?.booking?.podTimeZone + "]",
                this.viewData?.booking?.endTime + "[" + this.viewData?.booking?.podTimeZone + "]"
            )
        }

        // Both sections open the same picker with the current times; the end section opens it on
        // the end tab.
        binding?.sectionEbStartTime?.setOnClickListener {
            StartEndDateTimePickerDialogFragment.newInstance(
                listener as StartEndDateTimePickerDialogFragment.OnStartEndTimeSelectedListener?,
                startTime, endTime
            ).show(requireActivity().supportFragmentManager, "")
        }
        binding?.sectionEbEndTime?.setOnClickListener {
            StartEndDateTimePickerDialogFragment.newInstance(
                listener as StartEndDateTimePickerDialogFragment.OnStartEndTimeSelectedListener?,
                startTime, endTime, StartEndDateTimePickerDialogFragment.TabType.TYPE_END_TIME
            ).show(requireActivity().supportFragmentManager, "")
        }

        // The two radio buttons take items 0 and 1, which carry the fixed half-hour and one-hour
        // labels.
        var index = 0
        for (radioId in RADIO_OPTIONS) {
            (requireView().findViewById(radioId) as RadioButton).text = items?.get(index++)?.text
        }

        // Touching the spinner checks the custom option so its value counts; returning false lets
        // the spinner still handle the touch and open.
        binding?.layoutBookingOption?.spExtend?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                binding?.layoutBookingOption?.groupExtendBookingOptions?.check(R.id.option_extend_booking_input)
            }
            false
        }

        // Leaves out items 0 and 1, which the radio buttons already show, and the last item; with
        // 17519 items the spinner holds 17516.
        binding?.layoutBookingOption?.spExtend?.adapter =
            ExtendHoursSpinnerAdapter(
                requireContext(),
                R.layout.item_dummy,
                items?.subList(SPINNER_START_INDEX, items!!.size - 1)
            )
        binding?.layoutBookingOption?.spExtend?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Reports through getDuration, so a spinner change moves the end time only
                    // while the custom option is checked.
                    callHandler()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        // Uses the new checkedId directly rather than getDuration; the id of -1 that clearCheck
        // produces matches no branch, so nothing is reported then.
        binding?.layoutBookingOption?.groupExtendBookingOptions?.setOnCheckedChangeListener { _, checkedId ->
            val startTime = startTime ?: ZonedDateTime.now()
            val endTime = endTime ?: ZonedDateTime.now()
            when (checkedId) {
                RADIO_OPTIONS[0] -> {
                    callHandlerWithDuration(
                        startTime = startTime,
                        endTime = endTime.plusMinutes(30)
                    )
                }

                RADIO_OPTIONS[1] -> {
                    callHandlerWithDuration(
                        startTime = startTime,
                        endTime = endTime.plusHours(1)
                    )
                }

                R.id.option_extend_booking_input -> {
                    callHandlerWithDuration(
                        startTime = startTime,
                        endTime = endTime.plusMinutes(
                            (DateTimeConstants.MINUTES_PER_HALF_HOUR *
                                    ((binding?.layoutBookingOption?.spExtend?.selectedItemPosition ?: 0)
                                            + SPINNER_START_INDEX + 1)).toLong()
                        )
                    )
                }
            }
        }

        // Fills in the cost text and the times once the listeners are in place.
        update(viewData)
    }

    /**
     * Writes both booking times into their text views; callers pass strings built as the time
     * followed by "[zone]".
     */
    private fun setStartEndDate(sTime: String?, eTime: String?) {
        // Kotlin renders a null value as "null" when it is concatenated, so this skips both views
        // when any part of either string was missing.
        if (sTime?.contains("null") == true || eTime?.contains("null") == true) return
        if (!sTime.isNullOrEmpty()) {
            val tvStart = binding?.textEbStartTime
            tvStart?.let {
                // The parse needs the "[zone]" suffix that callers append; the offset may read
                // +11:00 or +1100. The output uses lowercase am/pm, for example "5 Mar 2024, 3:30 pm".
                it.text = ZonedDateTime.parse(sTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]'['VV']'", Locale.US))
                    .format(DateTimeFormatter.ofPattern("d MMM yyyy, h:mm a", Locale.US))
                    .replace("AM", "am")
                    .replace("PM", "pm")
            }
        }

        if (!eTime.isNullOrEmpty()) {
            val tvEnd = binding?.textEbEndTime
            tvEnd?.let {
                it.text = ZonedDateTime.parse(eTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]'['VV']'", Locale.US))
                    .format(DateTimeFormatter.ofPattern("d MMM yyyy, h:mm a", Locale.US))
                    .replace("AM", "am")
                    .replace("PM", "pm")
            }
        }
    }

    /**
     * Clearing the check first means getDuration below returns the new end time without an
     * extension, so items are rebuilt from the new end and no earlier option stays selected.
     */
    override fun onDurationChanged(startTime: ZonedDateTime?, endTime: ZonedDateTime?, fromUser: Boolean) {
        binding?.layoutBookingOption?.groupExtendBookingOptions?.clearCheck()
        this.startTime = startTime
        this.endTime = endTime
        items = getExtendHourItems(DateTimeRounder.roundByMinutes(getDuration().second, 30))
        var index = 0
        for (radioId in RADIO_OPTIONS) {
            view?.findViewById<RadioButton>(radioId)?.text = items?.get(index++)?.text
        }
        binding?.layoutBookingOption?.spExtend?.adapter =
            ExtendHoursSpinnerAdapter(
                requireContext(),
                R.layout.item_dummy,
                items?.subList(SPINNER_START_INDEX, items!!.size - 1)
            )
        // With nothing checked, this reports the new window as it is.
        callHandler()
    }

    /**
     * Sends the window that getDuration currently gives, including the checked extension.
     */
    private fun callHandler() {
        callHandlerWithDuration(
            startTime = getDuration().first,
            endTime = getDuration().second
        )
    }

    /**
     * Nothing is sent when the activity does not implement IExtensionTimeChangeHandler, or when
     * the fragment is detached.
     */
    private fun callHandlerWithDuration(startTime: ZonedDateTime, endTime: ZonedDateTime) {
        (activity as? IExtensionTimeChangeHandler)?.onExtensionTimeChanged(
            startTime, endTime
        )
    }

    /**
     * Does nothing without a context or view data. Pay-as-you-go shows the initial estimate and
     * the extension cost; any other payment type shows the current total and hides the extension
     * block.
     */
    private fun update(viewData: ExtendBookingFragmentViewData?) {
        context?.let { context ->
            viewData?.let{
                if (viewData.paymentTypeNumber == PaymentType.PayAsYouGo.id) {
                    binding?.titleCurrentCost?.text =
                        context.getString(R.string.title_current_cost_payg, viewData.costPerKM)
                    binding?.bodyCurrentCost?.text =
                        context.getString(R.string.currency_display_format, viewData.initialEstimatedCost)
                    binding?.titleExtendCost?.text =
                        context.getString(R.string.title_current_extension_cost, viewData.costPerKM)
                    binding?.bodyExtendCost?.text =
                        context.getString(
                            R.string.currency_display_format,
                            viewData.currentExtensionCost
                        )

                    binding?.lytExtendCost?.visibility = View.VISIBLE
                } else {
                    binding?.titleCurrentCost?.text =
                        context.getString(R.string.title_current_cost_postpay, viewData.costPerKM)
                    binding?.bodyCurrentCost?.text =
                        context.getString(R.string.currency_display_format, viewData.currentTotalCost)
                    binding?.lytExtendCost?.visibility = View.GONE
                }

                // Shows the booking's own times from the view data, not the startTime and endTime
                // fields that the picker edits.
                val startTime =
                    viewData.booking?.startTime + "[" + viewData.booking?.podTimeZone + "]"
                val endTime = viewData.booking?.endTime + "[" + viewData.booking?.podTimeZone + "]"
                setStartEndDate(startTime, endTime)
            }
        }
    }

    /**
     * Item i, for i from startIndex up to endIndex - 1, is labeled with startHour plus 30 × i
     * minutes, because the time advances before each add. For a base of 3:00 pm, i = 3 shows 1.5
     * hours ending at 4:30 pm.
     */
    private fun getExtendHourItems(
        startHour: ZonedDateTime,
        startIndex: Int = 1,
        endIndex: Int = HALF_HOURS_TOTAL
    ): List<ExtendHourSpinnerItem> {
        val items = ArrayList<ExtendHourSpinnerItem>()
        var currentTime = startHour
        for (i in startIndex until endIndex) {
            currentTime = currentTime.plusMinutes(30)
            items.add(
                ExtendHourSpinnerItem(
                    text = getHourString(
                        currentTime,
                        i
                    )
                )
            )
        }
        return items
    }

    /**
     * numHours is a count of half-hours; the string format receives it halved as a Double, plus
     * the end time in the same lowercase am/pm form as the time fields.
     */
    private fun getHourString(time: ZonedDateTime, numHours: Int): String {
        return when (numHours) {
            OPTION_EXTEND_BY_HALF_HOUR -> resources.getString(R.string.option_extend_by_half_hour)
            OPTION_EXTEND_BY_ONE_HOUR -> resources.getString(R.string.option_extend_by_one_hour)
            else -> requireContext().resources.getString(EXTEND_HOUR_FORMAT_WITH_TIME,
                (numHours * HALF_HOUR), (
                            time
                                .format(DateTimeFormatter.ofPattern("d MMM yyyy, h:mm a", Locale.US))
                                .replace("AM", "am")
                                .replace("PM", "pm")
                        )
            )
        }
    }

    /**
     * Expects the booking's start, end and pod zone to be present, since each time is parsed from
     * the time followed by "[zone]"; unlike update, it writes the parsed values into startTime and
     * endTime.
     */
    private fun setViewData(viewData: ExtendBookingFragmentViewData) {
        this.viewData = viewData

        this.startTime = ZonedDateTime.parse(
            viewData.booking?.startTime + "[" + viewData.booking?.podTimeZone + "]",
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]'['VV']'", Locale.US)
        )
        this.endTime = ZonedDateTime.parse(
            viewData.booking?.endTime + "[" + viewData.booking?.podTimeZone + "]",
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]'['VV']'", Locale.US)
        )
    }

    /**
     * Redraws the costs and times from the given data but leaves startTime, endTime and viewData
     * as they are.
     */
    override fun updateViews(viewData: ExtendBookingFragmentViewData?) {
        return update(viewData)
    }
}
