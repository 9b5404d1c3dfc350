/*
 * Shows a notice as a dialog fragment built from DialogPushDisableBinding. The binding is set in
 * onCreateView, used in onViewCreated and cleared in onDestroyView, so the fragment holds no views
 * after its view is destroyed. onStart sizes the dialog window each time the fragment starts.
 */
package com.solrimex.pushnotification

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams

import androidx.fragment.app.DialogFragment

import com.solrimex.pushnotification.databinding.DialogPushDisableBinding

/**
 * Tells the member that push notifications are off and messages now come by SMS; the close icon
 * dismisses it.
 */
class PushDisableDialog : DialogFragment() {

    private var binding: DialogPushDisableBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPushDisableBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // With no dialog there is no window to style, so the rest is skipped.
        val dialog: Dialog = dialog ?: return
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width is 90% of the screen, e.g. 972 px on a 1080 px wide display, and height follows
        // the content.
        dialog.window?.setLayout((resources.displayMetrics.widthPixels * 0.90).toInt(), LayoutParams.WRAP_CONTENT)
    }
}
