/*
 * Shows a yes/no logout confirmation as a dialog with a transparent background at 90% of the
 * screen width. onCreateView supplies the view, onViewCreated binds it and wires both buttons, and
 * onDestroyView drops the binding. "Yes" dismisses and then calls the listener set through
 * setButtonListener, while "No" only dismisses.
 */
package com.solrimex.goget.screen.main.drawers.account

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.solrimex.goget.databinding.DialogLogoutConfirmationBinding

class LogoutConfirmationDialog : DialogFragment() {

    private var binding:DialogLogoutConfirmationBinding? = null
    private var dialogPositiveListener: OnPositiveListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This binding is discarded; onViewCreated binds the returned root again.
        val view = DialogLogoutConfirmationBinding.inflate(layoutInflater,container,false)
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the ?. calls in setListener become no-ops rather than touching a destroyed
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogLogoutConfirmationBinding.bind(view)
        setListener()
    }

    private fun setListener() {
        binding?.btnNo?.setOnClickListener{
            dismiss()
        }

        binding?.btnYes?.setOnClickListener {
            // The listener is a plain field that is not restored after recreation, so it stays
            // null until setButtonListener is called again.
            dismiss()
            dialogPositiveListener?.onPositive()
        }
    }

    override fun onStart() {
        super.onStart()
        // There is nothing to size when the fragment has no dialog.
        val dialog: Dialog = dialog ?: return
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A 1080 px wide screen gives 972 px.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        window?.setLayout(width, LayoutParams.WRAP_CONTENT)
    }

    fun setButtonListener(listener: OnPositiveListener) {
        dialogPositiveListener = listener
    }
}
