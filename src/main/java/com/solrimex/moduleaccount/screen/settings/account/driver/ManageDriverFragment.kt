/*
 * Builds the account screen for extra drivers. It shows the owner's name, the joining fee, the
 * invitations left, the list of drivers, two account-preference checkboxes and an email invite and
 * share flow. The Profile passed to newInstance is read back in onCreate. onViewCreated then fills
 * the views, runs configTitleAndButton, showDrivers, configCheckBox and initListener in that
 * order, and finally applies ACL visibility, which overrides visibility set earlier. Checkbox
 * changes and OAuth results are posted as events, not saved here.
 */
package com.solrimex.moduleaccount.screen.settings.account.driver

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.account.user.Drivers
import com.solrimex.layerentity.data.account.user.ManageDrivers
import com.solrimex.layerentity.data.account.user.Profile
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.invitation.InvitationViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.FragmentManageDriverBinding
import com.solrimex.moduleaccount.screen.settings.account.profile.event.OnExtraDriverCanBookEventHandler
import com.solrimex.moduleaccount.screen.settings.account.profile.event.OnTripCommentMandatoryEventHandler
import com.solrimex.moduleaccount.utils.getRemoveDriverAlertDialog
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.base.oauth2.OnOauth2ResultEventHandler
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulebase.util.extensions.showTextAlertDialog

/**
 * Implementing ManageDriverAdapter.Callback lets the adapter built in showDrivers send row clicks
 * back to onItemClicked.
 */
class ManageDriverFragment : BaseFragment(), ManageDriverAdapter.Callback{
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every view access goes
     * through a safe call.
     */
    private var binding: FragmentManageDriverBinding ?= null
    /**
     * Set once in onCreate from the arguments and null if they hold no profile, so every read here
     * falls back to a default.
     */
    private var mProfile: Profile? = null

    /**
     * Builds the removal dialog from the profile's removeDriverText, using an empty title and
     * empty lists when parts are missing; if the helper returns null, nothing is shown.
     */
    override fun onItemClicked(driver: Drivers?) {
        val title = mProfile?.manageDrivers?.removeDriverText?.title?:""
        val description = mProfile?.manageDrivers?.removeDriverText?.description?: listOf()
        val options = mProfile?.manageDrivers?.removeDriverText?.options?: listOf()
        getRemoveDriverAlertDialog(driver, title, description, options)?.show()
    }

    companion object{
        private const val PROFILE_INFO_KEY = "PROFILE_INFO_KEY"

        @JvmStatic
        fun newInstance(profile:Profile) =
            ManageDriverFragment().apply {
                // Storing the profile in the arguments, rather than a field, lets the framework
                // restore it when the fragment is recreated.
                arguments = Bundle().apply {
                    putParcelable(PROFILE_INFO_KEY, profile)
                }
            }
    }
    /**
     * The view models are created on first access, so the factory is not touched until view code
     * needs them.
     */
    private val memberViewModel by lazy {
        viewModelFactory.create(MemberViewModel::class.java)
    }

    private val invitationViewModel by lazy {
        viewModelFactory.create(InvitationViewModel::class.java)
    }

    private val aclViewModel by lazy {
        viewModelFactory.create(ACLViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mProfile = it.getParcelable(PROFILE_INFO_KEY)
        }
    }

