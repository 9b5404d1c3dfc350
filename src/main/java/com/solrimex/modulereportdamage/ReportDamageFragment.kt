/*
 * Shows the damage-report screen for a booking and wires its two buttons. One button places a
 * phone call through callGoGet, asking for CALL_PHONE first if needed, and the other opens
 * DamageFormActivity. newInstance stores the booking and root URL in the arguments, and
 * onViewCreated reads them back before wiring the buttons.
 */
package com.solrimex.modulereportdamage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.util.extensions.callGoGet
import com.solrimex.modulebase.util.extensions.hasCallPhonePermission
import com.solrimex.modulereportdamage.damageform.DamageFormActivity
import com.solrimex.modulereportdamage.databinding.FragmentReportDamageBinding

class ReportDamageFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the view hierarchy is not held after the
     * view is gone; binding is null outside that window, hence the safe calls.
     */
    private var _binding: FragmentReportDamageBinding? = null
    private val binding get() = _binding

    private var booking: VehicleBooking? = null

    private var rootUrl: String? = null

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment starts. Only the CALL_PHONE entry matters: granted places the call,
     * denied does nothing.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissions.entries.forEach {
                if (it.key == "android.permission.CALL_PHONE") {
                    if (it.value) {
                        callGoGet(requireActivity())
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentReportDamageBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            if (it.containsKey("bundle_booking")) {
                booking = it.get("bundle_booking") as VehicleBooking
            }
            if (it.containsKey("bundle_root_url")) {
                // The empty default applies only when the stored value is absent or null.
                rootUrl = it.getString("bundle_root_url", "")
            }
        }
        binding?.apply {

            btnCallGoGet.setOnClickListener {
                // Without the permission, the call is placed later by the permission callback, and
                // only if the user grants it.
                if (hasCallPhonePermission(requireActivity())) {
                    callGoGet(requireActivity())
                } else {
                    requestCallPhonePermission()
                }
            }

            btnReportMinorDamage.setOnClickListener {
                // With no booking the button does nothing; a null root URL is passed on as an
                // empty string.
                booking?.let {
                    DamageFormActivity.startActivity(
                        requireActivity(),
                        rootUrl ?: "",
                        it
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun requestCallPhonePermission() {
        requestMultiplePermissions.launch(
            arrayOf(
                "android.permission.CALL_PHONE"
            )
        )
    }

    companion object {
        fun newInstance(booking: VehicleBooking?, rootUrl: String): ReportDamageFragment {
            val bundle = Bundle()
            bundle.putParcelable("bundle_booking", booking)
            bundle.putString("bundle_root_url", rootUrl)
            return ReportDamageFragment().apply {
                this.arguments = bundle
            }
        }
    }

}
