/*
 * Shows the pending-invoice message as a dialog-style fragment with the same pay-now and
 * change-payment-method actions as the bottom sheet version. The message text comes from the
 * arguments bundle and falls back to a default overdue string when it is null or empty. The view
 * binding is set in onViewCreated and cleared in onDestroyView, so every listener reaches the
 * views through nullable access. The profile is also fetched and observed in onViewCreated, and
 * the change-payment button reads the last value seen. onStart then sizes the dialog window.
 */
package com.solrimex.modulebooking.invoice

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrimex.layerentity.data.account.user.Profile
import com.solrimex.layerviewmodel.user.account.ProfileViewModel
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.DialogPendingInvoiceBinding

class PendingInvoiceDialog() : BaseFragment() {

    // The description goes into the arguments, so the fragment manager can recreate the dialog
    // with it after a rotation or process restore.
    constructor(desc: String?) : this() {
        arguments = Bundle().apply { putString(EXTRA_DESC_KEY, desc) }
    }

    /**
     * Read from the arguments on every access rather than cached. It is null when the no-argument
     * constructor was used, and the default message is shown in that case.
     */
    private val desc: String? get() = arguments?.getString(EXTRA_DESC_KEY)

    private var binding: DialogPendingInvoiceBinding? = null

    private val profileViewModel: ProfileViewModel by lazy {
        viewModelFactory.create(ProfileViewModel::class.java)
    }

    private var profile: Profile? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This binding is local and only supplies the root view; the field is filled from the same
        // view in onViewCreated.
        val binding =
            DialogPendingInvoiceBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference once the view is gone keeps the fragment from holding destroyed
        // views, and the nullable accesses in the listeners tolerate it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogPendingInvoiceBinding.bind(view)

        // For example, an empty desc shows label_overdue_message instead of a blank text.
        binding?.tvDesc?.text = if (desc.isNullOrEmpty()) getString(R.string.label_overdue_message) else desc

        profileViewModel.getProfile()
        profileViewModel.currentProfileObserver.observe(viewLifecycleOwner) {
            profile = it
        }

        setListener()
    }

    private fun setListener() {
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }

        binding?.btnPayNow?.setOnClickListener {
            val strTitle = getString(R.string.pending_invoices)
            WebViewOauth2Activity.startActivity(requireActivity(),
                "https://app.carshare.example/bookings/my-account/pay-pending-invoices-mobile",
                false, strTitle)
            dismiss()
        }

        binding?.btnChangePaymentMethod?.setOnClickListener {
            // Without a loaded profile or a paymentUpdateLink, the click only dismisses.
            profile?.let {
                val link = it.paymentUpdateLink
                link?.let {
                    val strTitle = getString(R.string.text_update_payment_method)
                    WebViewOauth2Activity.startActivity(requireActivity(),
                        link, false,
                        strTitle)

                    SegmentEventHandler().sendScreenEvent(
                        requireContext(),
                        SegmentScreenParam.PARAM_ACCOUNT_PAYMENT_METHOD.key
                    )
                }
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Transparent background, 90% of the screen width
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displayMetrics = resources.displayMetrics
            // On a screen 1080 pixels wide this gives 972 pixels, and the height wraps the
            // content.
            val width = (displayMetrics.widthPixels * 0.90).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.setLayout(width, height)
        }
    }

    companion object {
        private const val EXTRA_DESC_KEY = "EXTRA_DESC_KEY"
    }
}