    /**
     * Initial states come from manageSettings, and a null value leaves the box unchecked.
     */
    private fun configCheckBox() {
        val extraDriverCanBook = mProfile?.accountInfo?.manageSettings?.extraDriverCanBook
        val tripCommentMandatory = mProfile?.accountInfo?.manageSettings?.tripCommentMandatory

        binding?.chbDriver?.let {
            it.text = extraDriverCanBook?.title
            it.isChecked = extraDriverCanBook?.value ?: false
            // The listener is attached after isChecked is set, so the initial setup posts no
            // event; only user taps post one.
            it.setOnCheckedChangeListener { _, isChecked ->
                postEvent(OnExtraDriverCanBookEventHandler(isChecked))
            }
        }

        binding?.chbTrip?.let {
            it.text = tripCommentMandatory?.title
            it.isChecked = tripCommentMandatory?.value ?: false
            it.setOnCheckedChangeListener { _, isChecked ->
                postEvent(OnTripCommentMandatoryEventHandler(isChecked))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentManageDriverBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("StringFormatMatches")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.layoutAccountOwner?.let {
            it.txvDriverName.text = mProfile?.accountInfo?.driverName
        }

        // The fee label is set only for a fee above zero; otherwise it keeps its layout text.
        if ((mProfile?.accountInfo?.extraJoiningFee?:0) > 0) {
            binding?.txvApplicationFee?.let {
                it.text = this.getString(R.string.lbl_new_join_application_fee, mProfile?.accountInfo?.extraJoiningFee)
            }
        }


        if ((mProfile?.accountInfo?.invitationLeft ?: 0) > 0) {
            binding?.txvInvitationLeft?.let {
                // A null count becomes "0" before formatting; for example, 3 gives the argument
                // "3".
                val invitationLeft = mProfile?.accountInfo?.invitationLeft ?: "0"
                it.text = this.getString(R.string.lbl_invitation_left, (invitationLeft).toString())
            }
        }

        // Unlike the line above, the info text is always set, even when no invitations are left.
        binding?.txvInvitationLeftInfo?.let {
            val invitationLeft = mProfile?.accountInfo?.invitationLeft ?: "0"
            it.text = this.getString(R.string.lbl_invitation_left_info, (invitationLeft).toString())
        }

        binding?.txvSignupLink?.let {
            it.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        }
        // configTitleAndButton runs before configCheckBox and before the ACL block below, so the
        // ACL block can still hide views it made visible.
        configTitleAndButton()
        showDrivers(mProfile?.manageDrivers)
        configCheckBox()
        initListener()

        // Observed with viewLifecycleOwner; the link text set here is what the share action later
        // reads back from the view.
        invitationViewModel.getInvitation().observe(viewLifecycleOwner){ result ->
            binding?.txvSignupLink?.let {
                it.text = result.singUpLink
            }
        }

        // On error the message is shown and the email field cleared, so the user must type the
        // addresses again.
        invitationViewModel.errorMessage.observe(viewLifecycleOwner){ result->
            popMessage(result.userMessage)
            binding?.edtEmailInvitation?.setText("")
        }

        SegmentEventHandler().sendScreenEvent(requireContext(), SegmentScreenParam.PARAM_ACCOUNT_EXTRA_DRIVERS.key)

        //ACL for extra driver
        val visibilityForDrivers = if (aclViewModel.getACLLocalList()
                .contains(ACL.ACL_VIEW_EXTRA_DRIVERS.value)
        ) VISIBLE else GONE

        // All four driver sections share one visibility, so without ACL_VIEW_EXTRA_DRIVERS the
        // whole driver area is gone.
        binding?.titleManageDriver?.visibility = visibilityForDrivers
        binding?.layoutAccountOwner?.root?.visibility = visibilityForDrivers
        binding?.llDriverList?.visibility = visibilityForDrivers
        binding?.llAddDriverView?.visibility = visibilityForDrivers

        //ACL for Account Preferences
        val visibilityForPreference = if (aclViewModel.getACLLocalList()
                .contains(ACL.ACL_MANAGE_ACCOUNT_PREFERENCES.value)
        ) VISIBLE else GONE

        // This runs after configCheckBox, so the checkboxes may be configured and still hidden.
        binding?.txvAccountPreferenceLabel?.visibility = visibilityForPreference
        binding?.chbDriver?.visibility = visibilityForPreference
        binding?.chbTrip?.visibility = visibilityForPreference
    }

    private fun initListener(){
        binding?.imvShareSignupInfo?.setOnClickListener {
            requireContext().showTextAlertDialog(
                getString(R.string.lbl_share_signup_link),
                getString(R.string.lbl_share_link_with_person_add_your_account)
            ).show()

        }

        // The shared text joins the invite message, which includes the owner's name, with whatever
        // link text is currently shown; the chooser has no title.
        binding?.ivShare?.setOnClickListener {
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                val content = "${getString(R.string.lbl_invite_message, mProfile?.accountInfo?.driverName)} ${binding?.txvSignupLink?.getText()}"

                putExtra(Intent.EXTRA_TEXT, content)
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.lbl_subject_line))
                type = "text/plain"
            }
            startActivity(Intent.createChooser(shareIntent, null))
        }

