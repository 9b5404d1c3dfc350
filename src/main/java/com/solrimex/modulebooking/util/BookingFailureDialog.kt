/*
 * Keeps a message, an error code and a listener that are set before showing, and reads them in
 * onViewCreated. The message is shown, the update-payment button appears only for code 402, and
 * each button dismisses before calling the listener. Cancelling is turned off, so the user leaves
 * only through the close icon or the payment button.
 */
package com.solrimex.modulebooking.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solrimex.modulebooking.databinding.DialogBookingFailureBinding

/**
 * Tells the user a booking request failed. A payment failure also offers to update the payment
 * method. The setters must be called before the dialog is shown.
 */
class BookingFailureDialog : DialogFragment() {

    private var binding: DialogBookingFailureBinding? = null
    private var failureListener: OnFailureListener? = null
    /**
     * Null unless set; a null message leaves the description empty.
     */
    private var message: String? = null
    /**
     * -1 means no code was set, which shows the plain failure.
     */
    private var errorCode: Int = -1

    fun setFailureListener(failureListener: OnFailureListener) {
        this.failureListener = failureListener
    }

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setErrorCode(errorCode: Int) {
        this.errorCode = errorCode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogBookingFailureBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        binding?.tvDesc?.text = message
        // Any other code, including -1, hides the payment button.
        val isPaymentFailure = errorCode == PAYMENT_REQUIRED
        binding?.btnUpdatePayment?.visibility = if (isPaymentFailure) View.VISIBLE else View.GONE
        binding?.btnUpdatePayment?.setOnClickListener {
            dismiss()
            failureListener?.onPaymentFail()
        }
        binding?.ivClose?.setOnClickListener {
            dismiss()
            failureListener?.onClose()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 90% of the screen over a transparent window background, the same as the
            // other booking dialogs.
            it.setLayout((resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** HTTP 402: the booking was refused because the payment failed. */
        private const val PAYMENT_REQUIRED = 402
    }
}
