/*
 * Shows a confirmation layout as a dialog that cannot be dismissed by back press or an outside
 * tap. Its close icon first calls the registered FuelClaimClickListener, if one is set, and then
 * dismisses. onStart sizes the window to 90% of the screen width with a transparent background.
 * The binding exists only between onViewCreated and onDestroyView.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solrimex.moduleaccount.databinding.DialogFuelClaimConfirmationBinding

class FuelClaimConfirmationDialog : DialogFragment() {
    private var binding: DialogFuelClaimConfirmationBinding? = null
    /**
     * Can be set directly or through fuelClaimListener; if it stays null, the close icon only
     * dismisses.
     */
    var fuelClaimClickListener: FuelClaimClickListener?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is not kept; onViewCreated binds again to the same root.
        val view =
            DialogFuelClaimConfirmationBinding.inflate(LayoutInflater.from(context),container,false)
        return view.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the destroyed view hierarchy be collected while the fragment
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogFuelClaimConfirmationBinding.bind(view)
        isCancelable = false
        setListener()
    }

    private fun setListener() {
        binding?.ivClose?.setOnClickListener {
            // Called before dismiss, so the listener runs while the dialog is still attached.
            fuelClaimClickListener?.onFuelClaimClick()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog:Dialog? = dialog

        if (dialog != null){
            val window = dialog.window
            // For example, a 1080 px wide screen gives (1080 * 0.90).toInt() = 972 px.
            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            // Replaces the window's default background so only the inflated layout is drawn.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Repeats the isCancelable setting on the dialog itself and also blocks dismissal by
            // an outside touch.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
    }
    fun fuelClaimListener(fuelClaimClickListener: FuelClaimClickListener){
        this.fuelClaimClickListener = fuelClaimClickListener
    }
}
