/*
 * Hosts the account settings screen. It picks one menu item, loads the current member and profile,
 * and swaps the matching child screen into a single container. Loading starts when getMember
 * subscribes to currentMemberObserver. Each member result calls getProfile, and each profile
 * result calls configData, which picks the child screen by selectedMenuItem. Edits arrive as event
 * bus events, and the fragment receives them only between onStart and onStop. Member updates
 * refresh the profile, and profile updates refresh the member. Both refresh observers re-run
 * configData and show a saved message. Every view model error goes to errorResponse.
 */
package com.solrimex.moduleaccount.screen.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.Plan
import com.solrimex.layerentity.data.account.user.AccountInfo
import com.solrimex.layerentity.data.account.user.AccountPlans
import com.solrimex.layerentity.data.account.user.ContactInfo
import com.solrimex.layerentity.data.account.user.Drivers
import com.solrimex.layerentity.data.account.user.Profile
import com.solrimex.layerentity.setting.SettingEnum
import com.solrimex.layereventbus.handler.event.activity.main.fragment.content.replace.MainActivityReplaceTitleEvent
import com.solrimex.layereventbus.handler.event.activity.start.account.IStartInvoiceAuthorizationEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.account.InvoiceAuthorizationEvent
import com.solrimex.layereventbus.handler.event.loading.StartLoadingEvent
import com.solrimex.layereventbus.handler.event.loading.StopLoadingEvent
import com.solrimex.layerviewmodel.damage.DamageManagementViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.plan.PlanViewModel
import com.solrimex.layerviewmodel.session.SessionViewModel
import com.solrimex.layerviewmodel.user.account.AccountPlanViewModel
import com.solrimex.layerviewmodel.user.account.ProfileViewModel
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.FragmentAccountBinding
import com.solrimex.moduleaccount.screen.settings.account.contact.ContactFragment
import com.solrimex.moduleaccount.screen.settings.account.contact.event.IOnUpdateAddressEventHandler
import com.solrimex.moduleaccount.screen.settings.account.contact.event.IOnUpdateNumberEventHandler
import com.solrimex.moduleaccount.screen.settings.account.contact.event.OnUpdateAddressEventHandler
import com.solrimex.moduleaccount.screen.settings.account.contact.event.OnUpdateNumberEventHandler
import com.solrimex.moduleaccount.screen.settings.account.driver.ManageDriverFragment
import com.solrimex.moduleaccount.screen.settings.account.driver.event.IOnRemoveDriverEventHandler
import com.solrimex.moduleaccount.screen.settings.account.driver.event.OnRemoveDriverEventHandler
import com.solrimex.moduleaccount.screen.settings.account.fuel.FuelReimbursementStep1Fragment
import com.solrimex.moduleaccount.screen.settings.account.fuel.event.IOpenFuelRequestEventHandler
import com.solrimex.moduleaccount.screen.settings.account.fuel.event.OnOpenFuelRequestEvent
import com.solrimex.moduleaccount.screen.settings.account.profile.ProfileFragment
import com.solrimex.moduleaccount.screen.settings.account.profile.event.IOnExtraDriverCanBookEventHandler
import com.solrimex.moduleaccount.screen.settings.account.profile.event.IOnTripCommentMandatoryEventHandler
import com.solrimex.moduleaccount.screen.settings.account.profile.event.OnExtraDriverCanBookEventHandler
import com.solrimex.moduleaccount.screen.settings.account.profile.event.OnTripCommentMandatoryEventHandler
import com.solrimex.moduleaccount.screen.settings.account.smartcard.SmartCardFragment
import com.solrimex.moduleaccount.settings.event.IOnSettingChangeEventHandler
import com.solrimex.moduleaccount.settings.event.SettingChangeEvent
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.base.WebFragment
import com.solrimex.modulebase.base.oauth2.IOnOauth2ResultEventHandler
import com.solrimex.modulebase.base.oauth2.OnOauth2ResultEventHandler
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.moduleinsurance.DamageCoverPlanFragment
import com.solrimex.moduleinsurance.DriverLicenseUpdateStep1Fragment
import com.solrimex.moduleinsurance.DriverLicenseUpdateStep2Fragment
import com.solrimex.moduleinsurance.event.IOnDriverLicenseUploadEventHandler
import com.solrimex.moduleinsurance.event.IOnOpenDamageCoverEventHandler
import com.solrimex.moduleinsurance.event.IOnOpenDamageCoverLinkEventHandler
import com.solrimex.moduleinsurance.event.IOnSelectedInsuranceChangeEventHandler
import com.solrimex.moduleinsurance.event.OnDriverLicenseUploadStep1Event
import com.solrimex.moduleinsurance.event.OnDriverLicenseUploadStep2Event
import com.solrimex.moduleinsurance.event.OnOpenDamageCoverEvent
import com.solrimex.moduleinsurance.event.OnOpenDamageCoverLinkEvent
import com.solrimex.moduleinsurance.event.OnSelectedInsuranceChangeEvent
import com.solrimex.moduleinvoicereport.InvoiceReportFragment
import com.solrimex.moduleplan.ChangePlanFragment
import com.solrimex.moduleplan.event.IOnSelectedPlanChangeEventHandler
import com.solrimex.moduleplan.event.OnSelectedPlanChangeEvent

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountSettingsFragment : BaseFragment(),
    IOnSettingChangeEventHandler,
    IOnSelectedPlanChangeEventHandler,
    IOnSelectedInsuranceChangeEventHandler,
    IStartInvoiceAuthorizationEventHandler,
    IOnRemoveDriverEventHandler,
    IOnUpdateNumberEventHandler,
    IOnUpdateAddressEventHandler,
    IOnExtraDriverCanBookEventHandler,
    IOnTripCommentMandatoryEventHandler,
    IOnOauth2ResultEventHandler,
    IOnOpenDamageCoverLinkEventHandler,
    IOpenFuelRequestEventHandler,
    IOnDriverLicenseUploadEventHandler,
    IOnOpenDamageCoverEventHandler {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view lifecycle;
     * the binding getter returns it as nullable.
     */
    private var _binding: FragmentAccountBinding? = null
    private val binding get() = _binding

    /**
     * Set to true when an InvoiceAuthorizationEvent arrives; nothing shown here reads it back.
     */
    private var permissionDenial: Boolean = false

    /**
     * Index of the AccountMenu entry this instance shows. Every replace helper compares it against
     * one ordinal and does nothing on a mismatch.
     */
    private var selectedMenuItem: Int? = null

    /**
     * Latest member known to the screen. Event handlers build changed copies from it and store
     * them back. It starts as Member.ANONYMOUS until getMember delivers the real one.
     */
    private var member: Member? = Member.ANONYMOUS

    /**
     * Each view model comes from viewModelFactory on first use. That happens in onViewCreated
     * (errorHandle and getSelectedDefaultScreen) or in a later call.
     */
    private val memberViewModel by lazy {
        viewModelFactory.create(MemberViewModel::class.java)
    }

    private val planViewModel by lazy {
        viewModelFactory.create(PlanViewModel::class.java)
    }

    private val accountPlanViewModel by lazy {
        viewModelFactory.create(AccountPlanViewModel::class.java)
    }

    private val profileViewModel by lazy {
        viewModelFactory.create(ProfileViewModel::class.java)
    }

    private val damageViewModel by lazy {
        viewModelFactory.create(DamageManagementViewModel::class.java)
    }

    private val sessionViewModel by lazy {
        viewModelFactory.create(SessionViewModel::class.java)
    }

    /**
     * Latest profile from any of the three profile observers. configData does nothing while this
     * is null, so no child screen except the smart card appears before the profile loads.
     */
    private var profile : Profile? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt returns 0 when the key is missing. With no arguments at all, selectedMenuItem
        // stays null.
        arguments?.apply { selectedMenuItem = getInt(SELECTED_MENU_ITEM) }

        // May replace a null or 0 menu item with an ACL-based default. The title event is posted
        // only when the result is non-null. With null arguments and no matching ACL entry, no
        // title is posted.
        getSelectedDefaultScreen()?.let {
            postEvent(MainActivityReplaceTitleEvent(selectedMenuItem ?: 0))
        }
        // Observers and error routing are attached before getMember starts the first request, so
        // its results and errors reach them.
        configObservers()
        errorHandle()
        getMember()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSettingChanged(event: SettingChangeEvent?) {
        // Returns without changes when member is null. Otherwise it copies the current member into
        // a builder.
        val updatedMember = Member.Builder(member ?: return)
        // Only the SMS confirmations setting changes a field. Any other setting id still sends an
        // unchanged copy through updateMember.
        if (event?.item?.id == SettingEnum.SMS_CONFIRMATIONS) {
            updatedMember.smsConfirm(event.item.isChecked)
        }

        // The updated member is stored locally right after the update request. Later handlers
        // therefore build on it before the server result comes back through updateMemberObserver.
        val builtMember = updatedMember.build()
        updateMember(builtMember)
        this.member = builtMember
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnSelectedInsuranceChangeEvent?) {
        member?.let {
            // A null event or a null selected insurance puts -1 as insuranceId on the copy.
            val updatedMember = Member.Builder(it).insuranceId(event?.selectedInsurance?.id ?: -1).build()
            // Goes through the damage-cover path rather than updateMember, so updateMemberObserver
            // is not the observer that reports back here.
            updateDamageCoverPlan(updatedMember)
            this.member = updatedMember
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnSelectedPlanChangeEvent) {
        // A plan change sends no member data: updateMember(null) goes to setCurrentMember on the
        // view model.
        updateMember(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnRemoveDriverEventHandler?) {
        // A null event or null drivers reaches removeExtraDriver as null, which then does nothing.
        removeExtraDriver(event?.selectedDrivers)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnUpdateNumberEventHandler) {
        // Returns without changes when member is null; otherwise only the mobile number changes on
        // the copy.
        val updatedMember = Member.Builder(member ?: return)
        updatedMember.memberMobile(event.newNumber)
        val builtMember = updatedMember.build()
        updateMember(builtMember)
        this.member = builtMember
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnUpdateAddressEventHandler) {
        // The address event carries nothing used here. It only calls setCurrentMember through
        // updateMember(null).
        updateMember(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnExtraDriverCanBookEventHandler) {
        // Mutates the stored profile in place through a safe-call chain. If any link is null,
        // nothing is assigned, but updateProfile still runs with the current profile, which may be
        // null.
        this
            .profile
            ?.accountInfo
            ?.manageSettings
            ?.extraDriverCanBook
            ?.value = event.isExtraDriverCanBook
        // The result comes back through updateProfileObserver, which stores the profile and then
        // calls refreshMember.
        updateProfile(profile)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnTripCommentMandatoryEventHandler) {
        this
            .profile
            ?.accountInfo
            ?.manageSettings
            ?.tripCommentMandatory
            ?.value = event.isTripCommentMandatory
        updateProfile(profile)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: InvoiceAuthorizationEvent) {
        // Only records the flag. No navigation happens here.
        permissionDenial = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnOauth2ResultEventHandler) {
        // Reloads the member after an OAuth2 result, so the member, smart card and profile steps
        // run again.
        getMember()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnOpenDamageCoverLinkEvent?) {
        // A null event or a null link opens nothing. Otherwise the link is shown in a WebFragment
        // in the same container.
        event?.damageCoverLink?.let {
            replaceFragment(
                R.id.fragmentContainer,
                WebFragment.newInstance(it)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnOpenDamageCoverEvent?) {
        replaceDamageCoverFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnOpenFuelRequestEvent?) {
        replaceFuelReimbursement()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnDriverLicenseUploadStep1Event?) {
        // Both license upload steps open in the shared container under their own tags with the
        // flag true. Unlike the menu screens, they are not gated on selectedMenuItem. A null event
        // passes null into newInstance.
        replaceFragment(
            R.id.fragmentContainer,
            DriverLicenseUpdateStep1Fragment.newInstance(event?.driverLicenseInfoResponse),
            "DAMAGE_COVER_PLAN_UPDATE_LICENSE1",
            true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnDriverLicenseUploadStep2Event?) {
        replaceFragment(
            R.id.fragmentContainer,
            DriverLicenseUpdateStep2Fragment.newInstance(event?.bundle),
            "DAMAGE_COVER_PLAN_UPDATE_LICENSE2",
            true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it does not outlive the destroyed view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Registers for bus events on each start. The loading indicator shown here is hidden by
        // the next observer callback that posts StopLoadingEvent.
        eventBus?.register(this)
        postEvent(StartLoadingEvent())
    }

    override fun onStop() {
        // Unregisters before super.onStop, so no event is delivered while the fragment is stopped.
        eventBus?.unregister(this)
        super.onStop()
    }

    private fun getMember() {
        memberViewModel.getCurrentMember()
        // The observer is bound to viewLifecycleOwner, so callbacks stop when the view is
        // destroyed. A null member only stops loading and leaves the stored member unchanged.
        memberViewModel.currentMemberObserver.observe(viewLifecycleOwner) {
            postEvent(StopLoadingEvent())
            it?.let { member ->
                this.member = member
                // The smart card screen is opened here, straight from the member result, because
                // configData has no smart card branch.
                replaceSmartCard(member)
                getProfile()
            }
        }
    }

    private fun updateDamageCoverPlan(member: Member?) {
        postEvent(StartLoadingEvent())
        memberViewModel.updateMemberDamageInsurancePlan(member)
        // A missing member id is sent as an empty string, and a missing insurance id as -1.
        this.damageViewModel.changeDamagePlan(member?.memberId ?: "", member?.insuranceId ?: -1)
        // Loading stops on any result, but the saved message appears only for a non-null one.
        this.damageViewModel.damageManagementObserver.observe(viewLifecycleOwner) {
            postEvent(StopLoadingEvent())
            it?.let {
                popMessage(getString(R.string.message_account_change_is_saved_successfully))
            }
        }
    }

    private fun updateMember(updatedMember: Member?) {
        // With a member, it sends that member and returns early. Only a null argument reaches
        // setCurrentMember.
        updatedMember?.let {
            memberViewModel.updateCurrentMember(it)
            return
        }
        // The result of either call is expected through updateMemberObserver, which
        // configObservers registered.
        memberViewModel.setCurrentMember()
    }

    private fun refreshMember() {
        memberViewModel.refreshCurrentMember()
    }

    private fun getProfile() {
        profileViewModel.getProfile()
    }

    private fun updateProfile(updatedProfile: Profile?) {
        profileViewModel.updateProfile(updatedProfile)
    }

    private fun refreshProfile() {
        profileViewModel.refreshProfile()
    }

    private fun removeExtraDriver(drivers: Drivers?) {
        // Does nothing without a public_id. When the deletion LiveData emits, any value, even
        // null, triggers updateMember(null).
        drivers?.public_id?.let {
            memberViewModel.deleteExtraDriver(it).observe(viewLifecycleOwner) {
                updateMember(null)
            }
        }
    }

    private fun configData() {
        profile?.apply {
            // Runs after every profile load or refresh and after each member refresh. Each branch
            // takes its data from the stored profile, using empty ContactInfo or AccountInfo
            // objects when those parts are missing.
            when (selectedMenuItem) {
                AccountMenu.CONTACT_DETAILS.ordinal -> {
                    // Each replace helper checks selectedMenuItem again. That second check has
                    // effect when a helper is called straight from an event handler instead of
                    // from here.
                    replaceContactFragment(contactInfo ?: ContactInfo())
                }
                AccountMenu.CHANGE_PASSWORD.ordinal -> {
                    replaceForgotPassword(accountInfo ?: AccountInfo())
                }
                AccountMenu.MANAGE_YOUR_PLAN.ordinal -> {
                   getAccountPlan()
                }
                AccountMenu.DAMAGE_COVER.ordinal -> {
                    replaceDamageCoverFragment()
                }
                AccountMenu.USER_INVOICES.ordinal -> {
                    replaceInvoiceFragment()
                }
                AccountMenu.USER_PAYMENT_METHOD.ordinal -> {
                    replacePaymentFragment(paymentUpdateLink ?: "")
                }
                AccountMenu.USER_MANAGE_EXTRA_DRIVER.ordinal -> {
                    replaceDriverFragment(this)
                }
                AccountMenu.FUEL_REIMBURSEMENTS.ordinal -> {
                    replaceFuelReimbursement()
                }
                AccountMenu.USER_TRANSACTIONS.ordinal -> {
                    replaceUserTransactions()
                }
            }
        }
    }

    private fun getPlanById(member: Member, myPlans: AccountPlans?) {
        postEvent(StartLoadingEvent())
        // A member without a planId asks for plan -1. A null plan result is passed on as
        // Plan.NULL.
        planViewModel.getPlanById(member.planId ?: -1).observe(viewLifecycleOwner) {
            postEvent(StopLoadingEvent())
            // For account holders myPlans comes from getAccountPlans; for everyone else it is
            // null.
            replaceChangePlanFragment(it ?: Plan.NULL, myPlans)
        }
    }

    private fun getAccountPlan() {
        postEvent(StartLoadingEvent())
        this.member?.let {
            // Only accountHolder == true loads the account's plans first. A null accountHolder is
            // treated like false. This observer uses the fragment itself as lifecycle owner rather
            // than viewLifecycleOwner.
            if (it.accountHolder == true) {
                accountPlanViewModel.getAccountPlans().observe(this) { myPlans ->
                    postEvent(StopLoadingEvent())
                    getPlanById(it, myPlans)
                }
            } else {
                getPlanById(it, null)
            }
        }
    }

    private fun replaceContactFragment(contactInfo: ContactInfo) {
        // Gate shared by the replace helpers. For example, on the damage cover screen
        // (selectedMenuItem equal to DAMAGE_COVER.ordinal), an OnOpenFuelRequestEvent reaches
        // replaceFuelReimbursement and opens nothing.
        if (selectedMenuItem == AccountMenu.CONTACT_DETAILS.ordinal) {
            replaceFragment(R.id.fragmentContainer, ContactFragment.newInstance(contactInfo))
        }
    }

    private fun replaceFuelReimbursement() {
        if (selectedMenuItem == AccountMenu.FUEL_REIMBURSEMENTS.ordinal) {
            replaceFragment(R.id.fragmentContainer, FuelReimbursementStep1Fragment.newInstance(), "REIMBURSEMENT_STEP1", true)
            // The screen-view analytics call is made only when the fuel screen is actually opened.
            SegmentEventHandler().sendScreenEvent(requireContext(), SegmentScreenParam.PARAM_ACCOUNT_FUEL_REIMBURSEMENT.key)
        }
    }

    private fun replaceUserTransactions() {
        if (selectedMenuItem == AccountMenu.USER_TRANSACTIONS.ordinal) {
            replaceFragment(R.id.fragmentContainer, WebFragment.newInstance("https://app.carshare.example/bookings/my-account/transactions/mobile"), TRANSACTIONS_TAG)
            SegmentEventHandler().sendScreenEvent(requireContext(), SegmentScreenParam.PARAM_ACCOUNT_TRANSACTIONS_LIST.key)
        }
    }

    private fun replaceDamageCoverFragment() {
            member?.let {
                if (selectedMenuItem == AccountMenu.DAMAGE_COVER.ordinal) {
                    // A missing insuranceId goes in as -1, and a missing profile or accountHolder
                    // as false. The whole call is skipped while member is null.
                    replaceFragment(R.id.fragmentContainer, DamageCoverPlanFragment.newInstance(it.memberId, it.insuranceId ?: -1, false, null, profile?.accountInfo?.accountHolder ?: false), "DAMAGE_COVER_PLAN", true)
                }
            }
    }

    fun findActiveFragment(): Fragment? {
        // Returns whichever child fragment currently fills the container, or null when none has
        // been placed.
        return childFragmentManager.findFragmentById(R.id.fragmentContainer)
    }

    private fun replaceChangePlanFragment(planDetail: Plan, myPlans: AccountPlans?) {
        if (selectedMenuItem == AccountMenu.MANAGE_YOUR_PLAN.ordinal) {
            replaceFragment(R.id.fragmentContainer, ChangePlanFragment.newInstance(planDetail, false, myPlans))
        }
    }

    private fun replaceDriverFragment(profile: Profile) {
        if (selectedMenuItem == AccountMenu.USER_MANAGE_EXTRA_DRIVER.ordinal) {
            replaceFragment(R.id.fragmentContainer, ManageDriverFragment.newInstance(profile))
        }
    }

    private fun replacePaymentFragment(paymentUpdateLink: String) {
        if (selectedMenuItem == AccountMenu.USER_PAYMENT_METHOD.ordinal) {
            replaceFragment(R.id.fragmentContainer, WebFragment.newInstance(paymentUpdateLink))
            SegmentEventHandler().sendScreenEvent(context = requireContext(), screenName = SegmentScreenParam.PARAM_ACCOUNT_PAYMENT_METHOD.key)
        }
    }

    private fun replaceInvoiceFragment() {
        if (selectedMenuItem == AccountMenu.USER_INVOICES.ordinal) {
            replaceFragment(R.id.fragmentContainer, InvoiceReportFragment.newInstance())
        }
    }

    /**
     * Opens ProfileFragment with no menu check. Nothing in configData or the event handlers calls
     * it.
     */
    private fun replaceProfileFragment(accountInfo: AccountInfo, member: Member) {
        replaceFragment(R.id.fragmentContainer, ProfileFragment.newInstance(accountInfo, member))
    }

    private fun replaceSmartCard(member: Member) {
        // Reached only from the member result in getMember, so it runs again every time the member
        // is reloaded.
        if (selectedMenuItem == AccountMenu.MANAGE_YOUR_SMARTCARD.ordinal) {
            replaceFragment(R.id.fragmentContainer, SmartCardFragment.newInstance(member.memberId, false))
        }
    }

    private fun replaceForgotPassword(accountInfo: AccountInfo) {
        if (selectedMenuItem == AccountMenu.CHANGE_PASSWORD.ordinal) {
            // With no reset-password link, nothing opens and no analytics event is sent.
            accountInfo.resetPasswordLink?.let {
                replaceFragment(R.id.fragmentContainer, WebFragment.newInstance(it))
                SegmentEventHandler().sendScreenEvent(context = requireContext(), screenName = SegmentScreenParam.PARAM_ACCOUNT_RESET_PASSWORD.key)
            }
        }
    }

    private fun configObservers() {
        // Member update results chain into a profile refresh. The refreshProfileObserver then
        // rebuilds the screen and shows the saved message.
        memberViewModel.updateMemberObserver.observe(viewLifecycleOwner) {
            postEvent(StopLoadingEvent())
            it?.let {
                this.member = it
                this.refreshProfile()
            }
        }
        // Member refresh results end a profile update cycle. They rebuild the child screen from
        // the stored profile and show the saved message.
        memberViewModel.refreshMemberObserver.observe(viewLifecycleOwner) {
            postEvent(StopLoadingEvent())
            it?.let {
                this.member = it
                configData()
                popMessage(getString(R.string.message_account_change_is_saved_successfully))
            }
        }

        // Initial profile load from getProfile. It rebuilds the child screen without a saved
        // message.
        profileViewModel.currentProfileObserver.observe(viewLifecycleOwner) {
            postEvent(StopLoadingEvent())
            it?.let { profile ->
                this.profile = profile
                this.configData()
            }
        }

        // Profile update results chain into a member refresh, mirroring the member update chain
        // above.
        profileViewModel.updateProfileObserver.observe(viewLifecycleOwner) {
            postEvent(StopLoadingEvent())
            it?.let {
                this.profile = it
                this.refreshMember()
            }
        }

        // Profile refresh ends a member update cycle: stores the profile, rebuilds the child
        // screen and shows the saved message.
        profileViewModel.refreshProfileObserver.observe(viewLifecycleOwner) {
            postEvent(StopLoadingEvent())
            it?.let { profile ->
                this.profile = profile
                this.configData()
                popMessage(getString(R.string.message_account_change_is_saved_successfully))
            }
        }
    }

    /**
     * Loading always stops on an error. An error with a message goes to the activity's error
     * handler, which shows it and opens login when the session has expired.
     */
    private fun errorResponse(errorMessage: ErrorMessage) {
        postEvent(StopLoadingEvent())
        if (errorMessage.userMessage.isNotEmpty()) {
            postEvent(errorMessage)
        }
    }

    /**
     * Sends errors from all six view models to errorResponse, tied to the view lifecycle like the
     * other observers.
     */
    private fun errorHandle() {
        planViewModel.errorMessage.observe(viewLifecycleOwner) {
            errorResponse(it)
        }

        accountPlanViewModel.errorMessage.observe(viewLifecycleOwner) {
            errorResponse(it)
        }

        damageViewModel.errorMessage.observe(viewLifecycleOwner) {
            errorResponse(it)
        }

        memberViewModel.errorMessage.observe(viewLifecycleOwner) {
            errorResponse(it)
        }

        profileViewModel.errorMessage.observe(viewLifecycleOwner) {
            errorResponse(it)
        }

        sessionViewModel.errorMessage.observe(viewLifecycleOwner) {
            errorResponse(it)
        }
    }

    // With no menu item chosen, falls back to the first entry the session's ACL allows
    private fun getSelectedDefaultScreen() : Int? {
        // Runs only when the item is null or 0. The ACL checks are tried in order and the first
        // match wins. For example, a list holding only the plan-details and invoices values picks
        // MANAGE_YOUR_PLAN. If nothing matches, the original null or 0 is kept.
        if ((this.selectedMenuItem ?: 0) == 0) {
            if (sessionViewModel.aclLocalList.contains(ACL.ACL_VIEW_PERSONAL_DETAILS.value)) {
                this.selectedMenuItem = AccountMenu.CONTACT_DETAILS.ordinal
            } else if (sessionViewModel.aclLocalList.contains(ACL.ACL_VIEW_PLAN_DETAILS.value)) {
                this.selectedMenuItem = AccountMenu.MANAGE_YOUR_PLAN.ordinal
            } else if (sessionViewModel.aclLocalList.contains(ACL.ACL_VIEW_DAMAGE_COVER_DETAILS.value)) {
                this.selectedMenuItem = AccountMenu.DAMAGE_COVER.ordinal
            } else if (sessionViewModel.aclLocalList.contains(ACL.ACL_VIEW_EXTRA_DRIVERS.value)) {
                this.selectedMenuItem = AccountMenu.USER_MANAGE_EXTRA_DRIVER.ordinal
            } else if (sessionViewModel.aclLocalList.contains(ACL.ACL_VIEW_INVOICES_AND_TRANSACTIONS.value)) {
                this.selectedMenuItem = AccountMenu.USER_INVOICES.ordinal
            } else if (sessionViewModel.aclLocalList.contains(ACL.ACL_MANAGE_PAYMENT_METHODS.value)) {
                this.selectedMenuItem = AccountMenu.USER_PAYMENT_METHOD.ordinal
            } else if (sessionViewModel.aclLocalList.contains(ACL.ACL_REQUEST_FUEL_REIMBURSEMENT.value)) {
                this.selectedMenuItem = AccountMenu.FUEL_REIMBURSEMENTS.ordinal
            } else if (sessionViewModel.aclLocalList.contains(ACL.ACL_MANAGE_SMARTCARD.value)) {
                this.selectedMenuItem = AccountMenu.MANAGE_YOUR_SMARTCARD.ordinal
            } else if (sessionViewModel.aclLocalList.contains(ACL.ACL_EDIT_PERSONAL_DETAILS.value)) {
                this.selectedMenuItem = AccountMenu.CHANGE_PASSWORD.ordinal
            }
        }
        return  this.selectedMenuItem
    }

    companion object {
        /**
         * Argument key that onViewCreated reads back with getInt.
         */
        private const val SELECTED_MENU_ITEM = "SELECTED_MENU_ITEM"
        /**
         * Public tag under which the transactions web screen is added to the container.
         */
        const val TRANSACTIONS_TAG = "TRANSACTIONS"
        @JvmStatic
        fun newInstance(menuItemId: Int = AccountMenu.CONTACT_DETAILS.ordinal) =
            AccountSettingsFragment().apply {
                arguments = Bundle().apply {
                    // Written with a string literal equal to SELECTED_MENU_ITEM, so the two must
                    // stay the same for onViewCreated to find the value.
                    putInt("SELECTED_MENU_ITEM", menuItemId)
                }
            }
    }
}
