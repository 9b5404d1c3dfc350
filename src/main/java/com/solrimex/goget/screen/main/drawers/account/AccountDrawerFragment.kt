/*
 * Shows the account side drawer: a header with the member's name and plan name, and a RecyclerView
 * menu built from the ACL permissions stored in the session. Account holders get a fuller menu
 * than other members. config() runs when the view is created and again on every left-drawer-opened
 * event. It observes the member, rebuilds the item list from previousMenuItem and attaches the
 * single adapter. A menu click marks that item selected and posts an event carrying the menu id's
 * ordinal. The logout item instead opens a confirmation dialog, then tears down the session and
 * SDK identities and posts an event to start the login activity.
 */
package com.solrimex.goget.screen.main.drawers.account

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrimex.goget.R
import com.solrimex.goget.databinding.FragmentDrawerAccountBinding
import com.solrimex.goget.screen.main.drawers.account.items.ADMenuItem
import com.solrimex.goget.screen.main.drawers.account.items.ADMenuItemType
import com.solrimex.goget.screen.main.drawers.account.items.IADMenuItem
import com.solrimex.goget.screen.main.drawers.event.ILeftDrawerClosedEventHandler
import com.solrimex.goget.screen.main.drawers.event.ILeftDrawerOpenedEventHandler
import com.solrimex.goget.screen.main.drawers.event.LeftDrawerClosedEvent
import com.solrimex.goget.screen.main.drawers.event.LeftDrawerOpenedEvent
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.Session
import com.solrimex.layerentity.filter.FilterSettings
import com.solrimex.layereventbus.handler.event.activity.main.fragment.content.replace.MainActivityReplaceContentFragmentEvent
import com.solrimex.layereventbus.handler.event.activity.start.account.StartLoginActivityEvent
import com.solrimex.layerviewmodel.init.InitManager
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.filter.FilterSettingsViewModel
import com.solrimex.layerviewmodel.login.auto.AutoLoginViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.pushnotification.PushNotificationViewModel
import com.solrimex.layerviewmodel.remoteconfig.RemoteConfigViewModel
import com.solrimex.layerviewmodel.session.SessionViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.moduleaccount.screen.settings.account.AccountMenu
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.segment.SegmentEventHandler
import io.customer.sdk.CustomerIO
import io.intercom.android.sdk.Intercom
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import siftscience.android.Sift

class AccountDrawerFragment : BaseFragment(), ILeftDrawerClosedEventHandler, ILeftDrawerOpenedEventHandler {

    /**
     * Non-null only between onCreateView and onDestroyView. Every later access uses safe calls, so
     * a callback that arrives after the view is destroyed leaves the views alone.
     */
    private var binding: FragmentDrawerAccountBinding? = null
    /**
     * First entry of the observed member list, or null until a non-empty list arrives. configList
     * reads accountHolder from it to pick the menu variant.
     */
    private var currentUser: Member? = null
    /**
     * Read by both list getters to set each item's selected flag when the list is rebuilt.
     * Defaults to, and falls back to, CONTACT_DETAILS.
     */
    var previousMenuItem: AccountMenu = AccountMenu.CONTACT_DETAILS
    /**
     * Created on the first configList call and reused afterwards, with only its items replaced. It
     * outlives onDestroyView, and configLeftMenu attaches it again to the new RecyclerView.
     */
    private var adapter: AccountDrawerMenuListAdapter? = null

    /**
     * Each lazy delegate calls viewModelFactory.create only on first access, and this fragment
     * reuses that instance from then on.
     */
    private val memberViewModel: MemberViewModel by lazy { viewModelFactory.create(MemberViewModel::class.java) }
    private val filterSettingsViewModel: FilterSettingsViewModel by lazy {
        viewModelFactory.create(
            FilterSettingsViewModel::class.java
        )
    }
    private val sessionViewModel: SessionViewModel by lazy {
        viewModelFactory.create(
            SessionViewModel::class.java
        )
    }

    private val remoteConfigViewModel: RemoteConfigViewModel by lazy {
        viewModelFactory.create(
            RemoteConfigViewModel::class.java
        )
    }
    private val pushNotificationViewModel: PushNotificationViewModel by lazy {
        viewModelFactory.create(
            PushNotificationViewModel::class.java
        )
    }
    private val aclViewModel: ACLViewModel by lazy { viewModelFactory.create(ACLViewModel::class.java) }
    private val autoLoginViewModel: AutoLoginViewModel by lazy { viewModelFactory.create(AutoLoginViewModel::class.java) }

