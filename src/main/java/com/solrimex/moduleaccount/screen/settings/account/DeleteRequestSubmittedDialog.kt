/*
 * Shows a confirmation that the deletion request was submitted, sized to 90% of the screen width
 * and not cancelable by back press or outside touch. Its close icon first notifies the
 * DeleteSubmittedDialogListener set through setCallback and then dismisses the dialog, which is
 * how DeleteAccountDialog passes the outcome on to its host.
 */
package com.solrimex.moduleaccount.screen.settings.account

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrimex.moduleaccount.databinding.DialogDeleteRequestSubmittedBinding
import com.solrimex.modulebase.base.BaseFragment

class DeleteRequestSubmittedDialog : BaseFragment() {
    private var binding: DialogDeleteRequestSubmittedBinding? = null
    private var deleteSubmittedDialogListener: DeleteAccountDialog.DeleteSubmittedDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = DialogDeleteRequestSubmittedBinding.inflate(LayoutInflater.from(context), container, false)
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogDeleteRequestSubmittedBinding.bind(view)
        setListener()
    }

    private fun setListener() {
        binding?.apply {
            ivClose.setOnClickListener {
                // The listener runs before dismiss; with no callback set, the icon just closes the
                // dialog.
                deleteSubmittedDialogListener?.onDeleteSubmitListener()
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val dialogWidth = (resources.displayMetrics.widthPixels * 0.9).toInt()
            window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Blocks back press and outside taps, so the close icon is how the user leaves and the
            // callback gets its chance to fire.
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Overwrites any earlier listener; only the latest one is notified.
     */
    fun setCallback(deleteSubmittedDialogListener: DeleteAccountDialog.DeleteSubmittedDialogListener) {
        this.deleteSubmittedDialogListener = deleteSubmittedDialogListener
    }
}
