/*
 * Builds one FrameLayout that holds both the question and the negative layout, hides the negative
 * one at the start, and switches to it when the user answers no. The question's title, description
 * and last tag-off time come from the parking instruction when it has them; otherwise the layout's
 * own texts stay. Yes posts a PodAnotherCarActivityEvent with the booking and instruction, and
 * both close icons only dismiss.
 */
package com.solrimex.modulebooking.screen.pod.occupied

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solrimex.layerentity.data.ParkingInstructionResponse
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.pod.PodAnotherCarActivityEvent
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebooking.databinding.DialogHaveYouTaggedOffBinding
import com.solrimex.modulebooking.databinding.DialogNegativeTaggedOffBinding

/**
 * After the trip has ended at a floating bay: asks whether the card was tagged off, showing the
 * last tag-off the server saw. Yes goes on to report where the vehicle is parked; no tells the
 * user to tag off.
 */
class PodTagOffConfirmationDialog(
    private val currentBooking: VehicleBooking?,
    private val parkingInstruction: ParkingInstructionResponse?
) : BaseFragment() {

    private var binding: DialogHaveYouTaggedOffBinding? = null
    /**
     * Held for the same view lifetime as binding and cleared with it.
     */
    private var negativeBinding: DialogNegativeTaggedOffBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogHaveYouTaggedOffBinding.inflate(inflater, container, false)
        val negativeBinding = DialogNegativeTaggedOffBinding.inflate(inflater, container, false)
        this.binding = binding
        this.negativeBinding = negativeBinding
        // Both dialogs share one window: the negative one replaces the question when the user says no.
        return FrameLayout(inflater.context).apply {
            addView(binding.root)
            addView(negativeBinding.root)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lastTagOff = parkingInstruction?.lastTagOff
        // A null or empty server title or description keeps the layout's default text.
        if (!lastTagOff?.title.isNullOrEmpty()) binding?.dialogTitle?.text = lastTagOff?.title
        if (!lastTagOff?.description.isNullOrEmpty()) binding?.tvDesc?.text = lastTagOff?.description
        val lastTagTime = lastTagOff?.time
        // For example, a null or empty time hides both the label and its value; any other text
        // shows both.
        val lastTagVisibility = if (lastTagTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding?.tvLastTagTime?.visibility = lastTagVisibility
        binding?.tvLastTagTimeValue?.visibility = lastTagVisibility
        binding?.tvLastTagTimeValue?.text = lastTagTime
        // Hidden here, so the question is always what shows first.
        negativeBinding?.root?.visibility = View.GONE

        binding?.btnYes?.setOnClickListener {
            postEvent(PodAnotherCarActivityEvent(requireActivity(), currentBooking, parkingInstruction))
            dismiss()
        }
        binding?.btnNo?.setOnClickListener {
            // No dismiss here: the same window stays open and only swaps its content.
            binding?.root?.visibility = View.GONE
            negativeBinding?.root?.visibility = View.VISIBLE
        }
        binding?.ivClose?.setOnClickListener { dismiss() }
        negativeBinding?.ivClose?.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 90% of the screen, for example 648 px on a 720 px display.
            it.setLayout((resources.displayMetrics.widthPixels * 0.90).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        negativeBinding = null
    }
}
