/*
 * Binds a list of bookings into RecyclerView rows, using one of three layouts for every row:
 * upcoming, past or cancelled. The constructor fixes the layout for the whole list, so
 * `getItemViewType` returns the same value at every position, and `onCreateViewHolder` maps that
 * value to an inner holder class. Each holder's `onBind` copies vehicle, pod, driver, date and ID
 * fields from a `MyBooking` into its binding. Row and button clicks all go to one shared
 * `singleClickListener`, and the views' tags carry the booking or a (label, id) pair for it to
 * read. Upcoming rows also hide their action buttons based on the booking's actions and the
 * `aclList` permissions.
 */
package com.solrimex.modulebooking.screen.booking.list.adapter

import android.graphics.Color
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.BookingOrigin
import com.solrimex.layerentity.data.MyBooking
import com.solrimex.layerentity.data.VehicleAvailability
import com.solrimex.modulebase.base.BaseAdapter
import com.solrimex.modulebase.util.extensions.inflate
import com.solrimex.modulebase.widget.ShowMoreTextView
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.ItemCancelBookingBinding
import com.solrimex.modulebooking.databinding.ItemPastBookingBinding
import com.solrimex.modulebooking.databinding.ItemUpcomingBookingBinding
import com.solrimex.modulebooking.databinding.ViewItemPastBookingBinding
import com.solrimex.modulebooking.screen.trip.breakdown.ScreenSlidePagerAdapter
import com.solrimex.utildatetime.getBookingAPIDate
import com.solrimex.utildatetime.getBookingAPITime
import com.solrimex.utildatetime.getProgressBasedOnTime
import com.solrimex.utildatetime.getRemainingTime
import com.solrimex.utildatetime.getStartingTime
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * `fragment` hosts the pages of each past row's pager. `viewType` is compared with
 * `BookingItemEnum` ordinals and applies to every row. `aclList` must contain the manage-bookings
 * ACL value for upcoming rows to show edit, extend or cancel buttons.
 */
