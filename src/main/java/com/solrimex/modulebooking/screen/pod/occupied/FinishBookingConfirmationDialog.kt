/*
 * Inflates the confirmation layout. End trip posts a PodAnotherCarActivityEvent carrying the
 * booking and the parking instruction, while continue and close only dismiss. onStart widens the
 * window, and the binding is dropped along with the view.
 */
package com.solrimex.modulebooking.screen.pod.occupied

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrimex.layerentity.data.ParkingInstructionResponse
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.pod.PodAnotherCarActivityEvent
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebooking.databinding.DialogFinishBookingBinding

/**
 * Another car is in the pod: asks whether to end the trip and report where the vehicle is parked
 * instead, or to go on with the trip.
 */
class FinishBookingConfirmationDialog(
    private val currentBooking: VehicleBooking?,
    private val parkingInstruction: ParkingInstructionResponse
) : BaseFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var binding: DialogFinishBookingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFinishBookingBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnEndTrip?.setOnClickListener {
            // The event is posted before dismiss; a null booking is passed on unchanged.
            postEvent(PodAnotherCarActivityEvent(requireActivity(), currentBooking, parkingInstruction))
            dismiss()
        }
        // Going on with the trip and closing both leave without posting anything.
        binding?.btnContinueTrip?.setOnClickListener { dismiss() }
        binding?.ivClose?.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window is 90% of the screen width over a transparent background, the same as the
            // other booking dialogs.
            it.setLayout((resources.displayMetrics.widthPixels * 0.90).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