        binding?.tvSend?.setOnClickListener {
            if (binding?.edtEmailInvitation?.text.toString().isEmpty()) {
                popMessage(getString(R.string.lbl_valid_email_address))
            } else {
                val isAllEmailValid = binding?.edtEmailInvitation?.text.toString().replace(" ", "")
                    .split(",").all { item ->
                        Patterns.EMAIL_ADDRESS.matcher(item).matches()
                    }

                val emails: List<String> = binding?.edtEmailInvitation?.text.toString().replace(" ", "").split(",")
                if (!isAllEmailValid) {
                    popMessage(getString(R.string.lbl_valid_email_address))
                } else {

                    // The observer is tied to the fragment's lifecycle; on a result it shows the
                    // message and clears the field.
                    invitationViewModel.sendInvitation(emails)
                        .observe(this) { result ->
                            popMessage(result.message?:"")
                            binding?.edtEmailInvitation?.setText("")
                        }
                }
            }
        }
    }

    /**
     * Disables the box and greys both the button tint and the text. The ColorStateList has only
     * the disabled state, which is the only state the box can have here.
     */
    private fun configDisableCheckbox(chb: AppCompatCheckBox?){
        chb?.setEnabled(false);
        val colorStateList = ColorStateList(arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
        ), intArrayOf(ContextCompat.getColor(requireActivity().baseContext, com.solrimex.moduleinsurance.R.color.GGGrey))
        )
        chb?.buttonTintList = colorStateList
        chb?.setTextColor(ContextCompat.getColor(requireActivity().baseContext, com.solrimex.moduleinsurance.R.color.GGGrey))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On request code 105 with RESULT_OK, the event is posted on the main looper 1000 ms later
        // rather than at once.
        if (requestCode == 105 && resultCode == RESULT_OK) {
            Handler(Looper.getMainLooper()).postDelayed({
                postEvent(OnOauth2ResultEventHandler())
            }, 1000)
        }
    }

    /**
     * The branch depends on invitations left: with some left, the add button is offered (subject
     * to ACL_MANAGE_EXTRA_DRIVERS); with none left, a plan description is shown instead.
     */
    private fun configTitleAndButton() {
        if ((mProfile?.accountInfo?.invitationLeft ?: 0) > 0 ) {
            binding?.txvAddDriver?.visibility =
                if (aclViewModel.getACLLocalList()
                        .contains(ACL.ACL_MANAGE_EXTRA_DRIVERS.value)
                ) VISIBLE else GONE

            // Tapping add driver swaps the add view for the share view and hides the whole
            // preference section.
            binding?.txvAddDriver?.setOnClickListener {
                binding?.llAddDriverView?.visibility = GONE
                binding?.driverShareView?.visibility = VISIBLE
                binding?.txvAccountPreferenceLabel?.visibility = GONE
                binding?.chbDriver?.visibility = GONE
                binding?.chbTrip?.visibility = GONE
            }
            binding?.txtPlanDesc?.visibility = GONE
        } else {
            binding?.txvAddDriver?.visibility = GONE
            binding?.txtPlanDesc?.visibility = VISIBLE
            // The member is requested first and then observed once. allowedDriversInPlan picks the
            // text: null or 1 gives no_more_drivers, 3 gives no_extra_driver_desc.
            memberViewModel.getCurrentMember()
            memberViewModel.currentMemberObserver.observeOnce { result ->
                if ((result.allowedDriversInPlan ?: 0) <= 1) {
                    binding?.txtPlanDesc?.text = getString(R.string.no_more_drivers)
                }else{
                    binding?.txtPlanDesc?.text = getString(R.string.no_extra_driver_desc)
                }

                // When the profile lists at most one driver, for example only the holder, both
                // preferences are disabled and greyed.
                if ((mProfile?.manageDrivers?.drivers?.size ?: 0) <= 1) {
                    configDisableCheckbox(binding?.chbDriver)
                    configDisableCheckbox(binding?.chbTrip)
                }
            }
        }
    }

    /**
     * The account holder is filtered out, and null entries drop too, since null?.isAccountHolder
     * is not false: [holder, A, null] becomes [A]. The emptiness check runs before filtering, so a
     * list holding only the holder still shows an empty, visible list. The adapter receives
     * whether ACL_MANAGE_EXTRA_DRIVERS is held.
     */
    private fun showDrivers(manageDrivers: ManageDrivers?) {
        if (manageDrivers != null && !manageDrivers.drivers.isNullOrEmpty()) {
            val driverLists = manageDrivers.drivers?.filter {
                it?.isAccountHolder == false
            }

            binding?.recyclerView?.let {
                it.visibility = VISIBLE
                it.layoutManager =
                    LinearLayoutManager(activity)
                it.adapter =
                    ManageDriverAdapter(driverLists, this, aclViewModel.getACLLocalList().contains(ACL.ACL_MANAGE_EXTRA_DRIVERS.value))
            }
        } else {
            binding?.recyclerView?.let {
                it.visibility = GONE
            }
        }
    }
}
