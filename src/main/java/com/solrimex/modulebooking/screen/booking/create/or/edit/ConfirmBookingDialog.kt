/*
 * Shows a confirmation dialog for a booking. The dialog picks its title, subtitle and button
 * labels from the booking's payment type, and can add a walking-time warning and a pre-booking
 * message. setDialogData fills every view once the view exists, using the values given through the
 * setters. Confirming cancels this dialog and then calls the listener. This happens either through
 * the positive button or through the nested ConfirmBookingMapDialog. Real-time bookings take their
 * text from getRealTimeBookingData.
 */
package com.solrimex.modulebooking.screen.booking.create.or.edit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solrimex.layerentity.data.FindMyCar
import com.solrimex.layerentity.data.PaymentType
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.modulebase.util.string.toHtml
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.LayoutBookingConfirmationDialogBinding

/**
 * Confirmation dialog for creating or editing a booking; all setters must be called before it is
 * shown, since the data is read only once when the view is created. The data is kept in the saved
 * state, and a recreated dialog takes the host activity as its listener.
 */
class ConfirmBookingDialog : DialogFragment() {

    /**
     * This listener is not written to the saved state. While it is null, the positive button only
     * closes the dialog.
     */
    private var dialogPositiveListener: OnConfirmBookingListener? = null
    /**
     * The binding exists only between onViewCreated and onDestroyView, which is why every view
     * access goes through a safe call.
     */
    private var binding: LayoutBookingConfirmationDialogBinding? = null
    var findMyCar: FindMyCar? = null
    var booking: VehicleBooking = VehicleBooking()
    var bookingMessage :String = ""
    /**
     * The sign of this value picks the pay-as-you-go wording. Positive means an extra charge,
     * negative means a reversed amount, and zero means nothing changes.
     */
    var costDifference: Double = 0.0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A dialog recreated by the fragment manager has no listener set, so the host activity
        // that implements the listener takes its place.
        if (dialogPositiveListener == null) dialogPositiveListener = context as? OnConfirmBookingListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the data set before the dialog was first shown comes back from the
        // saved state.
        savedInstanceState?.run {
            // If the bundle holds no booking, the current booking is kept.
            booking = getParcelable(KEY_BOOKING) ?: booking
            bookingMessage = getString(KEY_MESSAGE, "")
            findMyCar = getParcelable(KEY_FIND_MY_CAR)
            costDifference = getDouble(KEY_COST_DIFFERENCE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_BOOKING, booking)
        outState.putString(KEY_MESSAGE, bookingMessage)
        outState.putParcelable(KEY_FIND_MY_CAR, findMyCar)
        outState.putDouble(KEY_COST_DIFFERENCE, costDifference)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding inflated here is not stored. onViewCreated binds the returned root again and
        // keeps that binding.
        val view = LayoutBookingConfirmationDialogBinding.inflate(
            layoutInflater, container, false
        )
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LayoutBookingConfirmationDialogBinding.bind(view)

        // Only taps outside the dialog are blocked from closing it. Cancelling by other means
        // still works.
        dialog?.setCanceledOnTouchOutside(false)
        setDialogData()
        setListener()
    }

    private fun setListener() {
    }