    /**
     * Passing false for attach leaves adding the root to the container to the fragment manager.
     * The !! cannot fail because binding was assigned on the line before.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDrawerAccountBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        config()
    }

    /**
     * Only changes which item the next rebuilt list marks as selected. Flags already held by the
     * adapter stay as they are until configList runs again, for example on the next drawer-open
     * event.
     */
    fun clearPreviousSelection() {
        previousMenuItem = AccountMenu.CONTACT_DETAILS
    }

    private fun observeCurrentUser() {
        memberViewModel.memberListObserver.observe(viewLifecycleOwner) { memberList ->
            if (!memberList.isNullOrEmpty()) {
                // Only the first member is used, and any further members are ignored.
                currentUser = memberList[0]
                // A null or empty plan name skips the update of both texts, so the profile name is
                // not refreshed either. isAdded keeps getString-free view updates from running for
                // a detached fragment.
                if (isAdded && !currentUser?.planName.isNullOrEmpty()) {
                    binding?.txvProfileName?.text = "${currentUser?.firstName} ${currentUser?.lastName}"
                    // The first two characters of the plan name are shown in bold
                    binding?.txvGoFrequent?.text = SpannableStringBuilder()
                        .apply {
                            val boldSpan = StyleSpan(Typeface.BOLD)
                            val start = length
                            // A one-character plan name is bold whole. For "GoFrequent", "Go" is
                            // bold and "Frequent" follows in normal weight.
                            append(currentUser?.planName?.take(2))
                            // INCLUSIVE_EXCLUSIVE covers exactly the (up to two) appended characters,
                            // [start, length), and keeps the text appended next from taking the
                            // bold style.
                            setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            // drop(2) on a name of one or two characters yields an empty string,
                            // so nothing follows the bold part.
                            append(currentUser?.planName?.drop(2))
                        }
                }
            }
        }
    }

    /**
     * Clearing binding releases the destroyed view hierarchy. The adapter and currentUser are kept
     * for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Closing the drawer is only logged and changes no state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: LeftDrawerClosedEvent) {
        logger.debug(event.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: LeftDrawerOpenedEvent) {
        logger.debug(event.toString())
        config()
    }

    @Suppress("UNCHECKED_CAST")
    private fun configList() {
        // A null currentUser or a null accountHolder counts as not true, so the extra-driver menu
        // is chosen.
        val dataList = if (currentUser?.accountHolder == true) {
            mainListItems
        } else {
            extraDriverListItems
        }
        // The anonymous click listener below is set only when the adapter is first created. Later
        // calls just swap in the freshly built items with their recomputed selected flags.
        if (adapter != null) {
            adapter?.items = dataList as MutableList<IADMenuItem>
        } else {
            adapter = AccountDrawerMenuListAdapter(
                dataList as MutableList<IADMenuItem>,
                object : ADMenuItem.OnItemClickListener {
                    override fun onItemClick(item: IADMenuItem?) {
                        // The logout item is recognised by comparing its title with the localized
                        // logout string. Any item with that same title would also open the
                        // confirmation dialog.
                        if (item?.title == getString(R.string.menu_logout)) {
                            LogoutConfirmationDialog().apply {
                                setButtonListener(dialogPositiveListener)
                            }.show(requireActivity().supportFragmentManager, "cancel reason dialog")
                        } else {
                            // A null id on the clicked item falls back to CONTACT_DETAILS.
                            previousMenuItem = item?.id ?: AccountMenu.CONTACT_DETAILS
                            // Selection is exclusive: only items whose id equals the clicked
                            // item's id end up selected, and every other item is cleared. The
                            // whole list is then redrawn.
                            adapter?.items?.forEach {
                                it?.isSelected = it?.id == item?.id
                            }
                            adapter?.notifyDataSetChanged()
                            // The receiver gets the enum ordinal as an int, so the declaration
                            // order of AccountMenu constants is part of this contract. A null id
                            // sends 0.
                            eventPoster.postEvent(MainActivityReplaceContentFragmentEvent(item?.id?.ordinal ?: 0))
                        }
                    }
                }
            )
        }
    }

    /**
     * The dialog's data string is ignored. logout() only starts asynchronous work, so the
     * analytics reset and the CustomerIO identity clear below run before processLogout does.
     */
    private val dialogPositiveListener = object : OnPositiveListener {
        override fun onPositive(data: String) {
            logout()
            SegmentEventHandler().sendResetEvent(requireContext())
            if (remoteConfigViewModel.isCustomerIOEnabled()) {
                CustomerIO.instance().clearIdentify()
            }
        }
    }

