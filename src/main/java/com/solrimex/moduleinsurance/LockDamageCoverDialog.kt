/*
 * Asks the user whether to change damage cover, and reports the choice to an optional
 * OnChangeListener. The close icon and close button both dismiss and call onCloseEvent. The change
 * button and the back key both dismiss and call onChangeEvent. The binding is set in onViewCreated
 * and the click handlers are attached in onActivityCreated, which the fragment lifecycle runs
 * afterwards, so the handlers find a non-null binding. onStart gives the window a transparent
 * background and 90% of the screen width.
 */
package com.solrimex.moduleinsurance

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solrimex.moduleinsurance.databinding.DialogLockDamageCoverBinding

/**
 * The listener is taken in the constructor; the default keeps a no-argument constructor, so the
 * system can recreate the dialog from saved state, though without the listener.
 */
class LockDamageCoverDialog(private val listener: OnChangeListener? = null) : DialogFragment() {

    /**
     * Set in onViewCreated; every use goes through safe calls, so a null binding skips the action.
     */
    private var binding: DialogLockDamageCoverBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflaterDialog = DialogLockDamageCoverBinding.inflate(LayoutInflater.from(context), container, false)
        return inflaterDialog.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogLockDamageCoverBinding.bind(view)

        // Without this handler, back would cancel the dialog without notifying the listener; here
        // it is routed to onChangeEvent instead.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                listener?.onChangeEvent()
                // Returning true consumes the key so the dialog's default back handling does not
                // also run; other keys return false and keep default behaviour.
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Handlers are attached here rather than in onViewCreated, which relies on the binding having
     * been set before this callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setListener()
    }

    private fun setListener() {
        binding?.ivClose?.setOnClickListener {
            dismiss()
            listener?.onCloseEvent()
        }

        binding?.btnClose?.setOnClickListener {
            dismiss()
            listener?.onCloseEvent()
        }

        // dismiss runs before the listener call, so the listener acts after the dialog has been
        // asked to close.
        binding?.btnChange?.setOnClickListener {
            dismiss()
            listener?.onChangeEvent()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // As in the licence example dialog, for example 1080 px wide gives 972 px.
            val width = ((resources.displayMetrics.widthPixels * 0.9).toInt())
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.setLayout(width, height)
        }

    }

}
