/*
 * Shows the closing screen of the damage report and picks its texts, and whether a call button
 * appears, from an at-fault flag in the arguments. The call button opens the dialer with a number
 * taken from resources. The done button leaves the hosting activity through its back handling. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.solrimex.modulereportdamage

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulereportdamage.databinding.FragmentDamageConfirmationBinding

class DamageConfirmationFragment() : BaseFragment() {

    private var _binding: FragmentDamageConfirmationBinding? = null

    /**
     * Null outside the view's lifetime, so every use goes through ?. and does nothing at those
     * times.
     */
    private val binding: FragmentDamageConfirmationBinding? get() = _binding

    /**
     * Registered in a property initializer so that it exists before the fragment starts, as the
     * result API requires; a grant dials, and a denial shows a message.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted)
                callGoGet()
            else
                popMessage(getString(R.string.permission_not_granted))
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentDamageConfirmationBinding.inflate(inflater, container, false)
        return binding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // change texts and buttons visibility according to was at fault value
        (arguments?.containsKey(ReportDamageActivity.bundle_is_at_fault) == true).let { isAtFaultSet ->
            if (isAtFaultSet) {
                // True shows the at-fault texts and the call button, and false shows the other
                // texts and hides the button.
                if (arguments?.getBoolean(ReportDamageActivity.bundle_is_at_fault, false) == true){
                    binding?.textView4?.text = getString(R.string.label_confirmation_at_fault)
                    binding?.textStep3?.text = getString(R.string.label_confirmation_fault_step_3)
                    binding?.btnCallGoGet?.visibility = View.VISIBLE
                }
                else {
                    binding?.textView4?.text = getString(R.string.label_confirmation_not_at_fault)
                    binding?.textStep3?.text = getString(R.string.label__confirmation_not_At_fault_step_3)
                    binding?.btnCallGoGet?.visibility = View.GONE
                }
            }
        }

        // call goget button action
        binding?.btnCallGoGet?.setOnClickListener {
            // ACTION_DIAL only opens the dialer, which needs no CALL_PHONE permission.
            callGoGet()
        }

        // done button action
        binding?.btnDone?.setOnClickListener {
            // Under ReportDamageActivity this runs its onBackPressed override, which also plays
            // the exit animation.
            activity?.onBackPressed() // end report damage activity
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun callGoGet() {
        startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:${this.resources.getString(R.string.phone_goget)}")
            )
        )
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    private fun hasCallPhonePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestCallPhonePermission() {
        requestPermission.launch(Manifest.permission.CALL_PHONE)
    }
}
