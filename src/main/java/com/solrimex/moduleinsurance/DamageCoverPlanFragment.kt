/*
 * Shows the damage cover plans for one member and lets an account holder lock or unlock damage
 * cover and pick plans per driver. newInstance fills the plain fields before the fragment is
 * attached. onStart then requests the profile, the lock setting and the driver licence info.
 * onViewCreated, which runs only when an insurance id was given, loads the full plan catalogue and
 * the member's own plan list, and wires the clicks. Profile and catalogue responses both feed
 * setDriverList, which splits the drivers into two adapters and marks their plan flags. Radio
 * changes post OnSelectedInsuranceChangeEvent, and driver row clicks send plan changes through the
 * damage view model.
 */
package com.solrimex.moduleinsurance

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.Insurance
import com.solrimex.layerentity.data.Insurance.ExcessType
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.data.account.user.Drivers
import com.solrimex.layerentity.data.account.user.Profile
import com.solrimex.layereventbus.handler.event.loading.StartLoadingEvent
import com.solrimex.layereventbus.handler.event.loading.StopLoadingEvent
import com.solrimex.layernetwork.driverlicense.DriverLicenseInfoResponse
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.damage.DamageManagementViewModel
import com.solrimex.layerviewmodel.driverlicense.DriverLicenseViewModel
import com.solrimex.layerviewmodel.insurance.InsuranceViewModel
import com.solrimex.layerviewmodel.user.account.ProfileViewModel
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.segment.ISegmentHandler
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulebase.util.string.toHtml
import com.solrimex.moduleinsurance.databinding.FragmentDamageCoverPlanBinding
import com.solrimex.moduleinsurance.event.OnDriverLicenseUploadStep1Event
import com.solrimex.moduleinsurance.event.OnOpenDamageCoverLinkEvent
import com.solrimex.moduleinsurance.event.OnSelectedInsuranceChangeEvent

/**
 * Implements MemberAdapter.Callback so that rows in both driver lists report clicks back to
 * onItemClicked.
 */
class DamageCoverPlanFragment : BaseFragment(), MemberAdapter.Callback {
    /**
     * The plan chosen from the member's list by configInsurance, replaced on radio changes and
     * sent in OnSelectedInsuranceChangeEvent.
     */
    private var selectedInsurance: Insurance? = null
    /**
     * Set only between onCreateView and onDestroyView. Every access goes through ?. so that
     * callbacks arriving after the view is gone change nothing.
     */
    private var binding: FragmentDamageCoverPlanBinding? = null
    /**
     * Each view model is created through the factory on first use, not when the fragment is built.
     */
    private val insuranceViewModel by lazy {
        getViewModelFactory().create(InsuranceViewModel::class.java)
    }
    private val profileViewModel by lazy {
        getViewModelFactory().create(ProfileViewModel::class.java)
    }
    private val damageViewModel by lazy {
        getViewModelFactory().create(DamageManagementViewModel::class.java)
    }
    private val aclViewModel by lazy {
        getViewModelFactory().create(ACLViewModel::class.java)
    }
    private val driverLicenseViewModel: DriverLicenseViewModel by lazy {
        getViewModelFactory().create(DriverLicenseViewModel::class.java)
    }
    /**
     * insuranceList holds the member's plans from getDamageCoverList. allInsuranceList is the full
     * catalogue that getPlanName searches to turn a damage cover id into an excess type.
     */
    private var insuranceList = listOf<Insurance>()
    private var allInsuranceList = listOf<Insurance>()
    /**
     * Both driver lists are rebuilt from the profile on every setDriverList call, split on the
     * isAccountHolder flag.
     */
    private var exDriverList = listOf<Drivers?>()
    private var accountOwnerList = listOf<Drivers?>()
    /**
     * When this stays null, onViewCreated returns early and no data is loaded or click wired.
     */
    private var insuranceId: Int? = null
    private var booking: VehicleBooking? = null
    /**
     * Null is replaced by an empty string wherever this is sent to the damage view model.
     */
    internal var memberId: String? = ""
    private var isExistingBooking = false
    private var isAccountHolder = false
    private var isFromCostBreak = false
    private var profileData: Profile? = null
    /**
     * Flips on every header tap, so odd taps collapse the plan section and even taps expand it.
     */
    private var isHeaderDesc = false
    private var driverLicenseInfoResponse: DriverLicenseInfoResponse? = null