    private fun setDialogData() {
        var dialogText = ""
        var subText: String
        // The platform OK/Cancel labels stay unless a branch below replaces them.
        var positiveDialogText = android.R.string.ok
        var negativeDialogText = android.R.string.cancel
        when (booking.paymentTypeNumber) {
            PaymentType.PayAsYouGo.id -> {
                // For example, 12.5 is formatted into the title as the estimated cost and paired
                // with the pay-as-you-go confirm text.
                if (costDifference > 0.0) {
                    dialogText = getString(R.string.estimated_cost_format, costDifference)
                    positiveDialogText = R.string.alert_title_confirm
                    negativeDialogText = R.string.alert_title_cancel
                    subText = getString(R.string.alert_confirm_payg_booking)
                } else if (costDifference < 0) {
                    // The amount is shown as a positive number, so -8.0 appears as 8.0.
                    dialogText =
                        getString(R.string.estimated_cost_format, costDifference * -1)
                    positiveDialogText = R.string.alert_title_confirm
                    negativeDialogText = R.string.alert_title_cancel
                    subText = getString(R.string.alert_confirm_amount_reversed)
                } else {
                    // A zero difference leaves the title empty and keeps the OK/Cancel labels.
                    subText = getString(R.string.alert_confirm_nothing_to_change)
                }
            }
            PaymentType.PostPay.id -> {
                // An existing booking gets the edit wording. A new booking gets the confirm
                // wording.
                if (booking.isExisting()) {
                    subText = getString(R.string.alert_edit_booking)
                } else {
                    subText = getString(R.string.alert_confirm_booking)
                }
            }

            PaymentType.RealTimeBooking.id -> {
                // The first element becomes the title and the second the subtitle. The negative
                // button keeps the platform Cancel label.
                val getBookingPair = requireContext().getRealTimeBookingData(booking)
                dialogText = getBookingPair.first
                subText = getBookingPair.second
                positiveDialogText = R.string.alert_title_confirm
            }
            else -> {
                if (booking.isExisting()) {
                    subText = getString(R.string.alert_edit_booking)
                } else {
                    subText = getString(R.string.alert_confirm_booking)
                }
            }
        }

        // The warning is shown for any known classification other than "HOME".
        if (findMyCar?.classification != null && findMyCar?.classification != "HOME") {

            /**
             * No need to show warning message if User was home
             */
            binding?.userWarnView?.visibility = View.VISIBLE

            binding?.tvWarnText?.let {
                var minute = ""
                val walkingTime = findMyCar?.walkingTimeFromPod ?: 0
                // For example, 3 gives "3 minutes" and 1 gives "1 minute".
                minute = if (walkingTime > 1) " minutes" else " minute"
                minute = walkingTime.toString() + minute
                it.text = getString(R.string.label_confirm_booking_warn_message, minute)
            }

            binding?.btnViewLocation?.setOnClickListener {
                // The map dialog runs on this fragment's child manager. Its confirm path repeats
                // the positive button: close this dialog, then notify the listener.
                val dialog = ConfirmBookingMapDialog()
                dialog.setFindMyCarData(findMyCar)
                dialog.setButtonListener(object : OnConfirmBookingMapListener {
                    override fun onPositiveButtonClickEvent() {
                        this@ConfirmBookingDialog.dialog?.cancel()
                        dialogPositiveListener?.onPositiveButtonClickEvent()

                    }
                })
                dialog.show(childFragmentManager, "Confirm Map Dialog")
            }

        } else {
            binding?.userWarnView?.visibility = View.GONE
        }

        // The message is rendered as HTML with clickable links. An empty message leaves the view
        // at its layout visibility.
        if(bookingMessage.length > 0) {
            binding?.tvHighLightedDesc?.apply {
                visibility = View.VISIBLE
                movementMethod = LinkMovementMethod.getInstance()
                text = bookingMessage.toHtml()
            }
        }
        binding?.tvDialogHeader?.apply {
            visibility = View.VISIBLE
        }
        // The description view is made visible only for real-time bookings.
        if(booking.paymentTypeNumber == PaymentType.RealTimeBooking.id){
            binding?.tvDialogDesc?.apply {
                visibility = View.VISIBLE
            }
        }
        // The title can be an empty string on paths that set no dialogText.
        binding?.tvDialogTitle?.text = dialogText.toHtml()
        binding?.tvDialogSubTitle?.text = subText.toHtml()
        binding?.btnPositive?.text = getString(positiveDialogText)
        binding?.btnNegative?.text = getString(negativeDialogText)

        binding?.btnPositive?.setOnClickListener {
            this@ConfirmBookingDialog.dialog?.cancel()
            dialogPositiveListener?.onPositiveButtonClickEvent()
        }

        // Cancel only closes the dialog and calls no listener.
        binding?.btnNegative?.setOnClickListener {
            this@ConfirmBookingDialog.dialog?.cancel()
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.let {
            // A transparent window background leaves only the layout's own background drawn.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Set layout width to 90% and height to wrap content
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            it.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setVehicleBooking(booking: VehicleBooking) {
        this.booking = booking
    }

    fun setMessageBeforeBooking(messageBeforeBooking: String?) {
        // A null message is stored as "", which keeps the message view from being made visible.
        this.bookingMessage = messageBeforeBooking ?: ""
    }

    fun setFindMyCarData(findMyCar: FindMyCar?) {
        this.findMyCar = findMyCar
    }

    fun setButtonListener(listener: OnConfirmBookingListener) {
        dialogPositiveListener = listener
    }

    fun setCurrentCostDifference(currentCostDifference: Double) {
        this.costDifference = currentCostDifference
    }

    companion object {
        /**
         * These keys pair each field written in onSaveInstanceState with its read in onCreate.
         */
        private const val KEY_BOOKING = "KEY_BOOKING"
        private const val KEY_MESSAGE = "KEY_MESSAGE"
        private const val KEY_FIND_MY_CAR = "KEY_FIND_MY_CAR"
        private const val KEY_COST_DIFFERENCE = "KEY_COST_DIFFERENCE"
    }
}
