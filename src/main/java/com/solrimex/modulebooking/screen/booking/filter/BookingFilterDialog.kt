/*
 * Shows a popup filter panel for a booking list, fills it from an existing filter, and reports the
 * user's choices back as a new BookingListFilterData. showFilterDialog stores its inputs, inflates
 * the layout into a PopupWindow sized to the screen, installs handlers through setListener, then
 * fills the views with setSelectedFilter. The private selected* fields hold the working filter,
 * which the text watchers, the date picker, the pending-payment toggle and the driver list dialog
 * each update. After each change, checkFilterApply recomputes the message saying whether a filter
 * is active. setFilterCallback packs the fields for the listener and closes the popup; driver
 * isSelected flags are changed in place on the caller's objects.
 */
package com.solrimex.modulebooking.screen.booking.filter

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.solrimex.layerentity.data.BookingListFilterData
import com.solrimex.layerentity.data.PaymentStatus
import com.solrimex.layerentity.data.PaymentType
import com.solrimex.layerentity.data.account.user.ADriver
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.LayoutFilterBookingDialogBinding
import com.solrimex.modulebooking.screen.booking.list.BookingListFilterListener
import com.solrimex.uidatetimepicker.StartEndDateTimePickerDialogFragment
import com.solrimex.uidatetimepicker.StartEndDateTimePickerDialogFragment.OnStartEndTimeSelectedListener
import com.solrimex.uidatetimepicker.StartEndDateTimePickerDialogFragment.TabType
import com.solrimex.utildatetime.DateOnlyFormatter
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