    private fun logout() {
        // Deleting the push token uses the token currently held by the view model. On a result,
        // the result is logged and logout continues.
        pushNotificationViewModel.deletePushNotification(pushNotificationViewModel.getPushToken()).observeOnce {
            InitManager.logger.debug(it.toString())
            processLogout()
        }
        // The error stream also continues to processLogout, so a failed token deletion does not
        // stop the logout.
        pushNotificationViewModel.errorMessage.observeOnce {
            processLogout()
        }
    }

    private fun processLogout() {
        // The session and its hash are blanked before the ACL list is requested.
        sessionViewModel.setSession(Session.NULL)
        sessionViewModel.setSessionHash("")
        aclViewModel.getACLRemoteList()
        // Everything below runs only once the ACL observer delivers. The list received is saved as
        // the local ACL list, which the menu getters read on their next build.
        aclViewModel.aclObserver.observeOnce {
            aclViewModel.saveACLLocalList(it)

            Intercom.client().logout()
            Sift.unsetUserId()

            // The login info object is kept but its password is blanked. It is then assigned back
            // so the change goes through the view model's property.
            val loginInfo = autoLoginViewModel.loginInfo
            loginInfo.password = ""
            autoLoginViewModel.loginInfo = loginInfo

            cleanup()

            // Posted last, after the session, ACLs, SDK identities, password and filters have been
            // reset.
            postEvent(StartLoginActivityEvent(requireActivity()))
        }
    }

    private fun cleanup() {
        // Overwrites the saved filter settings with one fixed FilterSettings value during logout.
        filterSettingsViewModel.save(FilterSettings(null, null, true, 0))
    }

    /**
     * Order matters here. configList must run before configLeftMenu, because configLeftMenu
     * attaches the adapter field, which is null until configList first creates it.
     */
    private fun config() {
        observeCurrentUser()
        configList()
        configLeftMenu()
    }

    private fun configLeftMenu() {
        // A new LinearLayoutManager is set on every config call, including each drawer opening.
        binding?.rvAccountList?.layoutManager = LinearLayoutManager(context)
        binding?.rvAccountList?.adapter = adapter
    }