class BookingListAdapter(
    private val fragment: Fragment,
    private val listItems: ArrayList<MyBooking> = ArrayList(),
    private val singleClickListener: OnSingleClickListener,
    private val viewType: Int,
    private val aclList : List<String>
) : BaseAdapter<MyBooking>(listItems) {

    /**
     * Holder for upcoming bookings, in one of two modes. A current booking shows a progress bar,
     * start and end dates and times, and may show extend and cancel buttons. A future booking
     * shows a start countdown, an edit button and date, time and comment details.
     */
    inner class ViewHolderUpcoming(private val binding: ItemUpcomingBookingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each visibility is set in both branches, so a recycled view does not keep the state of
         * the booking it showed before.
         */
        fun onBind(item: MyBooking) {
            // The row's tag is the whole booking, which the shared click listener receives with
            // the view.
            binding.rootUpComing.tag = item
            item.vehicle?.let { vehicle ->
                if (vehicle.imageUrl != null && vehicle.imageUrl?.isNotEmpty() == true) {
                    Picasso.get()
                        .load(vehicle.imageUrl)
                        .error(R.drawable.ic_vehicle_thumb)
                        .into(binding.ivVehicle)
                }
                binding.txvVehicleName.text = vehicle.name
                binding.txvCapacityPlateNumber.text =
                    "${vehicle.numberPlate}"
            }

            item.pod?.let { pod ->
                binding.txvPodAddress.text = pod.name
            }

            item.driver?.let { driver ->
                binding.txvDriverName.text = driver.name
            }
            // The system-generated label is shown only when the booking origin equals the
            // system-generated origin value.
            binding.txvSystemGeneratedBooking.visibility =
                if (item.bookingOrigin == BookingOrigin.ORIGIN_SYSTEM_GENERATED_BOOKING.value) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // A null `isCurrent` counts as not current and takes the future-booking branch.
            if (item.isCurrent == true) {
                binding.btnEdit.visibility = View.GONE
                binding.btnExtend.visibility = View.VISIBLE
                binding.txvStartTime.visibility = View.GONE
                // Cancel is offered on a current booking only when its vehicle is marked not
                // available.
                binding.btnCancelBooking.visibility =
                    if (item.vehicleAvailability == VehicleAvailability.VEHICLE_NOT_AVAILABLE.value) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                if (item.vehicleAvailability == VehicleAvailability.VEHICLE_NOT_AVAILABLE.value) {
                    // The tag pairs the localized "cancel" label with the booking id, so the
                    // shared listener can tell which button was pressed and for which booking.
                    binding.btnCancelBooking.tag = Pair(
                        binding.btnCancelBooking.context.getString(R.string.cancel),
                        item.id
                    )

                    // When the vehicle is unavailable, the extend button gets the orange
                    // background with white text. Otherwise it has a transparent background with
                    // cancel-colored text. Both branches set both properties, so recycled rows do
                    // not keep the other style.
                    binding.btnExtend.background = ContextCompat.getDrawable(
                        binding.btnCancelBooking.context,
                        R.drawable.bg_border_orange_bg
                    )
                    binding.btnExtend.setTextColor(
                        ContextCompat.getColor(
                            binding.btnCancelBooking.context,
                            R.color.white
                        )
                    )
                } else {
                    binding.btnExtend.setBackgroundColor(Color.TRANSPARENT)
                    binding.btnExtend.setTextColor(
                        ContextCompat.getColor(
                            binding.btnCancelBooking.context,
                            R.color.colorCancel
                        )
                    )
                }

                binding.btnExtend.text =
                    binding.btnExtend.context.getString(R.string.action_extend)
                binding.btnExtend.tag = Pair(
                    binding.btnExtend.context.getString(R.string.action_extend),
                    item.id
                )
                binding.currentBookingProgressView.visibility = View.VISIBLE
                binding.futureBookingProgressView.visibility = View.GONE

                // Either date label is replaced by this literal when that date falls on the
                // device's current day.
                val todayStr = "Today"
                binding.tvStartDate.text = run {
                    // The date string from `getBookingAPIDate` is parsed with the device's default
                    // time zone, only to test whether it is today. If parsing fails, the epoch (0)
                    // is used, which is not today, so the code goes on to the formatting branch.
                    val date = getBookingAPIDate(item.startTime
                        ?: "", item.podTimeZone)
                    val startingDate = try { SimpleDateFormat("EEE, d MMM yyyy", Locale.US).parse(date) } catch (e: ParseException) { null }

                    if (DateUtils.isToday(startingDate?.time ?: 0L)) {
                        todayStr
                    } else {
                        // An empty date string gives an empty label. Otherwise the date is
                        // reformatted without its year, in the pod's time zone when one is given.
                        if (date.isNotEmpty()) {
                            val dateFormat = SimpleDateFormat("EEE, d MMM yyyy", Locale.US)
                            if (item.podTimeZone != null) {
                                dateFormat.timeZone =
                                    TimeZone.getTimeZone(item.podTimeZone)
                            }
                            val dateFormatNew = SimpleDateFormat("EEE, d MMM", Locale.US)
                            if (item.podTimeZone != null) {
                                dateFormatNew.timeZone =
                                    TimeZone.getTimeZone(item.podTimeZone)
                            }
                            try {
                                // A string that starts with "-" or is all digits is taken as epoch
                                // milliseconds and formatted directly. Any other string is parsed
                                // as weekday, day, month and year and re-emitted as weekday, day
                                // and month, so the year is dropped.
                                if (date.startsWith("-")) {
                                    val calendarConvert = Calendar.getInstance()
                                    calendarConvert.timeInMillis = date.toLong()
                                    item.podTimeZone?.let { timeZone ->
                                        calendarConvert.timeZone = TimeZone.getTimeZone(timeZone)
                                    }
                                    dateFormatNew.format(calendarConvert.time)
                                } else if (TextUtils.isDigitsOnly(date)) {
                                    val calendarConvert = Calendar.getInstance()
                                    calendarConvert.timeInMillis = date.toLong()
                                    item.podTimeZone?.let { timeZone ->
                                        calendarConvert.timeZone = TimeZone.getTimeZone(timeZone)
                                    }
                                    dateFormatNew.format(calendarConvert.time)
                                } else {
                                    val convertedDate = dateFormat.parse(date)
                                    dateFormatNew.format(convertedDate)
                                }
                            } catch (e: ParseException) {
                                // A parse failure leaves the date label empty instead of ending
                                // the bind.
                                e.printStackTrace()
                                ""
                            }
                        } else {
                            ""
                        }
                    }
                }

                // end date
                binding.tvEndDate.text = run {
                    // The end date goes through the same steps as the start date: first the today
                    // check, then the digits-or-formatted branch, then output without the year.
                    val endDate = getBookingAPIDate(item.endTime ?: "", item.podTimeZone)
                    val endDateConverted = try { SimpleDateFormat("EEE, d MMM yyyy", Locale.US).parse(endDate) } catch (e: ParseException) { null }

                    if (DateUtils.isToday(endDateConverted?.time ?: 0L)) {
                        todayStr
                    } else {
                        if (endDate.isNotEmpty()) {
                            val endDateFormat = SimpleDateFormat("EEE, d MMM yyyy", Locale.US)
                            if (item.podTimeZone != null) {
                                endDateFormat.timeZone =
                                    TimeZone.getTimeZone(item.podTimeZone)
                            }
                            val endDateFormatNew = SimpleDateFormat("EEE, d MMM", Locale.US)
                            if (item.podTimeZone != null) {
                                endDateFormatNew.timeZone =
                                    TimeZone.getTimeZone(item.podTimeZone)
                            }
                            try {
                                if (endDate.startsWith("-")) {
                                    val calendarConvert = Calendar.getInstance()
                                    calendarConvert.timeInMillis = endDate.toLong()
                                    item.podTimeZone?.let { timeZone ->
                                        calendarConvert.timeZone = TimeZone.getTimeZone(timeZone)
                                    }
                                    endDateFormatNew.format(calendarConvert.time)
                                } else if (TextUtils.isDigitsOnly(endDate)) {
                                    val calendarConvert = Calendar.getInstance()
                                    calendarConvert.timeInMillis = endDate.toLong()
                                    item.podTimeZone?.let { timeZone ->
                                        calendarConvert.timeZone = TimeZone.getTimeZone(timeZone)
                                    }
                                    endDateFormatNew.format(calendarConvert.time)
                                } else {
                                    val convertedDate = endDateFormat.parse(endDate)
                                    endDateFormatNew.format(convertedDate)
                                }
                            } catch (e: java.text.ParseException) {
                                e.printStackTrace()
                                ""
                            }
                        } else {
                            ""
                        }
                    }
                }

                // Start and end times, the remaining-time text and the progress value all come
                // from the date utilities, given the raw API times and the pod time zone. Null
                // times become empty strings for the time labels but are passed through as null
                // for the remaining time and the progress.
                binding.tvStartTime.text =
                    getBookingAPITime(item.startTime ?: "", item.podTimeZone)
                binding.tvEndTime.text = getBookingAPITime(item.endTime ?: "", item.podTimeZone)
                binding.tvTimeRemain.text =
                    getRemainingTime(item.startTime, item.endTime, item.podTimeZone)
                binding.pbProgress.progress =
                    getProgressBasedOnTime(item.startTime, item.endTime, item.podTimeZone)

                binding.txvCurrentBookingId.text = "ID - ${item.id}"
            } else {
                // For a future booking, extend and cancel are always hidden and edit is shown. The
                // later action and ACL checks can still hide edit.
                binding.btnEdit.visibility = View.VISIBLE
                binding.btnExtend.visibility = View.GONE
                binding.btnCancelBooking.visibility = View.GONE
                // The edit button's tag pairs the localized edit label with the booking id for the
                // shared listener.
                binding.btnEdit.tag =
                    Pair(binding.btnEdit.context.getString(R.string.text_edit), item.id)

                binding.currentBookingProgressView.visibility = View.GONE
                binding.futureBookingProgressView.visibility = View.VISIBLE

                // The start-time label is hidden when `getStartingTime` returns an empty string.
                val startingTime = getStartingTime(item.startTime ?: "", item.podTimeZone)
                binding.txvStartTime.visibility =
                    if (startingTime.isNotEmpty()) View.VISIBLE else View.GONE
                binding.txvStartTime.text = startingTime

                binding.viewDateIDComment.let {
                    setTripComment(it.txvTripComment, item.tripComment)
                    it.txvBookingId.text = "ID - ${item.id}"
                    it.txvDateInfo.text = getBookingAPIDate(item.startTime ?: "", item.podTimeZone)
                    // The time line is the formatted start time, a dash, then the booking's
                    // duration as stored.
                    it.txvTimeInfo.text =  getBookingAPITime(item.startTime ?: "", item.podTimeZone) +" - " +  item.duration
                }
            }

            // This check runs after the mode branches, so it overrides their button visibility.
            // Button listeners are attached only when the booking's actions allow changes.
            if (!MyBooking.isModifyBooking(item.actions)) {
                binding.btnEdit.visibility = View.GONE
                binding.btnExtend.visibility = View.GONE
                binding.btnCancelBooking.visibility = View.GONE
            } else {
                binding.btnExtend.setOnClickListener(singleClickListener)
                binding.btnEdit.setOnClickListener(singleClickListener)
                binding.btnCancelBooking.setOnClickListener(singleClickListener)
            }

            // The row itself is always clickable, whatever the buttons show.
            binding.rootUpComing.setOnClickListener(singleClickListener)

            // This runs last, so a user without the manage-bookings ACL never sees edit, extend or
            // cancel, even when the booking's actions allow them.
            if(!aclList.contains(ACL.ACL_MANAGE_BOOKINGS.value)){
                binding.btnEdit.visibility = View.GONE
                binding.btnExtend.visibility = View.GONE
                binding.btnCancelBooking.visibility = View.GONE
            }
        }
    }

    /**
     * Holder for past bookings. Its pager pages through the booking and any merged child bookings,
     * and it also shows price, amount due, pod and driver.
     */
    inner class ViewHolderPast(private val binding: ItemPastBookingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set once per holder, not on every bind. Each bind only changes the tags
         * they read.
         */
        init {
            binding.rootPast.setOnClickListener(singleClickListener)
            binding.pastBookingView.viewpager.setOnClickListener(singleClickListener)
        }

        /**
         * Returns the inner past-booking binding after filling it.
         */
        fun onBind(item: MyBooking): ViewItemPastBookingBinding {
            binding.rootPast.tag = item
            return item.let { booking ->
                binding.pastBookingView.viewpager.tag = binding.pastBookingView
                booking.vehicle?.let { vehicle ->
                    vehicle.imageUrl?.let { imageUrl ->
                        if (imageUrl.isNotEmpty())
                            Picasso.get()
                                .load(vehicle.imageUrl)
                                .error(R.drawable.ic_vehicle_thumb)
                                .into(binding.pastBookingView.ivVehicle)
                    }
                    binding.pastBookingView.txvVehicleName.text = vehicle.name
                }

                // The price is hidden when the total cost is null, empty or only whitespace. When
                // shown, the text is the untrimmed value.
                val totalCost = booking.totalCost?.trim()
                if (totalCost.isNullOrEmpty()) {
                    binding.pastBookingView.txvPrice.visibility = View.GONE
                } else {
                    binding.pastBookingView.txvPrice.visibility = View.VISIBLE
                    binding.pastBookingView.txvPrice.text = booking.totalCost
                }

                // With no child bookings, the pager shows just this booking and the indicator and
                // merged label are hidden. With children, the pager shows the parent first, then
                // each child, and the indicator is linked to it. A null childBookings is treated
                // like an empty list.
                if (booking.childBookings.isNullOrEmpty()) {
                    binding.pastBookingView.tabCircleIndicator.visibility = View.GONE
                    binding.pastBookingView.txvBookingMerged.visibility = View.GONE
                    binding.pastBookingView.viewpager.adapter =
                        ScreenSlidePagerAdapter(fragment, listOf(booking))
                } else if (booking.childBookings != null) {
                    binding.pastBookingView.tabCircleIndicator.visibility = View.VISIBLE
                    binding.pastBookingView.txvBookingMerged.visibility = View.VISIBLE
                    val list = listOf(booking).toMutableList()
                    booking.childBookings?.toMutableList()?.let { list.addAll(it) }
                    binding.pastBookingView.viewpager.adapter =
                        ScreenSlidePagerAdapter(fragment, list)

                    // The mediator links the circle indicator to the pager, one indicator tab per
                    // page. The empty lambda leaves the tabs without text.
                    TabLayoutMediator(
                        binding.pastBookingView.tabCircleIndicator,
                        binding.pastBookingView.viewpager
                    ) { _, _ ->
                    }.attach()
                }

                // If `tripCost` is null, the due fields are left as they were. Otherwise the due
                // text is parsed into a number by removing "$" and commas. For example,
                // "$1,250.00" becomes 1250.0 and is shown. "$0.00", a non-numeric value or a null
                // value give 0.0, and both due views are hidden.
                booking.tripCost?.let { tripCost ->
                    binding.pastBookingView.txvDuePrice.text = tripCost.totalDue
                    var totalDuePrice = 0.0
                    tripCost.totalDue?.let { totalDue ->
                        val priceTag = totalDue.replace("$", "").trim()
                        totalDuePrice = priceTag.replace(",", "").toDoubleOrNull() ?: 0.0
                    }
                    if (totalDuePrice <= 0) {
                        binding.pastBookingView.txvDuePrice.visibility = View.GONE
                        binding.pastBookingView.txvDueTitle.visibility = View.GONE
                    } else {
                        binding.pastBookingView.txvDuePrice.visibility = View.VISIBLE
                        binding.pastBookingView.txvDueTitle.visibility = View.VISIBLE
                    }
                }

                booking.pod?.let { pod -> binding.pastBookingView.txvPodAddress.text = pod.name }
                booking.driver?.let { driver -> binding.pastBookingView.txvDriverName.text = driver.name }
                binding.pastBookingView
            }
        }
    }

    /**
     * Holder for cancelled bookings. It shows the vehicle and the date, ID and comment block, and
     * sets no tag or click listener.
     */
    inner class ViewHolderCancel(private val binding: ItemCancelBookingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: MyBooking) {
            item.vehicle?.let { vehicle ->
                vehicle.imageUrl?.let { imageUrl ->
                    if (imageUrl.isNotEmpty())
                        Picasso.get()
                            .load(vehicle.imageUrl)
                            .error(R.drawable.ic_vehicle_thumb)
                            .into(binding.ivVehicle)
                }
                binding.txvVehicleName.text = vehicle.name
            }

            binding.viewDateIDComment.txvBookingId.text = "ID - ${item.id}"
            setTripComment(binding.viewDateIDComment.txvTripComment, item.tripComment)
            binding.viewDateIDComment.txvDateInfo.text = getBookingAPIDate(item.startTime ?: "", item.podTimeZone)
            // Same time-line format as upcoming future rows: the start time, a dash, then the
            // duration.
            binding.viewDateIDComment.txvTimeInfo.text = getBookingAPITime(item.startTime ?: "", item.podTimeZone) + " - " + item.duration
        }
    }

    /**
     * Shared by future upcoming rows and cancelled rows. The comment view is visible only for
     * non-blank text. It is set up with a one-line, 15-character limit and with read more and read
     * less labels in the same color.
     */
    private fun setTripComment(txvTripComment: ShowMoreTextView, tripComment: String?) {
        txvTripComment.visibility = if (tripComment?.isNotBlank() == true) View.VISIBLE else View.GONE
        txvTripComment.text = tripComment
        txvTripComment.setShowingLine(1)
        txvTripComment.setShowingChar(15)
        txvTripComment.addShowMoreText(txvTripComment.context.getString(R.string.text_read_more))
        txvTripComment.addShowLessText(txvTripComment.context.getString(R.string.text_read_less))
        txvTripComment.setShowMoreColor(ContextCompat.getColor(txvTripComment.context, R.color.GGBlueDark))
        txvTripComment.setShowLessTextColor(ContextCompat.getColor(txvTripComment.context, R.color.GGBlueDark))
    }

    /**
     * The count comes from the adapter's own `listItems` reference, the same list that is passed
     * to `BaseAdapter`.
     */
    override fun getItemCount(): Int = listItems.size

    /**
     * Any view type other than the upcoming and past ordinals creates a cancelled-booking holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BookingItemEnum.VIEW_TYPE_UPCOMING.ordinal -> {
                val binding = ItemUpcomingBookingBinding.bind(
                    parent.inflate(
                        R.layout.item_upcoming_booking
                    )
                )
                ViewHolderUpcoming(binding)
            }

            BookingItemEnum.VIEW_TYPE_PAST.ordinal -> {
                val binding = ItemPastBookingBinding.bind(
                    parent.inflate(
                        R.layout.item_past_booking
                    )
                )
                ViewHolderPast(binding)
            }

            else -> {
                val binding = ItemCancelBookingBinding.bind(
                    parent.inflate(
                        R.layout.item_cancel_booking
                    )
                )
                ViewHolderCancel(binding)
            }
        }
    }

    /**
     * Every position reports the constructor's `viewType`, so one adapter never mixes row layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * The holder's runtime type chooses which `onBind` runs. The binding that
     * `ViewHolderPast.onBind` returns is not used here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderPast) {
            listItems[position]?.let { holder.onBind(it) }
        } else if (holder is ViewHolderUpcoming) {
            listItems[position]?.let { holder.onBind(it) }
        } else if (holder is ViewHolderCancel) {
            listItems[position]?.let { holder.onBind(it) }
        }
    }

}
