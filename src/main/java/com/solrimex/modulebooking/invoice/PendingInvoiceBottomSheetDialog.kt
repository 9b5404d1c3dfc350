/*
 * Shows a bottom sheet about pending invoices with two actions: paying them on a fixed web page,
 * or updating the payment method through a link stored on the user's profile. initView requests
 * the profile and keeps the latest observed value in the profile field, which the change-payment
 * button reads later. Both actions open WebViewOauth2Activity with a localized title and then
 * close the sheet, and the close icon only dismisses it.
 */
package com.solrimex.modulebooking.invoice

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solrimex.layerentity.data.account.user.Profile
import com.solrimex.layerviewmodel.user.account.ProfileViewModel
import com.solrimex.modulebase.base.BaseBottomSheetDialogFragment
import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.DialogPendingInvoiceBottomsheetBinding

class PendingInvoiceBottomSheetDialog: BaseBottomSheetDialogFragment<DialogPendingInvoiceBottomsheetBinding>() {

    private val profileViewModel: ProfileViewModel by lazy {
        viewModelFactory.create(ProfileViewModel::class.java)
    }

    /**
     * Stays null until the observer delivers a profile, so a change-payment click made before that
     * opens nothing.
     */
    private var profile: Profile? = null

    override fun onViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPendingInvoiceBottomsheetBinding {
        return DialogPendingInvoiceBottomsheetBinding.inflate(layoutInflater)
    }

    override fun initView() {
        profileViewModel.getProfile()
        // The observer is bound to viewLifecycleOwner, so profile updates stop reaching this field
        // once the sheet's view is destroyed.
        profileViewModel.currentProfileObserver.observe(viewLifecycleOwner) {
            profile = it
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnPayNow.setOnClickListener {
            val strTitle = getString(R.string.pending_invoices)
            WebViewOauth2Activity.startActivity(requireActivity(),
                "https://app.carshare.example/bookings/my-account/pay-pending-invoices-mobile",
                false, strTitle)
            dismiss()
        }

        binding.btnChangePaymentMethod.setOnClickListener {
            // With no profile yet, or one without a paymentUpdateLink, no page opens and no screen
            // event is sent, but the sheet is still dismissed below.
            profile?.let {
                val link = it.paymentUpdateLink
                link?.let {
                    val strTitle = getString(R.string.text_update_payment_method)
                    WebViewOauth2Activity.startActivity(requireActivity(),
                        link, false,
                        strTitle)

                    // The screen event is sent only after the update page has actually been
                    // launched.
                    SegmentEventHandler().sendScreenEvent(
                        requireContext(),
                        SegmentScreenParam.PARAM_ACCOUNT_PAYMENT_METHOD.key
                    )
                }
            }
            dismiss()
        }
    }

    override fun initListener() {
    }

    override fun initObserver() {
    }

}