    private fun getProfile() {
        profileViewModel.getProfile()
        // A new observer is registered on every onStart. The last profile received is kept for the
        // driver lists and the lock logic; the lists are built here too, in case the insurances came first.
        profileViewModel.currentProfileObserver.observe(viewLifecycleOwner, { profile ->
            profileData = profile
            binding?.txvAccountHolderName?.text =
                getString(R.string.string_contact_main_account_desc, profile.accountInfo?.accountName)
            setDriverList()
        })
    }

    /**
     * StartLoadingEvent is paired with the StopLoadingEvent posted by the lock setting and damage
     * cover list observers and by onDestroyView.
     */
    override fun onStart() {
        super.onStart()
        postEvent(StartLoadingEvent())
        getProfile()
        getDamageCoverSetting()
        getDriverLicenseInfo()
    }

    private fun getDriverLicenseInfo() {
        // Observed with the fragment itself as owner rather than viewLifecycleOwner; the binding?.
        // calls cover emissions that arrive without a view.
        driverLicenseViewModel.getDriverLicenseInfo().observe(this, { res ->
            driverLicenseInfoResponse = res
            // The update group is hidden when the ACL list lacks the licence update permission or
            // eligibility is not true. For example, a missing permission hides it even for an
            // eligible driver. When the request or eligibility is null, the visibility set in
            // onViewCreated stays.
            res?.driverLicenceHolder?.driverLicenceUpdateRequest?.let {
                it.eligibility?.let { eligibility ->
                    binding?.groupUpdateLicense?.visibility =
                            if (!aclViewModel.getACLLocalList()
                                            .contains(ACL.ACL_REQUEST_DRIVER_LICENCE_UPDATE.value)
                                    || eligibility.isEligible != true) GONE else VISIBLE
                }

            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is not attached to the container; the framework adds the returned root
        // itself.
        binding = FragmentDamageCoverPlanBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Ends a loading state begun in onStart even when no response has arrived before the view
        // goes away.
        postEvent(StopLoadingEvent())
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (insuranceId == null) return
        getAllInsurance()
        configInsurance()
        handleError()

        // The driver view is for members who are not the account holder; onViewCreated,
        // setupAccountHolder and configInsurance then adjust the other sections from the same two
        // flags.
        binding?.driverView?.visibility =  if (!isAccountHolder) VISIBLE else GONE
        binding?.initDamageView?.also { initDamageView ->
            initDamageView.root.visibility = if (!isFromCostBreak) VISIBLE else GONE
            // For an account holder outside the cost breakdown, the extra driver and manage views
            // show. From the cost breakdown, or for another member, both are hidden.
            initDamageView.viewExtraDriver.visibility = if (isFromCostBreak || !isAccountHolder) GONE else VISIBLE
            initDamageView.viewManageDamageCover.root.visibility = if (isFromCostBreak || !isAccountHolder) GONE else VISIBLE
            // Shown here unless opened from the cost breakdown; the licence info observer may hide
            // it again later.
            binding?.groupUpdateLicense?.visibility = if (isFromCostBreak) GONE else VISIBLE
            if (isFromCostBreak || !isAccountHolder) {
                binding?.layoutNonLearner?.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_border_light_grey_1dp, null)
            }
            // The arrow icon is picked from the old flag before it flips. On the first tap (flag
            // false) the arrow points down, the description and plan group go GONE, and the flag
            // becomes true. The second tap shows both again with the arrow up.
            initDamageView.headerView.setOnClickListener {
                if (!isHeaderDesc) {
                    initDamageView.ivArrow.setImageResource(R.drawable.ic_arrow_drop_down)
                } else {
                    initDamageView.ivArrow.setImageResource(R.drawable.ic_arrow_drop_up)
                }
                initDamageView.tvWhatDamageCoverDesc.visibility = if (isHeaderDesc) VISIBLE else GONE
                initDamageView.groupDamagePlan.visibility = if (!isHeaderDesc) GONE else VISIBLE
                isHeaderDesc = !isHeaderDesc

            }
        }

        // Passes the last licence response received, which is null if none has arrived yet.
        binding?.btnUpdateDriverLicense?.setOnClickListener {
            postEvent(OnDriverLicenseUploadStep1Event(driverLicenseInfoResponse))
        }

        setupAccountHolder()
        // A screen event is sent every time the view is created, not once per fragment.
        val segmentHandler: ISegmentHandler = SegmentEventHandler()
        segmentHandler.sendScreenEvent(requireContext(), SegmentScreenParam.PARAM_ACCOUNT_DAMAGE_COVER.key)
    }

    private fun setupAccountHolder() {
        // Only an account holder outside the cost breakdown gets the lock switch, the extra driver
        // section and the help link.
        if (isAccountHolder && !isFromCostBreak) {
            binding?.titleInsurance?.visibility = GONE
            binding?.initDamageView?.also { initDamageView ->
                initDamageView.viewManageExtraDriverDamageCover.root.visibility = VISIBLE
                // Hidden at first; setDriverList shows it again once the profile has extra
                // drivers.
                initDamageView.viewManageDamageCover.groupLockUnlockSwitch.visibility = GONE
                // A switch has already toggled when its click listener runs. Without the manage
                // permission, the toggle is reverted by forcing it back to unchecked.
                initDamageView.viewManageDamageCover.swLockDamageCover.setOnClickListener {
                    if (aclViewModel.getACLLocalList().contains(ACL.ACL_MANAGE_DAMAGE_COVER.value)) {
                        manageLockSwitch()
                    } else {
                        popMessage(getString(R.string.lbl_damage_cover_dont_have_access))
                        initDamageView.viewManageDamageCover.swLockDamageCover.isChecked = false
                    }
                }
                // Tapping the label does not toggle the switch, so it is toggled by hand before
                // the same lock or unlock path runs. Without permission the switch is left as it
                // was.
                initDamageView.viewManageDamageCover.tvLockSwitchText.setOnClickListener {
                    if (aclViewModel.getACLLocalList().contains(ACL.ACL_MANAGE_DAMAGE_COVER.value)) {
                        initDamageView.viewManageDamageCover.swLockDamageCover.isChecked =
                            !initDamageView.viewManageDamageCover.swLockDamageCover.isChecked
                        manageLockSwitch()
                    } else {
                        popMessage(getString(R.string.lbl_damage_cover_dont_have_access))
                    }
                }
                initDamageView.tvLearnMoreAboutOption.setOnClickListener {
                    postEvent(OnOpenDamageCoverLinkEvent("https://help.example/en/articles/damage-cover"))
                }
            }
        }
    }

    /**
     * Reads the switch after it has toggled. Checked means the user wants to lock, so a dialog
     * asks first and nothing is sent until it confirms. Closing the dialog unchecks the switch
     * again.
     */
    private fun manageLockSwitch() {
        binding?.initDamageView?.also { initDamageView ->
            if (initDamageView.viewManageDamageCover.swLockDamageCover.isChecked) {
                LockDamageCoverDialog(
                    object : OnChangeListener {
                        override fun onChangeEvent() {
                            initDamageView.viewManageDamageCover.tvManageDamageCoverDesc.text =
                                    getString(R.string.string_lock_manage_damage_desc)
                            initDamageView.viewManageExtraDriverDamageCover.root.visibility = GONE
                            setDamageLockUnlock(memberId ?: "", "lock")
                        }

                        override fun onCloseEvent() {
                            initDamageView.viewManageDamageCover.swLockDamageCover.isChecked = false
                        }

                    }).also {
                    it.show(requireActivity().supportFragmentManager, "cancel reason dialog")
                }
            } else {
                initDamageView.viewManageDamageCover.tvManageDamageCoverDesc.text =
                        getString(R.string.string_unlock_manage_damage_desc)
                // Unlocking shows the extra driver section and the switch group only when the
                // profile lists more than one driver. With one driver, for example, both stay
                // hidden.
                initDamageView.viewManageExtraDriverDamageCover.root.visibility = if ((profileData?.manageDrivers?.drivers?.size
                                ?: 0) > 1
                ) VISIBLE else GONE
                initDamageView.viewManageDamageCover.groupLockUnlockSwitch.visibility = if ((profileData?.manageDrivers?.drivers?.size
                                ?: 0) > 1
                ) VISIBLE else GONE
                setDamageLockUnlock(memberId ?: "", "unlock")
                // After unlocking, each non-learner extra driver takes the plan flags of the first
                // account owner; learners keep their own. For example, an owner with isReduced
                // true and isStandard false passes those values to each such driver. The adapter
                // is then refreshed to show the change.
                exDriverList.forEach { driver ->
                    if (driver != null && driver.isAccountHolder == false && !driver.isLearner) {
                        driver.isReduced = accountOwnerList[0]?.isReduced ?: false
                        driver.isStandard = accountOwnerList[0]?.isStandard ?: false
                    }
                }
                initDamageView.viewManageExtraDriverDamageCover.rvExtraDriverList.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The catalogue is stored before the loop, so every setDriverList call in the loop already
     * sees all plans when it resolves driver flags. The adapters are rebuilt once per catalogue
     * item.
     */
    private fun getAllInsurance() {
        insuranceViewModel.getAllInsurance()
        insuranceViewModel.insurances.observe(viewLifecycleOwner, { response ->
            response?.let {
                allInsuranceList = it
                it.forEach { item ->
                    val standardSubText = "${item.standardAccessDesc} \n${item.premiumAccessDesc}"
                    val description = item.description ?: ""
                    binding?.initDamageView?.apply {
                        // Excess types are compared with the enum names as strings; items of any
                        // other type leave the labels untouched.
                        if (item.excessType == ExcessType.Standard.name) {
                            tvStandard.text = "<b>${getString(R.string.standard)}</b> $description".toHtml()
                            tvStandardSubtext.text = standardSubText
                        } else if (item.excessType == ExcessType.Reduced.name) {
                            tvReduced.text = "<b>${getString(R.string.reduced)}</b> $description".toHtml()
                            tvReducedSubtext.text = standardSubText
                        } else if (item.excessType == ExcessType.Learner.name) {
                            tvLearner.text =
                                "<b>${getString(R.string.learner)}</b> ${description.replace("Learner's :", "")}".toHtml()
                            tvLearnerSubtext.text = standardSubText
                        }
                    }
                    setDriverList()

                }
            }
        })
    }

    private fun setDriverList() {
        // Does nothing until profileData has arrived; both the profile and the insurance observers
        // call it, so the lists appear whichever answers first.
        profileData?.manageDrivers?.drivers?.also { list ->
            binding?.initDamageView?.viewManageDamageCover?.rvAccountOwnerList?.also { rv ->
                rv.visibility = View.VISIBLE
                rv.layoutManager = LinearLayoutManager(activity)
                // Owners go to the lock section list, and everyone else to the extra driver list
                // below.
                accountOwnerList = list.filter { it?.isAccountHolder == true }.toMutableList()
                setPlanSelection(accountOwnerList)
                rv.adapter = MemberAdapter(
                    accountOwnerList,
                    this,
                    aclViewModel.getACLLocalList()
                )
            }
            binding?.initDamageView?.viewManageExtraDriverDamageCover?.rvExtraDriverList?.also { rv ->
                rv.visibility = View.VISIBLE
                rv.layoutManager = LinearLayoutManager(activity)
                exDriverList = list.filter { it?.isAccountHolder == false }.toMutableList()
                setPlanSelection(exDriverList)
                binding?.initDamageView?.viewManageExtraDriverDamageCover?.root?.visibility =
                    if (exDriverList.isEmpty()) GONE else VISIBLE
                binding?.initDamageView?.viewManageDamageCover?.groupLockUnlockSwitch?.visibility =
                        if (exDriverList.isEmpty()) GONE else VISIBLE
                rv.adapter = MemberAdapter(
                    exDriverList,
                    this,
                    aclViewModel.getACLLocalList()
                )
            }
        }
    }

    /**
     * Only ever sets flags to true and never clears one. A null damageCoverId is looked up as 0,
     * and an id missing from the catalogue gives an empty name that matches no branch.
     */
    private fun setPlanSelection(list: List<Drivers?>) {
        list.forEach { driver ->
            val type: String = getPlanName(driver?.damageCoverId ?: 0)
            when (type) {
                ExcessType.Standard.name -> {
                    driver?.isStandard = true
                }
                ExcessType.Reduced.name -> {
                    driver?.isReduced = true
                }
                ExcessType.Learner.name -> {
                    driver?.isLearner = true
                }
            }

        }
    }

    /**
     * Linear search through the catalogue; the first plan with a matching id wins, and a null
     * excess type gives an empty string.
     */
    private fun getPlanName(damage_cover_id: Int): String {
        allInsuranceList.forEach { item -> if (item.id == damage_cover_id) return item.excessType ?: "" }
        return ""
    }

    private fun configInsurance() {
        // The isAdded check skips updates once the fragment is detached; the StopLoadingEvent
        // below is still posted.
        damageViewModel.getDamageCoverList(memberId ?: "").observe(viewLifecycleOwner, { response ->
            if (isAdded) {
                response?.let {
                    insuranceList = it
                    // Picks the plan whose id equals insuranceId; with several matches the last
                    // one wins because the loop does not stop. With no match it falls back to the
                    // first plan. For example, id 7 against plans 3 and 5 selects plan 3.
                    it.forEach { insurance ->
                        if (insuranceId == insurance.getId()) {
                            selectedInsurance = insurance
                        }
                    }
                    if (selectedInsurance == null && insuranceList.isNotEmpty()) {
                        selectedInsurance = insuranceList[0]
                    }
                    // A learner plan replaces every other section with the learner layout.
                    // Otherwise the radios appear only for non-account-holders or from the cost
                    // breakdown; an account holder elsewhere gets nothing more here.
                    if (selectedInsurance?.getExcessType() == ExcessType.Learner.name) {
                        binding?.layoutLearner?.visibility = View.VISIBLE
                        binding?.initDamageView?.viewExtraDriver?.visibility = GONE
                        binding?.initDamageView?.viewManageDamageCover?.root?.visibility = GONE
                        binding?.titleInsurance?.visibility = VISIBLE
                        binding?.driverView?.visibility = GONE
                        binding?.txtDamageCoverLibility?.text =
                                "<b>${getString(R.string.learner)}</b> ${selectedInsurance?.getDescription()}".toHtml()
                        binding?.txtStandardVehicles?.text = selectedInsurance?.getStandardAccessDesc()
                        binding?.txtPremiumVehicles?.text = selectedInsurance?.getPremiumAccessDesc()
                    } else if (!isAccountHolder || isFromCostBreak) {
                        binding?.layoutNonLearner?.visibility = View.VISIBLE
                        for (item in insuranceList) {
                            val standardSubText =
                                "${item.getStandardAccessDesc()} \n${item.getPremiumAccessDesc()}"
                            val description = item.getDescription() ?: ""
                            if (item.getExcessType() == ExcessType.Standard.name) {
                                binding?.radioStandard?.text =
                                    "<b>${getString(R.string.standard_liability)}</b> $description".toHtml()
                                binding?.radioStandardSubText?.text = standardSubText
                                setPlanSelected(item)
                            }
                            if (item.getExcessType() == ExcessType.Reduced.name) {
                                binding?.radioReduced?.text =
                                    "<b>${getString(R.string.reduced_liability)}</b> $description".toHtml()
                                binding?.radioReducedSubText?.text = standardSubText
                                setPlanSelected(item)
                            }
                        }
                        // The change listener is attached after setPlanSelected has checked the
                        // current plan, so that initial check posts no selection event.
                        onRadioButtonClicked()
                    }
                }
            }
            // Posted on every emission, including null responses and emissions after detach.
            postEvent(StopLoadingEvent())
        })
    }

    private fun setPlanSelected(item: Insurance) {
        // A plan flagged as current checks its radio. The greying below runs for each item, so
        // both radios end up styled the same whatever order the plans arrive in.
        item.getCurrentPlan()?.also {
            if (it && item.getExcessType() == ExcessType.Standard.name) {
                binding?.layoutNonLearner?.check(R.id.radio_standard)
            } else if (it && item.getExcessType() == ExcessType.Reduced.name) {
                binding?.layoutNonLearner?.check(R.id.radio_reduced)
            }
        }
        configUncheckedDamageCoverView(binding?.radioReduced, binding?.radioReducedSubText)
        configUncheckedDamageCoverView(binding?.radioStandard, binding?.radioStandardSubText)
    }

    private fun handleError() {
        // Errors from the insurance, damage and profile view models all surface the same way, as a
        // popup with the user message; licence and ACL errors are not observed here.
        insuranceViewModel.errorMessage.observe(viewLifecycleOwner, { errMsg ->
            popMessage(errMsg.userMessage)
        })
        damageViewModel.errorMessage.observe(viewLifecycleOwner, { errMsg ->
            popMessage(errMsg.userMessage)
        })

        profileViewModel.errorMessage.observe(viewLifecycleOwner, { errMsg ->
            popMessage(errMsg.userMessage)
        })
    }

    /**
     * These setters are called only from newInstance, before the fragment is shown, and keep the
     * values in plain fields.
     */
    private fun setSelectedInsuranceId(id: Int) {
        this.insuranceId = id
    }

    private fun setMemberId(id: String?) {
        this.memberId = id
    }

    private fun setIsExistingBooking(isExistingBooking: Boolean, booking: VehicleBooking?) {
        this.isExistingBooking = isExistingBooking
        this.booking = booking
    }

    private fun setIsAccountHolder(isAccountHolder: Boolean) {
        this.isAccountHolder = isAccountHolder
    }

    private fun setIsFromCostBreak(isFromCostBreak: Boolean) {
        this.isFromCostBreak = isFromCostBreak
    }

    private fun configUncheckedDamageCoverView(radioButton: RadioButton?, radioSubText: TextView?) {
        // Non-account-holders and existing bookings cannot change the plan, so both radios are
        // disabled and greyed.
        if (!isAccountHolder || isExistingBooking) {
            radioButton?.isEnabled = false
            // The single state -state_enabled means "not enabled", so the grey tint applies only
            // while the button is disabled.
            val colorState = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled)
                ),
                intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.GGGrey)
                )
            )
            radioButton?.buttonTintList = colorState
            radioButton?.setTextColor(ContextCompat.getColor(requireContext(), R.color.GGGrey))
            radioSubText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.GGGrey))
        }

    }

    private fun onRadioButtonClicked() {
        binding?.layoutNonLearner?.setOnCheckedChangeListener { _, id ->
            if (id == R.id.radio_standard) {
                configSelectedInsurance(ExcessType.Standard.name)
            } else if (id == R.id.radio_reduced) {
                configSelectedInsurance(ExcessType.Reduced.name)
            }
        }
    }

    private fun configSelectedInsurance(excessType: String) {
        // When no plan has the chosen type, selectedInsurance becomes null and no event is posted.
        selectedInsurance = insuranceList.firstOrNull { it.getExcessType() == excessType }
        postEvent(OnSelectedInsuranceChangeEvent(selectedInsurance ?: return))
    }

    /**
     * Sends one change for each catalogue plan that matches a true flag on the driver. A driver
     * flagged both standard and reduced sends two changes, in catalogue order.
     */
    override fun onItemClicked(driver: Drivers?) {
        driver?.also { driverItem ->
            allInsuranceList.forEach { item ->
                if (item.excessType == ExcessType.Standard.name && driverItem.isStandard == true) {
                    changeDamagePlan(driverItem.public_id ?: "", item.id)
                } else if (item.excessType == ExcessType.Reduced.name && driverItem.isReduced == true) {
                    changeDamagePlan(driverItem.public_id ?: "", item.id)
                }
            }
        }
    }

    private fun changeDamagePlan(publicId: String, damageId: Int) {
        damageViewModel.changeDamagePlan(publicId, damageId)
        // A new observer is added on every change. A null result is skipped; any other result
        // shows the saved message.
        damageViewModel.damageManagementObserver
            .observe(viewLifecycleOwner, {
                it ?: return@observe
                popMessage(getString(R.string.message_account_change_is_saved_successfully))
            })
    }

    internal fun setDamageLockUnlock(memberPublicId: String, setting: String) {
        // The setting is the plain string "lock" or "unlock", as passed by manageLockSwitch.
        damageViewModel.setDamagePlanLockUnlock(memberPublicId, setting)
    }

    private fun getDamageCoverSetting() {
        // Ends loading on the first result. "lock" checks the switch and hides the extra driver
        // section, "unlock" unchecks it, and any other value changes nothing else.
        damageViewModel.getDamageCoverSetting().observe(
            viewLifecycleOwner, {
                postEvent(StopLoadingEvent())
                if (it == "lock") {
                    binding?.initDamageView?.viewManageDamageCover?.swLockDamageCover?.isChecked = true
                    binding?.initDamageView?.viewManageDamageCover?.tvManageDamageCoverDesc?.text = getString(R.string.string_lock_manage_damage_desc)
                    binding?.initDamageView?.viewManageExtraDriverDamageCover?.root?.visibility = GONE
                } else if (it == "unlock") {
                    binding?.initDamageView?.viewManageDamageCover?.swLockDamageCover?.isChecked = false
                }
            })
    }

    companion object {
        const val DAMAGE_COVER_PLAN_TAG = "DAMAGE_COVER_PLAN"

        /**
         * By default the fragment is for the account holder and is not opened from the cost
         * breakdown; memberId defaults to an empty string.
         */
        fun newInstance(
                memberId: String? = "",
                selectedInsuranceId: Int,
                isExistingBooking: Boolean,
                booking: VehicleBooking?,
                accountHolder: Boolean = true,
                isFromCostBreak: Boolean = false
        ): DamageCoverPlanFragment {
            return DamageCoverPlanFragment().apply {
                setSelectedInsuranceId(selectedInsuranceId)
                setMemberId(memberId)
                setIsExistingBooking(isExistingBooking, booking)
                setIsAccountHolder(accountHolder)
                setIsFromCostBreak(isFromCostBreak)
            }
        }
    }
}
