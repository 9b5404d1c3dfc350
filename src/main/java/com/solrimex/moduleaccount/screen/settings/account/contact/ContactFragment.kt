/*
 * Shows the user's email, mobile number and address from a ContactInfo passed in through fragment
 * arguments, and lets the user change them only when the local ACL list holds the
 * edit-personal-details permission. Changes are not saved here. Number updates and address or
 * OAuth2 results are sent on through postEvent, and a progress bar stays visible while they are
 * handled elsewhere. Manage-plan and cancel-membership links appear according to the ACL list and
 * the first member's account-holder flag. Delete-account visibility follows the deletion status
 * that ProfileViewModel reports. Address and web flows run in other activities, and their results
 * come back through onActivityResult.
 */
package com.solrimex.moduleaccount.screen.settings.account.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.account.user.ContactInfo
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.location.LocationViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.user.account.ProfileViewModel
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.FragmentContactBinding
import com.solrimex.moduleaccount.screen.settings.account.DeleteAccountDialog
import com.solrimex.moduleaccount.screen.settings.account.contact.event.OnUpdateAddressEventHandler
import com.solrimex.moduleaccount.screen.settings.account.contact.event.OnUpdateNumberEventHandler
import com.solrimex.moduleaccount.screen.settings.account.location.ManageLocationActivity
import com.solrimex.moduleaccount.screen.settings.account.plan.OnManagePlanRequestEvent
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.base.oauth2.OnOauth2ResultEventHandler
import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulebase.util.keyboard.hideKeyboard

class ContactFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses safe calls and does
     * nothing while no view exists.
     */
    private var binding: FragmentContactBinding? = null

    private var contactInfo: ContactInfo? = null

    /**
     * Each view model is created from the factory on first use, not when the fragment is
     * constructed.
     */
    private val locationViewModel: LocationViewModel by lazy {
        viewModelFactory.create(LocationViewModel::class.java)
    }

    private val memberViewModel: MemberViewModel by lazy {
        viewModelFactory.create(MemberViewModel::class.java)
    }

    private val aclViewModel: ACLViewModel by lazy {
        viewModelFactory.create(ACLViewModel::class.java)
    }

    private val profileViewModel: ProfileViewModel by lazy {
        viewModelFactory.create(ProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, contactInfo stays null and the text fields below get null text.
        arguments?.let {
            contactInfo = it.getParcelable(CONTACT_INFO_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContactBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar starts hidden and is shown only while a number or address update is
        // pending.
        binding?.progressLayout?.progressBar?.isVisible = false
        hideLoading()
        configTitleAndButton()

        SegmentEventHandler().sendScreenEvent(
            requireContext(),
            SegmentScreenParam.PARAM_ACCOUNT_CONTACT_DETAILS.key
        )

        // Without edit permission, all four compound drawables (start, top, end, bottom) are
        // removed from the three rows; their click handlers check the same ACL, so tapping them
        // does nothing.
        if (!aclViewModel.getACLLocalList()
                .contains(ACL.ACL_EDIT_PERSONAL_DETAILS.value)
        ) {
            binding?.emailLayout?.primaryEmail?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            binding?.mobileLayout?.primaryMobile?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            binding?.addressLayout?.primaryAddress?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }

        memberViewModel.memberListObserver
            .observe(viewLifecycleOwner) { list ->
                if (!(list == null || list.isEmpty())) {
                    val member = list[0]
                    binding?.txtManagePlan?.visibility =
                        if (!aclViewModel.getACLLocalList().contains(ACL.ACL_CHANGE_PLAN.value)) View.GONE
                        else if (member.accountHolder == true) View.VISIBLE else View.INVISIBLE
                }
            }

        binding?.txtManagePlan?.setOnClickListener {
            postEvent(OnManagePlanRequestEvent())
        }

        binding?.txtCancelMembership?.setOnClickListener {
            WebViewOauth2Activity.startActivity(
                activity!!,
                this,
                "https://app.carshare.example/bookings/my-account/cancel-membership-mobile",
                false,
                getString(R.string.text_cancel_membership)
            )
        }

        binding?.txtDeleteAccount?.setOnClickListener {
            val deleteDialogFragment = DeleteAccountDialog()
            // After the dialog reports a deletion, the status is fetched again so the delete link
            // can switch to the in-progress text.
            deleteDialogFragment.setCallback(object : DeleteDialogListener {
                override fun onDeleteListener() {
                    getDeletionStatus()
                }
            })
            deleteDialogFragment.show(
                requireActivity().supportFragmentManager,
                "DELETE_ACCOUNT_DIALOG"
            )
        }

        // Runs once at view creation; the delete dialog callback runs it again later.
        getDeletionStatus()

        // These run after the member-list observer is registered, but LiveData delivers later, so
        // the member observer repeats the change-plan ACL check and keeps txtManagePlan hidden
        // without that permission.
        binding?.txtManagePlan?.isVisible =
            aclViewModel.getACLLocalList().contains(ACL.ACL_CHANGE_PLAN.value)
        binding?.txtCancelMembership?.isVisible =
            aclViewModel.getACLLocalList().contains(ACL.ACL_CANCEL_PLAN.value)

    }


    /**
     * Each call attaches another observer, tied to the view lifecycle, to whatever
     * getAccountDeletionStatus returns. A null status or requestSubmitted false or null shows the
     * delete link; only requestSubmitted true shows the in-progress text instead.
     */
    internal fun getDeletionStatus() {
        profileViewModel.getAccountDeletionStatus().observe(viewLifecycleOwner) {
            if (it != null && it.requestSubmitted == true) {
                binding?.txtDeleteAccount?.isVisible = false
                binding?.txtAccountDeletionInProgress?.isVisible = true
            } else {
                binding?.txtDeleteAccount?.isVisible = true
                binding?.txtAccountDeletionInProgress?.isVisible = false
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 11 needs both RESULT_OK and a true ACTIVITY_RESULT extra. It reloads
        // locations, shows the progress bar and posts the address event after one second on the
        // main looper.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            if (data?.getBooleanExtra(
                    "ACTIVITY_RESULT",
                    false
                ) == true
            ) {
                setLocations()
                binding?.progressLayout?.progressBar?.isVisible = true
                Handler(Looper.getMainLooper()).postDelayed({
                    postEvent(OnUpdateAddressEventHandler())
                }, 1000)
            }
        }

        // Request code 105 with RESULT_OK posts the OAuth2 result event after the same one-second
        // delay. Other codes or results are ignored.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            Handler(Looper.getMainLooper()).postDelayed({
                postEvent(OnOauth2ResultEventHandler())
            }, 1000)
        }

    }

    private fun configTitleAndButton() {
        binding?.emailLayout?.primaryEmail?.let {
            it.text = contactInfo?.primaryEmail
        }

        binding?.mobileLayout?.primaryMobile?.let {
            it.text = contactInfo?.mobile
        }

        // The edit field shows the current number as a hint, so it starts empty with the old value
        // greyed in.
        binding?.mobileLayout?.editPrimaryMobile?.let {
            it.hint = contactInfo?.mobile
        }

        binding?.addressLayout?.primaryAddress?.let {
            // Null when contactInfo or its address is null, which leaves the address text empty.
            it.text = contactInfo?.primaryAddress ?: null
        }

        binding?.emailLayout?.primaryEmail?.setOnClickListener {
            if (aclViewModel.getACLLocalList()
                    .contains(ACL.ACL_EDIT_PERSONAL_DETAILS.value)
            ) {
                // Opens nothing when no manage-email link was supplied.
                contactInfo?.manageEmailLink?.let {
                    WebViewOauth2Activity.startActivity(
                        activity!!,
                        this,
                        it,
                        false,
                        getString(R.string.manage_email)
                    )
                }
            }
        }

        binding?.mobileLayout?.primaryMobile?.setOnClickListener {
            if (aclViewModel.getACLLocalList()
                    .contains(ACL.ACL_EDIT_PERSONAL_DETAILS.value)
            ) {
                setViewVisibility(true)
            }
        }

        // Hides the keyboard for the edit field, discards the typed number and goes back to
        // display mode.
        binding?.mobileLayout?.cancelEditPrimaryMobile?.setOnClickListener {
            activity?.let { activity1 ->
                binding?.mobileLayout?.editPrimaryMobile?.let { it1 ->
                    hideKeyboard(
                        activity1,
                        it1
                    )
                }
            }
            binding?.mobileLayout?.editPrimaryMobile?.text?.clear()
            setViewVisibility(false)
        }

        binding?.mobileLayout?.updateEditPrimaryMobile?.setOnClickListener {
            val phoneNumber = binding?.mobileLayout?.editPrimaryMobile?.text.toString()
            // Accepts 6 to 15 characters with no other format check. For example, "12345" (5) is
            // rejected with a message, while "+4412345678" (11) shows the progress bar and posts
            // the update event.
            if (phoneNumber.isBlank() || phoneNumber.length < 6 || phoneNumber.length > 15) {
                popMessage(getString(R.string.invalid_phone_number))
            } else {
                binding?.progressLayout?.progressBar?.isVisible = true
                postEvent(OnUpdateNumberEventHandler(phoneNumber))
            }
            // Runs for both valid and invalid input, so the edit group closes even after a
            // rejected number.
            setViewVisibility(false)
        }

        binding?.addressLayout?.primaryAddress?.setOnClickListener {
            if (aclViewModel.getACLLocalList()
                    .contains(ACL.ACL_EDIT_PERSONAL_DETAILS.value)
            ) {
                // The result of this activity comes back through onActivityResult.
                ManageLocationActivity.startActivity(activity!!, this)
            }
        }


    }

    /**
     * true hides the displayed number and shows the edit group; false does the reverse. Only one
     * of the two is visible at a time.
     */
    private fun setViewVisibility(isEdit: Boolean) {
        if (isEdit) {
            binding?.mobileLayout?.primaryMobile?.isVisible = false
            binding?.mobileLayout?.groupEditPrimaryMobile?.isVisible = true
        } else {
            binding?.mobileLayout?.primaryMobile?.isVisible = true
            binding?.mobileLayout?.groupEditPrimaryMobile?.isVisible = false
        }
    }

    private fun setLocations() {
        // Called only on a successful location result, before the address event is posted.
        locationViewModel.setAll()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held after the view is gone.
        binding = null
    }

    /**
     * Implemented anonymously in the delete-account click handler and handed to the dialog through
     * setCallback.
     */
    interface DeleteDialogListener {
        fun onDeleteListener()
    }

    companion object {
        private const val CONTACT_INFO_KEY = "CONTACT_INFO_KEY"

        /**
         * JvmStatic exposes newInstance as a static method to Java callers; the ContactInfo
         * travels as a Parcelable in the arguments and is read back in onCreate.
         */
        @JvmStatic
        fun newInstance(contactInfo: ContactInfo) = ContactFragment().apply {
            arguments = Bundle().apply {
                putParcelable(CONTACT_INFO_KEY, contactInfo)
            }
        }
    }
}
