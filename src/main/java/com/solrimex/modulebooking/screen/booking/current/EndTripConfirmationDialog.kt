/*
 * Inflates the confirmation layout and wires its yes, no and close controls: each one dismisses
 * first and then reports the choice to the listener. onStart widens the dialog window.
 */
package com.solrimex.modulebooking.screen.booking.current

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebooking.databinding.DialogConfirmFinishTripBinding

/**
 * Asks whether to end the current trip now.
 */
class EndTripConfirmationDialog(private val listener: EndBookingListener) : BaseFragment() {

    /**
     * Held only from onCreateView until onDestroyView, so the destroyed view isn't kept.
     */
    private var binding: DialogConfirmFinishTripBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogConfirmFinishTripBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnYes?.setOnClickListener {
            dismiss()
            listener.onEndClick(true)
        }
        binding?.btnNo?.setOnClickListener {
            dismiss()
            listener.onEndClick(false)
        }
        // The close icon counts as no, the same as btnNo.
        binding?.ivClose?.setOnClickListener {
            dismiss()
            listener.onEndClick(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists. The transparent background lets the layout's own
        // shape show, and the width is 90% of the screen, for example 972 px on a 1080 px display.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout((resources.displayMetrics.widthPixels * 0.90).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
