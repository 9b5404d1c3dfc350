/*
 * Shows the member's current plan details and the actions to upgrade, downgrade or cancel it.
 * Arguments fixed at creation supply the plan and the known available plans. onStart asks
 * ProfileViewModel for the profile, and the observer registered in onViewCreated passes each
 * profile to config, which fills the plan text and then settles button labels and visibility
 * through checkPlanOptimal. An upgrade result comes back through onActivityResult, which submits
 * the chosen plan id and refetches the profile on success, so config runs again. Downgrade and
 * cancel open a web page in WebViewOauth2Activity.
 */
package com.solrimex.moduleplan

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.Plan
import com.solrimex.layerentity.data.account.user.AccountPlans
import com.solrimex.layerentity.data.account.user.AvailablePlans
import com.solrimex.layerentity.data.account.user.MembershipPlan
import com.solrimex.layerentity.data.account.user.Profile
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.user.account.AccountPlanViewModel
import com.solrimex.layerviewmodel.user.account.ProfileViewModel
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity
import com.solrimex.modulebase.segment.ISegmentHandler
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.moduleplan.databinding.FragmentChangePlanBinding
import com.solrimex.moduleplan.event.OnSelectedPlanChangeEvent
import com.solrimex.moduleplan.upgrade.UpgradePlanActivity

class ChangePlanFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?., so a
     * callback arriving without a view does nothing.
     */
    private var binding : FragmentChangePlanBinding? = null
    /**
     * Stays Plan.NULL when the argument is missing; its name, isOptimal flag and identity feed
     * configPlanText, checkPlanOptimal and the upgrade screen.
     */
    private var selectedPlan: Plan = Plan.NULL
    private var isExistingBooking = false
    /**
     * Null means no list was passed, and checkPlanOptimal then decides upgrade visibility from the
     * holder and optimal checks alone.
     */
    private var myAccountAvailablePlans: AccountPlans? = null

    private val accountPlanViewModel by lazy {
        viewModelFactory.create(AccountPlanViewModel::class.java)
    }
    private val profileViewModel by lazy {
        viewModelFactory.create(ProfileViewModel::class.java)
    }
    private val aclViewModel by lazy {
        viewModelFactory.create(ACLViewModel::class.java)
    }


    companion object {
        /**
         * Arguments go in a Bundle, so a fragment the system recreates reads the same plan and
         * available plans back in onCreate.
         */
        fun newInstance(
            planDetail: Plan,
            isExistingBooking: Boolean,
            myPlans: AccountPlans?
        ): ChangePlanFragment {
            val fragment = ChangePlanFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("PLAN_DETAIL", planDetail)
                putBoolean("IS_EXISTING_BOOKING", isExistingBooking)
                putParcelable("MY_PLANS", myPlans)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults remain: Plan.NULL, false and null.
        arguments?.let {
            selectedPlan = it.getParcelable("PLAN_DETAIL") ?: Plan.NULL
            isExistingBooking = it.getBoolean("IS_EXISTING_BOOKING")
            myAccountAvailablePlans = it.getParcelable("MY_PLANS")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChangePlanBinding.inflate(inflater, container, false)
        return binding?.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view tree alive.
        binding = null
    }

    /**
     * Each start refetches the profile; its observer and the error observers are registered once
     * per view, in onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        getProfile()
    }
    
    /**
     * Both error streams stop the spinner, but a message is shown only when userMessage is
     * non-empty.
     */
    private fun errorHandle(){
        accountPlanViewModel.errorMessage.observe(viewLifecycleOwner, {
            binding?.progressBar?.visibility = View.GONE
            if(it.userMessage.isNotEmpty()){
                popMessage(it.userMessage)
            }
        })
        profileViewModel.errorMessage.observe(viewLifecycleOwner, {
            binding?.progressBar?.visibility = View.GONE
            if(it.userMessage.isNotEmpty()){
                popMessage(it.userMessage)
            }
        })
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts hidden; getProfile from onStart, which runs after this, shows it again.
        binding?.progressBar?.visibility = View.GONE
        // The observer is bound to viewLifecycleOwner, so it is removed with the view. A null
        // profile only hides the spinner.
        profileViewModel.currentProfileObserver.observe(viewLifecycleOwner, {
            binding?.progressBar?.visibility = View.GONE
            it?.let { it1 -> config(it1) }
        })
        errorHandle()
        initListener()
        val segmentHandler: ISegmentHandler = SegmentEventHandler()
        segmentHandler.sendScreenEvent(requireContext(), SegmentScreenParam.PARAM_ACCOUNT_PLAN.key)
        // ACL visibility is applied once per view. Later, checkPlanOptimal can hide card2 but
        // never shows it again, so an ACL hide always holds.
        binding?.planName?.visibility =
            if (aclViewModel.aclLocalList.contains(ACL.ACL_VIEW_PLAN_DETAILS.value)) View.VISIBLE else View.GONE
        binding?.card1?.visibility =
            if (aclViewModel.aclLocalList.contains(ACL.ACL_VIEW_PLAN_DETAILS.value)) View.VISIBLE else View.GONE
        binding?.card2?.visibility =
            if (aclViewModel.aclLocalList.contains(ACL.ACL_CHANGE_PLAN.value)) View.VISIBLE else View.GONE
        binding?.btnCancelMembership?.visibility =
            if (aclViewModel.aclLocalList.contains(ACL.ACL_CANCEL_PLAN.value)) View.VISIBLE else View.GONE
    }

    private fun initListener() {
        // Passing this fragment lets the chosen plan return through onActivityResult.
        binding?.txtUpgrade?.setOnClickListener {
            UpgradePlanActivity.startActivity(
                activity as Activity,
                this@ChangePlanFragment,
                selectedPlan
            )
        }
        // Downgrade and cancel open the same page and pass the button's current text, so a label
        // set by config, such as the cancel-request wording, goes along with it.
        binding?.txtDowngrade?.setOnClickListener {
            val url = "https://app.carshare.example/bookings/my-account/cancel-membership-mobile"
            WebViewOauth2Activity.startActivity(
                activity as Activity,
                this@ChangePlanFragment, url, false, binding?.txtDowngrade?.text.toString()
            )
        }
        binding?.btnCancelMembership?.setOnClickListener {
            val url = "https://app.carshare.example/bookings/my-account/cancel-membership-mobile"
            WebViewOauth2Activity.startActivity(
                activity as Activity,
                this@ChangePlanFragment, url, false, binding?.btnCancelMembership?.text.toString()
            )
        }
        binding?.btnCopy?.setOnClickListener {
            setClipboard(requireContext(), binding?.txtCouponCodeLink?.text.toString())
        }
    }

    private fun getProfile() {
        binding?.progressBar?.visibility = View.VISIBLE
        profileViewModel.getProfile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 11 with RESULT_OK is handled; any other result is ignored.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            binding?.progressBar?.visibility = View.VISIBLE
            val plan = data?.getParcelableExtra<AvailablePlans>("ACTIVITY_RESULT")
            // Without a plan id in the result, nothing is submitted.
            val planId = plan?.id ?: return
            binding?.progressBar?.visibility = View.VISIBLE
            // A new LiveData is observed for each result. On a true result the event is posted
            // before the profile refetch, which reruns config with the new data; any other outcome
            // shows the generic update error.
            accountPlanViewModel.updateAccountPlans(planId).observe(viewLifecycleOwner, {
                binding?.progressBar?.visibility = View.GONE
                if (it?.result == true) {
                    postEvent(OnSelectedPlanChangeEvent(planId))
                    getProfile()
                } else {
                    popMessage(getString(R.string.update_plan_error))
                }
            })
        }
    }

    /**
     * The order of steps matters: role-based labels first, then the downgrade link, then the
     * exit-action override, then checkPlanOptimal, and last the description override. For example,
     * a non-holder whose action is "extra_driver_exit" first gets the close-extra-driver label,
     * and that label is then replaced by the cancel-exit-request text.
     */
    private fun config(profile: Profile) {
        logger.debug("inner $selectedPlan")
        // A missing accountInfo or holder flag counts as not an account holder.
        val isAccountManager = profile.accountInfo?.accountHolder ?: false
        val isDowngradeAvailable = profile.isDowngradeAvailable ?: false
        configPlanText(profile.membershipPlan)
        if (isAccountManager) {
            binding?.btnCancelMembership?.text = resources.getString(R.string.text_cancel_membership)
            binding?.txtChangePlanDesc?.text = resources.getString(R.string.text_change_plan_desc)
        } else {
            binding?.btnCancelMembership?.text =
                resources.getString(R.string.close_extra_driver_account)
            binding?.txtChangePlanDesc?.text =
                resources.getString(R.string.text_change_plan_desc_driver)
        }

        if (isDowngradeAvailable) {
            binding?.txtDowngrade?.visibility = View.VISIBLE
            val action = profile.scheduledExitAction
            if (action != null) {
                // A downgrade action is relabelled only while the downgrade link is available;
                // otherwise the link stays hidden.
                if (action.contains("downgrade")) {
                    binding?.txtDowngrade?.text =
                        resources.getString(R.string.text_cancel_downgrade_request)
                }
            }
        } else {
            binding?.txtDowngrade?.visibility = View.GONE
        }

        // orEmpty lets the contains checks run when no action is scheduled; an empty action
        // matches neither check.
        val action = profile.scheduledExitAction.orEmpty()

        if (action.contains("extra_driver_exit") ||
            action.contains("exit")
        ) {
            binding?.btnCancelMembership?.text =
                resources.getString(R.string.text_cancel_exit_request)
        }

        checkPlanOptimal(isAccountManager)
        // Runs after checkPlanOptimal, so the final upgrade visibility decides, and it overrides
        // any description set above.
        if (binding?.txtUpgrade?.visibility != View.VISIBLE){
            binding?.txtChangePlanDesc?.text = getString(R.string.text_upgrade_plan_desc)
        }
    }

    private fun setClipboard(context: Context, text: String) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }

    private fun configPlanText(membershipPlan: MembershipPlan?) {

        // Colours only the first two characters (end index 2 is exclusive) when the name has at
        // least three. For example, "Gold" gets "Go" coloured, while a two-character name is set
        // plain.
        val spannable = SpannableString(selectedPlan.name.toString())
        val length: Int = spannable.length
        if (length >= 3) {
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                ), 0, 2, 0
            )
            binding?.planName?.text = spannable
        } else {
            binding?.planName?.text = selectedPlan.name
        }
        binding?.bookingFormData?.text = membershipPlan?.bookingFeeText
        binding?.membershipFeesData?.text = membershipPlan?.membershipFeeText
        // The next charge date falls back to "N/A", but a missing fee text is passed through as
        // null.
        binding?.nextChargeDateData?.text = membershipPlan?.nextChargeDate ?: "N/A"
    }

    /**
     * First, non-holders and optimal plans lose the upgrade link. When a plan list was passed, its
     * size then overrides that rule: two plans make the link visible even for a non-holder, and an
     * empty or null list hides it. With the link settled, both links visible restores the general
     * description, and neither visible hides card2. Without a list, card2 is left untouched.
     */
    private fun checkPlanOptimal(isAccountHolder: Boolean) {

        if (!isAccountHolder || selectedPlan.isOptimal == true) {
            binding?.txtUpgrade?.visibility = View.GONE
        }

        if (myAccountAvailablePlans != null) {
            if (myAccountAvailablePlans?.availablePlans?.size ?: 0 > 0) {
                binding?.txtUpgrade?.visibility = View.VISIBLE
            } else {
                binding?.txtUpgrade?.visibility = View.GONE
            }

            if (binding?.txtUpgrade?.visibility == View.VISIBLE && binding?.txtDowngrade?.visibility == View.VISIBLE) {
                binding?.txtChangePlanDesc?.text = resources.getString(R.string.text_change_plan_desc)
            }
            if(!(binding?.txtUpgrade?.visibility == View.VISIBLE || binding?.txtDowngrade?.visibility == View.VISIBLE)){
                binding?.card2?.visibility = View.GONE
            }
        }
    }
    
}
