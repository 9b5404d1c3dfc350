/*
 * Shows a dialog asking the user to confirm account deletion, and loads the profile while showing
 * view-model errors as messages. The delete button sends a deletion request through
 * ProfileViewModel. When the reply says the request was submitted, it opens
 * DeleteRequestSubmittedDialog wired with a DeleteSubmittedDialogListener. Closing that second
 * dialog calls back into the DeleteDialogListener given through setCallback, so the host hears of
 * the deletion only after the user closes the confirmation. Tapping the second description line
 * opens a web page for cancelling the membership instead.
 */
package com.solrimex.moduleaccount.screen.settings.account

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrimex.layerentity.data.account.user.Profile
import com.solrimex.layerviewmodel.user.account.ProfileViewModel
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.DialogDeleteAccountBinding
import com.solrimex.moduleaccount.screen.settings.account.contact.ContactFragment
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity

class DeleteAccountDialog : BaseFragment() {
    private var binding: DialogDeleteAccountBinding? = null
    /**
     * Set by setCallback from the host; if it is never set, a submitted deletion reaches no
     * listener.
     */
    internal var deleteDialogListener: ContactFragment.DeleteDialogListener? = null
    private val profileViewModel by lazy {
        viewModelFactory.create(ProfileViewModel::class.java)
    }

    private var profile: Profile? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is not kept here; onViewCreated binds the returned root and stores
        // that binding.
        val view = DialogDeleteAccountBinding.inflate(LayoutInflater.from(context), container, false)
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding, which holds the views, is not used after the view is gone; later
        // uses go through binding?. and do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogDeleteAccountBinding.bind(view)
        profileViewModel.getProfile()
        profileViewModel.currentProfileObserver.observe(viewLifecycleOwner) {
            profile = it

        }

        profileViewModel.errorMessage.observe(viewLifecycleOwner) {
            popMessage(it.userMessage)
        }

        setListener()

        binding?.apply {
            tvDesc.text = getString(R.string.lbl_delete_account_message1)
            tvDesc1.text = getString(R.string.lbl_delete_account_message2)
            tvDesc2.text = getString(R.string.lbl_delete_account_message3)
        }
    }

    private fun setListener() {
        binding?.apply {
            ivClose.setOnClickListener {
                dismiss()
            }

            tvDesc1.setOnClickListener {
                WebViewOauth2Activity.startActivity(
                    requireActivity(), this@DeleteAccountDialog,
                    "https://app.carshare.example/bookings/my-account/cancel-membership-mobile",
                    false,
                    getString(R.string.text_cancel_membership)
                )
            }

            btnDeleteAccount.setOnClickListener {
                showLoading()

                // Each emission hides the loader and then dismisses this dialog whatever the reply
                // says, so a null reply or requestSubmitted false just closes it with no
                // confirmation.
                profileViewModel.setAccountDeletion().observe(viewLifecycleOwner) {
                    hideLoading()

                    it?.let {
                        // requestSubmitted is nullable, so comparing it with true treats null like
                        // false.
                        if (it.requestSubmitted == true) {
                            val deleteDialogFragment = DeleteRequestSubmittedDialog()
                            val deleteSubmittedDialogListener =
                                object : DeleteSubmittedDialogListener {
                                    override fun onDeleteSubmitListener() {
                                        deleteDialogListener?.onDeleteListener()
                                    }
                                }

                            deleteDialogFragment.setCallback(deleteSubmittedDialogListener)
                            // Shown on the activity's fragment manager rather than this
                            // fragment's, so it stays up after the dismiss below.
                            deleteDialogFragment.show(
                                requireActivity().supportFragmentManager,
                                "DELETE_REQUEST_SUBMIT_DIALOG"
                            )
                        }
                    }

                    dismiss()
                }
            }

            btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Ninety percent of the screen width, e.g. a 1080 px wide screen gives 972 px; the
            // height follows the content.
            val dialogWidth = (resources.displayMetrics.widthPixels * 0.9).toInt()

            window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        }
    }


    fun setCallback(deleteDialogListener: ContactFragment.DeleteDialogListener) {
        this.deleteDialogListener = deleteDialogListener
    }


    interface DeleteSubmittedDialogListener {
        fun onDeleteSubmitListener()
    }

}