    /**
     * Menu for members who are not account holders, built as a new list on every access. Section
     * headers and the logout entry are always present, even when no permission matches. Each other
     * entry appears only if the local ACL list contains its permission value.
     */
    private val extraDriverListItems: List<IADMenuItem>
        get() {
            val dataList = mutableListOf<IADMenuItem>()
            // Headers use 0 for both icons and carry no selected flag or menu id.
            dataList.add(IADMenuItem(0, getString(R.string.menu_my_profile), 0, ADMenuItemType.TYPE_HEADER))
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_VIEW_PERSONAL_DETAILS.value)) dataList.add(
                IADMenuItem(
                    R.drawable.menu_contact_details,
                    getString(R.string.menu_manage_profile),
                    0,
                    ADMenuItemType.TYPE_MENU_ITEM,
                    AccountMenu.CONTACT_DETAILS == previousMenuItem,
                    AccountMenu.CONTACT_DETAILS
                )
            )
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_VIEW_PLAN_DETAILS.value)) dataList.add(
                IADMenuItem(
                    R.drawable.menu_manage_plan,
                    getString(R.string.menu_my_plan),
                    0,
                    ADMenuItemType.TYPE_MENU_ITEM,
                    AccountMenu.MANAGE_YOUR_PLAN == previousMenuItem,
                    AccountMenu.MANAGE_YOUR_PLAN
                )
            )
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_VIEW_DAMAGE_COVER_DETAILS.value)) dataList.add(
                IADMenuItem(
                    R.drawable.menu_damage_cover,
                    getString(R.string.menu_damage_cover),
                    0,
                    ADMenuItemType.TYPE_MENU_ITEM,
                    AccountMenu.DAMAGE_COVER == previousMenuItem,
                    AccountMenu.DAMAGE_COVER
                )
            )
            // The fuel entry in this variant uses menu_fuel_star as its second icon, where the
            // account-holder menu uses menu_fuel_new.
            dataList.add(IADMenuItem(0, getString(R.string.menu_payment), 0, ADMenuItemType.TYPE_HEADER))
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_REQUEST_FUEL_REIMBURSEMENT.value)) {
                dataList.add(
                    IADMenuItem(
                        R.drawable.menu_fuel_reimbursements,
                        getString(R.string.menu_fuel_reimbursement),
                        R.drawable.menu_fuel_star,
                        ADMenuItemType.TYPE_MENU_ITEM,
                        AccountMenu.FUEL_REIMBURSEMENTS == previousMenuItem,
                        AccountMenu.FUEL_REIMBURSEMENTS
                    )
                )
            }
            dataList.add(
                IADMenuItem(
                    0,
                    getString(R.string.menu_manage_access),
                    0,
                    ADMenuItemType.TYPE_HEADER
                )
            )
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_MANAGE_SMARTCARD.value)) dataList.add(
                IADMenuItem(
                    R.drawable.menu_smart_card,
                    getString(R.string.menu_manage_your_smartcard),
                    0,
                    ADMenuItemType.TYPE_MENU_ITEM,
                    AccountMenu.MANAGE_YOUR_SMARTCARD == previousMenuItem,
                    AccountMenu.MANAGE_YOUR_SMARTCARD
                )
            )
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_EDIT_PERSONAL_DETAILS.value)) dataList.add(
                IADMenuItem(
                    R.drawable.menu_change_password,
                    getString(R.string.menu_change_password),
                    0,
                    ADMenuItemType.TYPE_MENU_ITEM,
                    AccountMenu.CHANGE_PASSWORD == previousMenuItem,
                    AccountMenu.CHANGE_PASSWORD
                )
            )
            // Logout is always the final entry. Its TYPE_LOG_OUT type is separate from the title
            // check that the click handler uses.
            dataList.add(
                IADMenuItem(
                    R.drawable.menu_logout,
                    getString(R.string.menu_logout),
                    0,
                    ADMenuItemType.TYPE_LOG_OUT
                )
            )
            return dataList
        }

    /**
     * Menu for account holders, also rebuilt on every access. Compared with the extra-driver menu,
     * its plan entry uses the manage-your-plan title. It also adds extra-driver management,
     * invoices, transactions and payment methods, each gated by its own ACL value.
     */
    private val mainListItems: List<IADMenuItem>
        get() {
            val dataList = mutableListOf<IADMenuItem>()
            dataList.add(
                IADMenuItem(
                    0,
                    getString(R.string.menu_my_account),
                    0,
                    ADMenuItemType.TYPE_HEADER
                )
            )
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_VIEW_PERSONAL_DETAILS.value)) dataList.add(
                IADMenuItem(
                    R.drawable.menu_contact_details,
                    getString(R.string.menu_manage_profile),
                    0,
                    ADMenuItemType.TYPE_MENU_ITEM,
                    AccountMenu.CONTACT_DETAILS == previousMenuItem,
                    AccountMenu.CONTACT_DETAILS
                )
            )
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_VIEW_PLAN_DETAILS.value)) dataList.add(
                IADMenuItem(
                    R.drawable.menu_manage_plan,
                    getString(R.string.menu_manage_your_plan),
                    0,
                    ADMenuItemType.TYPE_MENU_ITEM,
                    AccountMenu.MANAGE_YOUR_PLAN == previousMenuItem,
                    AccountMenu.MANAGE_YOUR_PLAN
                )
            )
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_VIEW_DAMAGE_COVER_DETAILS.value)) dataList.add(
                IADMenuItem(
                    R.drawable.menu_damage_cover,
                    getString(R.string.menu_damage_cover),
                    0,
                    ADMenuItemType.TYPE_MENU_ITEM,
                    AccountMenu.DAMAGE_COVER == previousMenuItem,
                    AccountMenu.DAMAGE_COVER
                )
            )
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_VIEW_EXTRA_DRIVERS.value)) {
                dataList.add(
                    IADMenuItem(
                        R.drawable.menu_manage_extra_driver,
                        getString(R.string.menu_manage_extra_drivers),
                        0,
                        ADMenuItemType.TYPE_MENU_ITEM,
                        AccountMenu.USER_MANAGE_EXTRA_DRIVER == previousMenuItem,
                        AccountMenu.USER_MANAGE_EXTRA_DRIVER
                    )
                )
            }
            dataList.add(IADMenuItem(0, getString(R.string.menu_payment), 0, ADMenuItemType.TYPE_HEADER))
            // One permission gates two entries, so invoices and transactions always appear or
            // disappear together.
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_VIEW_INVOICES_AND_TRANSACTIONS.value)) {
                dataList.add(
                    IADMenuItem(
                        R.drawable.menu_invoices,
                        getString(R.string.menu_invoices),
                        0,
                        ADMenuItemType.TYPE_MENU_ITEM,
                        AccountMenu.USER_INVOICES == previousMenuItem,
                        AccountMenu.USER_INVOICES
                    )
                )
                dataList.add(
                    IADMenuItem(
                        R.drawable.menu_transactions,
                        getString(R.string.menu_transactions),
                        0,
                        ADMenuItemType.TYPE_MENU_ITEM,
                        AccountMenu.USER_TRANSACTIONS == previousMenuItem,
                        AccountMenu.USER_TRANSACTIONS
                    )
                )
            }
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_MANAGE_PAYMENT_METHODS.value)) {
                dataList.add(
                    IADMenuItem(
                        R.drawable.menu_payment_method,
                        getString(R.string.menu_payment_method),
                        0,
                        ADMenuItemType.TYPE_MENU_ITEM,
                        AccountMenu.USER_PAYMENT_METHOD == previousMenuItem,
                        AccountMenu.USER_PAYMENT_METHOD
                    )
                )
            }
            // For example, if only this ACL and ACL_MANAGE_SMARTCARD are present, the list holds
            // four headers, the fuel entry, the smartcard entry and logout.
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_REQUEST_FUEL_REIMBURSEMENT.value)) {
                dataList.add(
                    IADMenuItem(
                        R.drawable.menu_fuel_reimbursements,
                        getString(R.string.menu_fuel_reimbursement),
                        R.drawable.menu_fuel_new,
                        ADMenuItemType.TYPE_MENU_ITEM,
                        AccountMenu.FUEL_REIMBURSEMENTS == previousMenuItem,
                        AccountMenu.FUEL_REIMBURSEMENTS
                    )
                )
            }
            dataList.add(IADMenuItem(0, getString(R.string.menu_manage_access), 0, ADMenuItemType.TYPE_HEADER))
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_MANAGE_SMARTCARD.value)) dataList.add(
                IADMenuItem(
                    R.drawable.menu_smart_card,
                    getString(R.string.menu_manage_your_smartcard),
                    0,
                    ADMenuItemType.TYPE_MENU_ITEM,
                    AccountMenu.MANAGE_YOUR_SMARTCARD == previousMenuItem,
                    AccountMenu.MANAGE_YOUR_SMARTCARD
                )
            )
            if (sessionViewModel.getACLLocalList().contains(ACL.ACL_EDIT_PERSONAL_DETAILS.value)) dataList.add(
                IADMenuItem(
                    R.drawable.menu_change_password,
                    getString(R.string.menu_change_password),
                    0,
                    ADMenuItemType.TYPE_MENU_ITEM,
                    AccountMenu.CHANGE_PASSWORD == previousMenuItem,
                    AccountMenu.CHANGE_PASSWORD
                )
            )
            dataList.add(
                IADMenuItem(
                    R.drawable.menu_logout,
                    getString(R.string.menu_logout),
                    0,
                    ADMenuItemType.TYPE_LOG_OUT
                )
            )
            return dataList
        }

    /**
     * A null user or null allowedDriversInPlan counts as 0. So 0 or 1 allowed drivers gives false,
     * and 2 or more gives true.
     */
    private fun isPlanHaveExtraDriver(): Boolean {
        return (currentUser?.allowedDriversInPlan ?: 0) > 1
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions are active only between onStart and onStop. Drawer events arriving while
        // the fragment is stopped are not handled.
        eventBus?.let { register(it) }
    }

    override fun onStop() {
        // Unregistering happens before super.onStop, so no event reaches the handlers during the
        // stop itself.
        eventBus?.let { unregister(it) }
        super.onStop()
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle, and the fragment reads no
         * arguments.
         */
        fun newInstance() = AccountDrawerFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
