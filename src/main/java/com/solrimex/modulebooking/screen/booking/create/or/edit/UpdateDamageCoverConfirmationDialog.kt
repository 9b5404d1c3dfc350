/*
 * Asks the member to confirm locking their damage cover plan. On yes, it asks the damage view
 * model to set that member's plan to "lock" and then dismisses. The close and no buttons only
 * dismiss. The view model comes lazily from the base fragment's factory, so it is created only on
 * the first yes click that has a member id.
 */
package com.solrimex.modulebooking.screen.booking.create.or.edit

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrimex.layerviewmodel.damage.DamageManagementViewModel
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebooking.databinding.DialogUpdateDamageCoverConfirmationBinding

class UpdateDamageCoverConfirmationDialog(
    private val memberId: String?,
    private val damageCoverSetting: String
) :
    BaseFragment() {

    private val damageViewModel: DamageManagementViewModel by lazy {
        getViewModelFactory().create(DamageManagementViewModel::class.java)
    }

    /**
     * Cleared in onDestroyView so listeners and views are not reached through it after the view is
     * gone.
     */
    private var binding: DialogUpdateDamageCoverConfirmationBinding? =
        null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            DialogUpdateDamageCoverConfirmationBinding.inflate(
                LayoutInflater.from(context),
                container,
                false
            )
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogUpdateDamageCoverConfirmationBinding.bind(view)

        setListener()
    }

    private fun setListener() {
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }

        binding?.btnNo?.setOnClickListener {
            dismiss()
        }

        binding?.btnYes?.setOnClickListener {
            // With a null member id nothing is sent, but the dialog still closes.
            memberId?.let { id ->
                damageViewModel.setDamagePlanLockUnlock(
                    id,
                    "lock"
                )
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog

        if (dialog != null) {
            // Uses the same sizing as the map dialog: a transparent background, 90% of the screen
            // width, and a height that follows the content.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            dialog.window?.setLayout(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