class BookingFilterDialog {
    var binding: LayoutFilterBookingDialogBinding? = null
    lateinit var mActivity: Activity
    private lateinit var mAnchor: View
    private var selectedFromDate: String? = null
    private var selectedToDate: String? = null
    private var selectedBookingId: String? = null
    private var selectedPodLocation: String? = null
    /**
     * Replaced by the caller's list in showFilterDialog, not copied, so the isSelected changes
     * made here are seen by whoever owns that list.
     */
    private var mDrivers = ArrayList<ADriver>()
    /**
     * The filter the popup was opened with. startDatePicker seeds its range from this object, not
     * from the working date fields.
     */
    var mSelectedFilterData = BookingListFilterData()
    var mListener: BookingListFilterListener? = null
    lateinit var fm: FragmentManager
    /**
     * Public ids of the chosen drivers. It is rebuilt by selectAllDriver, setSelectedFilter and
     * the driver dialog callback, and goes out unchanged in the callback.
     */
    private var selectedDrivers: ArrayList<String> = ArrayList()
    /**
     * Set by the pending-payment toggle. checkFilterApply counts it as an active filter, and the
     * booking section toggle uses it to decide whether the clear button shows.
     */
    var isPendingPaymentFilter: Boolean = false
    private var selectedPaymentStatus: String? = null
    /**
     * Holds a PaymentType id. Only the RealTimeBooking id shows the pending-payment option.
     */
    var mPaymentType: Int = PaymentType.PostPay.id
    /**
     * Must run before any handler fires, because it sets the lateinit mActivity and fm that the
     * handlers and the date picker read.
     */
    fun showFilterDialog(
        mActivity: Activity,
        anchor: View,
        fm: FragmentManager,
        driverList: ArrayList<ADriver>,
        selectedFilterData: BookingListFilterData,
        listener: BookingListFilterListener,
        paymentTypeNumber: String?
    ) {
        mSelectedFilterData = selectedFilterData
        mListener = listener
        mDrivers = driverList
        mAnchor = anchor
        // A null string falls back to the PostPay id. A non-numeric string makes toInt throw
        // NumberFormatException.
        mPaymentType = PaymentType.fromId(paymentTypeNumber?.toInt() ?: PaymentType.PostPay.id).id
        this.mActivity = mActivity
        this.fm = fm
        // Seeds selectedDrivers from the isSelected flags the drivers already carry.
        // setSelectedFilter later rebuilds it.
        selectAllDriver(driverList)
        binding = LayoutFilterBookingDialogBinding.inflate(LayoutInflater.from(anchor.context))
        val window = PopupWindow(anchor.context)
        val size = Size(
            (anchor.context.resources.displayMetrics.widthPixels),
            (anchor.context.resources.displayMetrics.heightPixels)
        )
        // Example: a 1080 by 2400 pixel display gives a popup of 972 by 1992 pixels.
        window.width = (size.width * 0.9).toInt()
        window.height = (size.height * 0.83).toInt()
        window.contentView = binding?.root
        // Focus lets the edit fields take keyboard input. Outside touches close the popup.
        window.isFocusable = true
        window.update()
        window.isOutsideTouchable = true
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, size.width, size.height)
        // Handlers must be installed before setSelectedFilter, because its performClick on the
        // pending-payment view only works once managePendingPayment has set that view's click
        // listener.
        setListener(window)
        setSelectedFilter(mSelectedFilterData)
    }

    private fun setSelectedFilter(mSelectedFilterData: BookingListFilterData) {
        // Set dates in filter dialog
        if (!mSelectedFilterData.selectedFromDate.isNullOrEmpty()) {
            // Stored dates use the yyyy-MM-dd pattern and are shown in
            // DateOnlyFormatter.FilterDateFormat. Blank or null dates leave the view text as it
            // is.
            binding?.tvFromDate?.text =
                DateOnlyFormatter.FilterDateFormat.format(
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.ENGLISH
                    ).parse(mSelectedFilterData.selectedFromDate ?: "") ?: Date()
                )
        }
        if (!mSelectedFilterData.selectedToDate.isNullOrEmpty()) {
            binding?.tvToDate?.text =
                DateOnlyFormatter.FilterDateFormat.format(
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.ENGLISH
                    ).parse(mSelectedFilterData.selectedToDate ?: "") ?: Date()
                )
        }
        // setText fires the text watchers from setListener, which write selectedBookingId and
        // selectedPodLocation and run checkFilterApply.
        binding?.edtByBookingId?.setText(mSelectedFilterData.selectedBookingId)
        binding?.edtByLocation?.setText(mSelectedFilterData.selectedPodLocation)
        // The click runs the pending-payment handler, which colours the label, shows the clear
        // button and turns isPendingPaymentFilter on.
        if (mSelectedFilterData.selectedPaymentStatus == PaymentStatus.UNPAID.value)
            binding?.tvPendingPayment?.performClick()
        // The driver row only appears when there is more than one driver to choose from.
        binding?.viewFilterByDriver?.isVisible = mDrivers.size > 1
        // Set drivers in filter dialog
        val driverNames = StringBuilder()
        selectedDrivers.clear()
        // An empty id list means the drivers' own isSelected flags decide the names. A null list
        // goes to the else branch, where forEach does nothing and the label stays empty.
        if (mSelectedFilterData.selectedDrivers?.isEmpty() == true) {
            for (i in mDrivers.indices) {
                if (mDrivers[i].isSelected) {
                    if (driverNames.isNotEmpty()) {
                        driverNames.append(" , ")
                    }
                    driverNames.append(mDrivers[i].driverName)
                    selectedDrivers.add(mDrivers[i].public_id ?: "")
                }
            }
        } else {
            // Each driver is checked against every incoming id. Matches are flagged selected, and
            // non-matches keep whatever flag they had. A duplicated id appends that driver's name
            // twice.
            for (i in mDrivers.indices) {
                mSelectedFilterData.selectedDrivers?.forEach { selectedId ->
                    if (mDrivers[i].public_id == selectedId) {
                        if (driverNames.isNotEmpty()) {
                            driverNames.append(" , ")
                        }
                        driverNames.append(mDrivers[i].driverName)
                        selectedDrivers.add(selectedId)
                        mDrivers[i].isSelected = true
                    }
                }
            }
            // When the id count equals the driver count, for example 3 ids for 3 drivers, the
            // label becomes the "All" text and selectedDrivers is rebuilt from the flags.
            if (mDrivers.size == mSelectedFilterData.selectedDrivers?.size) {
                driverNames.clear()
                driverNames.append(mActivity.getString(R.string.text_all))
                selectAllDriver(mDrivers)
            }
        }
        binding?.tvSelectDrivers?.text = driverNames.toString()
        // The pending-payment option and its separator only show for the real-time payment type.
        // The clear button is hidden too when the type is not real-time.
        val isRealTimePaymentType = isRealTimePaymentType()
        binding?.tvPendingPayment?.isVisible = isRealTimePaymentType
        if (!isRealTimePaymentType)
            binding?.tvClearPendingPayment?.isVisible = false
        binding?.separator3?.isVisible = isRealTimePaymentType
        // The working fields are copied after the views are filled, because the setText calls
        // above have already overwritten the booking id and location through the watchers.
        selectedFromDate = mSelectedFilterData.selectedFromDate
        selectedToDate = mSelectedFilterData.selectedToDate
        selectedBookingId = mSelectedFilterData.selectedBookingId
        selectedPaymentStatus = mSelectedFilterData.selectedPaymentStatus
        selectedPodLocation = mSelectedFilterData.selectedPodLocation
        // Replaces the list built above with a new copy of the incoming ids, or an empty list when
        // they are null. Later edits therefore do not touch the incoming filter object.
        selectedDrivers = mSelectedFilterData.selectedDrivers?.toCollection(ArrayList()) ?: ArrayList()
        checkFilterApply()
    }

    private fun isRealTimePaymentType(): Boolean {
        return mPaymentType == PaymentType.RealTimeBooking.id
    }

    /**
     * Clears selectedDrivers and refills it with the public ids of the drivers already flagged
     * isSelected. Drivers without a public_id are skipped. No flags are changed here.
     */
    private fun selectAllDriver(driverList: List<ADriver>) {
        selectedDrivers.clear()
        driverList.forEach { data ->
            if (data != null) {
                if (data.isSelected)
                    data.public_id?.let { selectedDrivers.add(it) }
            }
        }
    }

    /**
     * Each bound is the incoming filter date at the start of that day in the system zone. When the
     * date is blank or null, the bound is the current time.
     */
    private fun startDatePicker(timeTab: TabType) {
        val now: ZonedDateTime = ZonedDateTime.now()
        val start: ZonedDateTime = mSelectedFilterData.selectedFromDate?.takeIf { it.isNotEmpty() }?.let {
            ZonedDateTime.of(
                LocalDate.parse(
                    it,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
                ), LocalTime.MIN, ZoneId.systemDefault()
            )
        } ?: now
        val end = ZonedDateTime.now()
        val mEndTime = mSelectedFilterData.selectedToDate?.takeIf { it.isNotEmpty() }?.let {
            ZonedDateTime.of(
                LocalDate.parse(
                    it,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
                ), LocalTime.MIN, ZoneId.systemDefault()
            )
        }
            ?: end
        val startEndDateTimePickerDialogFragment =
            StartEndDateTimePickerDialogFragment.newInstance(
                object : OnStartEndTimeSelectedListener {
                    override fun onStartEndTimeSelected(
                        startTime: ZonedDateTime?,
                        endTime: ZonedDateTime?
                    ) {
                        // Display text uses the d/MM/yyyy pattern. For example, day 5 of month 3
                        // shows as 5/03 followed by the year.
                        var newStartTime: String? = startTime?.format(
                            DateTimeFormatter.ofPattern("d/MM/yyyy", Locale.US)
                        )?.replace("AM", "am")?.replace("PM", "pm")
                        binding?.tvFromDate?.text = newStartTime
                        var newEndTime: String? =
                            endTime?.format(DateTimeFormatter.ofPattern("d/MM/yyyy", Locale.US))
                                ?.replace("AM", "am")?.replace("PM", "pm")
                        binding?.tvToDate?.text = newEndTime
                        // The API value uses DateOnlyFormatter.zonedFilterAPIDateFormat. A null
                        // bound from the picker falls back to the current date.
                        selectedFromDate = startTime?.format(
                            DateOnlyFormatter.zonedFilterAPIDateFormat
                        ) ?: ZonedDateTime.now()
                            .format(DateOnlyFormatter.zonedFilterAPIDateFormat)
                        selectedToDate = endTime?.format(
                            DateOnlyFormatter.zonedFilterAPIDateFormat
                        ) ?: ZonedDateTime.now()
                            .format(DateOnlyFormatter.zonedFilterAPIDateFormat)
                        checkFilterApply()
                    }
                }, start, mEndTime, timeTab, true
            )
        // Needs the FragmentManager stored by showFilterDialog.
        startEndDateTimePickerDialogFragment.show(fm, "DateTime Picker")
    }

    /**
     * Clears the payment status, then makes the two views act as one toggle. tvPendingPayment
     * turns on the UNPAID status, and tvClearPendingPayment turns it off and hides itself.
     */
    private fun managePendingPayment() {
        PaymentType.RealTimeBooking.id
        selectedPaymentStatus = null
        binding?.tvClearPendingPayment?.setOnClickListener {
            binding?.tvPendingPayment?.setTextColor(
                ContextCompat.getColor(
                    mActivity, R.color.colorTextGray
                )
            )
            binding?.tvClearPendingPayment?.visibility = View.GONE
            isPendingPaymentFilter = false
            selectedPaymentStatus = null
            checkFilterApply()
        }
        binding?.tvPendingPayment?.setOnClickListener {
            binding?.tvPendingPayment?.setTextColor(
                ContextCompat.getColor(
                    mActivity, R.color.colorFilterText
                )
            )
            binding?.tvClearPendingPayment?.visibility = View.VISIBLE
            isPendingPaymentFilter = true
            selectedPaymentStatus = PaymentStatus.UNPAID.value
            checkFilterApply()
        }
    }

    /**
     * Expands or collapses the booking section. The pending-payment views are only touched for the
     * real-time type, so they stay hidden for the other types.
     */
    private fun manageBookingView(isVisible: Boolean) {
        if (isRealTimePaymentType()) {
            binding?.tvPendingPayment?.isVisible = isVisible
            binding?.tvClearPendingPayment?.isVisible = isVisible
            binding?.separator3?.isVisible = isVisible
        }
        binding?.edtByBookingId?.isVisible = isVisible
        binding?.separator4?.isVisible = isVisible
        binding?.edtByLocation?.isVisible = isVisible
        binding?.separator5?.isVisible = isVisible
    }

    /**
     * Reports no filter only when both fields are empty, no dates are set, pending payment is off
     * and at most one driver is chosen. For example, one chosen driver still reads as off, and two
     * read as filtered. A date held as an empty string counts as set, since only null is tested.
     */
    private fun checkFilterApply(isFilter: Boolean = false) {
        if (binding?.edtByLocation?.text.isNullOrEmpty() && binding?.edtByBookingId?.text.isNullOrEmpty()
            && !isFilter && !isPendingPaymentFilter && selectedFromDate == null && selectedToDate == null
            && selectedDrivers.size <= 1
        ) {
            binding?.tvFilterMessage?.text =
                mActivity.getString(R.string.text_all_filter_off_now)
            binding?.tvClearFilter?.visibility = View.GONE
        } else {
            binding?.tvFilterMessage?.text =
                mActivity.getString(R.string.text_booking_list_now_filtered)
            binding?.tvClearFilter?.visibility = View.VISIBLE
        }
    }

    private fun setListener(popUpWindow: PopupWindow) {
        binding?.edtByLocation?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reading the text gives an empty string, not null, once the field is cleared, so
                // the callback sends the empty string.
                selectedPodLocation = binding?.edtByLocation?.text.toString()
                checkFilterApply()
            }
        })
        binding?.edtByBookingId?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                selectedBookingId = binding?.edtByBookingId?.text.toString()
                checkFilterApply()
            }
        })
        managePendingPayment()
        // Resets each driver's selection to its isAccountOwner flag and rebuilds the ids from
        // that. It then clears the other fields and sends the result straight away, which also
        // closes the popup.
        binding?.tvClearFilter?.setOnClickListener {
            mDrivers.forEach { data ->
                if (data != null)
                    data.isSelected = data.isAccountOwner
            }
            selectAllDriver(mDrivers)
            selectedFromDate = null
            selectedToDate = null
            selectedBookingId = null
            selectedPodLocation = null
            selectedPaymentStatus = null
            setFilterCallback(popUpWindow)
            checkFilterApply()
        }
        binding?.crossIcon?.setOnClickListener {
            popUpWindow.dismiss()
        }
        // Sends the current working filter and closes the popup.
        binding?.btnSearch?.setOnClickListener {
            setFilterCallback(popUpWindow)
        }
        binding?.imgFilterDateExpandCollapse?.setOnClickListener {
            // Toggles the date group. The arrow shows down when the group is now hidden.
            binding?.groupByDate?.visibility = if (binding?.groupByDate?.isVisible == true) View.GONE else View.VISIBLE
            setExpandCollapse(binding?.imgFilterDateExpandCollapse, binding?.groupByDate?.isVisible == false)
        }
        binding?.imgFilterBookingExpandCollapse?.setOnClickListener {
            // The booking id field's visibility stands for the whole section's collapsed state.
            // True here means the section is about to expand.
            val isVisible = binding?.edtByBookingId?.isVisible == false
            manageBookingView(isVisible)
            // Overrides manageBookingView so the clear button only shows when the section is
            // expanded and the pending filter is on.
            binding?.tvClearPendingPayment?.isVisible = (isVisible && isPendingPaymentFilter)
            setExpandCollapse(binding?.imgFilterBookingExpandCollapse, binding?.edtByBookingId?.isVisible == false)
        }
        binding?.tvFromDate?.setOnClickListener {
            startDatePicker(TabType.TYPE_START_TIME)
        }
        binding?.tvToDate?.setOnClickListener {
            startDatePicker(TabType.TYPE_END_TIME)
        }
        binding?.tvSelectDrivers?.setOnClickListener {
            // Index 0 holds a synthetic "All" entry, selected only when every driver is flagged.
            // The real driver objects follow it, so the dialog edits their flags in place.
            val drivers = ArrayList<ADriver>()
            var isAllSelected = true
            mDrivers.forEach { data ->
                if (data != null && !data.isSelected)
                    isAllSelected = false
            }
            drivers.add(
                ADriver(
                    mActivity.getString(R.string.text_all),
                    "all",
                    isSelected = isAllSelected
                )
            )
            drivers.addAll(mDrivers)
            val dialog2 = BookingDriverListDialog(object : OnSelectionListener {
                override fun onSelectionEvent(driverList: List<ADriver>) {
                    val driverNames: StringBuilder = java.lang.StringBuilder()
                    var allSelected = true
                    selectedDrivers.clear()
                    // Index 0 is the "All" entry
                    for (i in 1 until driverList.size) {
                        if (driverList[i] != null && !driverList[i].isSelected) {
                            allSelected = false
                            continue
                        }
                        if (driverNames.isNotEmpty()) {
                            driverNames.append(" , ")
                        }
                        driverNames.append(driverList[i].driverName)
                        driverList[i].public_id?.let { selectedDrivers.add(it) }
                    }
                    if (allSelected) {
                        driverNames.clear()
                        driverNames.append(mActivity.getString(R.string.text_all))
                        // drop(1) removes the synthetic entry, so only real drivers feed
                        // selectedDrivers.
                        selectAllDriver(driverList.drop(1))
                    }
                    binding?.tvSelectDrivers?.text = driverNames.toString()
                    checkFilterApply()
                }
            }, object : OnSearchListener {
                override fun onSearchEvent() {
                    // Searching from the driver dialog applies the current filter and closes this
                    // popup as well.
                    setFilterCallback(popUpWindow)
                }
            }, drivers)
            dialog2.showDriverListDialog(mActivity, mAnchor)
        }
    }

    private fun setFilterCallback(popUpWindow: PopupWindow) {
        // Passes the working selectedDrivers list itself, together with the other working fields,
        // in this constructor order.
        mListener?.onFilterCallback(BookingListFilterData(
            selectedDrivers,
            selectedFromDate,
            selectedToDate,
            selectedBookingId,
            selectedPodLocation,
            selectedPaymentStatus
        ))
        popUpWindow.dismiss()
    }

    private fun setExpandCollapse(imageview: AppCompatImageView?, isVisible: Boolean) {
        // True shows the down arrow, which these callers use to mean the section is collapsed.
        imageview?.setImageResource(if (isVisible) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up)
    }
}
