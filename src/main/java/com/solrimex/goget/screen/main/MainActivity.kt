/*
 * Runs the main screen: a bottom navigation bar, a left account drawer and one content container
 * whose fragment is swapped by id, with tabs, the start tab and header shortcuts trimmed to the
 * session's ACL list. Navigation comes from taps, EventBus events and incoming dynamic links. All
 * of it ends in configContentFragment, which ignores a repeat of the current id, builds the
 * fragment from MainActivityContentFragmentFactory, sets the title and asks again for the current
 * booking. That answer reaches observeCurrentBooking, which shows or hides the current-booking
 * shortcut and stores the booking in the companion's activeBooking. StopLoadingEvent can then open
 * that booking while isFirstStart is set. Lifecycle callbacks drive the location checks and the
 * GPS service, and onError turns 401 and 403 responses into login and invoice events.
 */
package com.solrimex.goget.screen.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.solrimex.drawer.FragmentAnimation
import com.solrimex.goget.GoGetApplication
import com.solrimex.goget.R
import com.solrimex.goget.inapp.update.InAppUpdateActivity
import com.solrimex.goget.screen.chat.ChatWithUsUsActivity
import com.solrimex.goget.screen.main.drawers.account.AccountDrawerFragment
import com.solrimex.goget.screen.main.drawers.event.LeftDrawerClosedEvent
import com.solrimex.goget.screen.main.drawers.event.LeftDrawerOpenedEvent
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.BookingListFilterData
import com.solrimex.layerentity.data.BookingOrigin
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.data.Session
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.IEventBusGettable
import com.solrimex.layereventbus.handler.event.IEventHandler
import com.solrimex.layereventbus.handler.event.IEventPoster
import com.solrimex.layereventbus.handler.event.activity.main.fragment.content.replace.IMainActivityReplaceContentFragmentEventHandler
import com.solrimex.layereventbus.handler.event.activity.main.fragment.content.replace.IMainActivityReplaceTitleEventHandler
import com.solrimex.layereventbus.handler.event.activity.main.fragment.content.replace.MainActivityReplaceContentFragmentEvent
import com.solrimex.layereventbus.handler.event.activity.main.fragment.content.replace.MainActivityReplaceTitleEvent
import com.solrimex.layereventbus.handler.event.activity.start.account.InvoiceAuthorizationEvent
import com.solrimex.layereventbus.handler.event.activity.start.account.StartLoginActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.account.StartMultiLinkAccountActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartCurrentBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartOverdueInvoiceEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartTripCostBreakdownActivityEvent
import com.solrimex.layereventbus.handler.event.error.IErrorMessageEventHandler
import com.solrimex.layereventbus.handler.event.loading.IStartLoadingEventHandler
import com.solrimex.layereventbus.handler.event.loading.IStopLoadingEventHandler
import com.solrimex.layereventbus.handler.event.loading.StartLoadingEvent
import com.solrimex.layereventbus.handler.event.loading.StopLoadingEvent
import com.solrimex.layernetwork.HttpStatus
import com.solrimex.layerviewmodel.booking.list.MyBookingViewModel
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.layerviewmodel.login.auto.AutoLoginViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.permission.PermissionViewModel
import com.solrimex.layerviewmodel.remoteconfig.RemoteConfigViewModel
import com.solrimex.layerviewmodel.session.SessionViewModel
import com.solrimex.layerviewmodel.user.account.InvoiceViewModel
import com.solrimex.moduleaccount.screen.settings.account.AccountMenu
import com.solrimex.moduleaccount.screen.settings.account.AccountSettingsFragment
import com.solrimex.moduleaccount.screen.settings.account.plan.IManagePlanRequestEventHandler
import com.solrimex.moduleaccount.screen.settings.account.plan.OnManagePlanRequestEvent
import com.solrimex.modulebase.base.WebFragment
import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity
import com.solrimex.modulebase.events.CoachMarkBottomNavigationEvent
import com.solrimex.modulebase.events.IOnTransactionEventHandler
import com.solrimex.modulebase.events.OnTransactionEventHandler
import com.solrimex.modulebase.segment.SegmentAnalyticsKeys
import com.solrimex.modulebase.segment.SegmentAnalyticsParamKeys
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulebase.util.checker.provider.location.isGPSProviderEnabled
import com.solrimex.modulebase.util.checker.provider.location.isNetworkProviderEnabled
import com.solrimex.modulebase.util.extensions.changeFont
import com.solrimex.modulesearch.screen.search.result.SearchListener
import com.solrimex.modulesearch.screen.search.result.SearchResultFragment
import com.solrimex.modulesearch.screen.search.result.event.IOnNewSearchEventHandler
import com.solrimex.modulesearch.screen.search.result.event.NewSearchEvent
import com.solrimex.pushnotification.NotificationListFragment
import com.solrimex.uisearchbarview.list.suggestion.item.LocationItem
import com.solrimex.utildatetime.Duration
import com.solrimex.utilgeolocation.gps.IGPSServiceManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.DialogOnDeniedPermissionListener
import com.karumi.dexter.listener.single.PermissionListener
import com.segment.analytics.Properties

import io.intercom.android.sdk.Intercom

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : InAppUpdateActivity(),
        IEventHandler,
        IEventPoster,
        IEventBusGettable,
        IMainActivityReplaceContentFragmentEventHandler,
        IMainActivityReplaceTitleEventHandler,
        IErrorMessageEventHandler,
        IStartLoadingEventHandler,
        IStopLoadingEventHandler,
        IOnTransactionEventHandler,
        IOnNewSearchEventHandler
, IManagePlanRequestEventHandler {

    // Assigned in onCreate, started in onStart once location permission is held and stopped in
    // onStop; because it is nullable, the calls are no-ops while it is unset.
    private var gpsServiceManager: IGPSServiceManager? = null
    // Holds whatever id configContentFragment last accepted, which can be a menu resource id, a
    // header view id or an AccountMenu ordinal, because all three share that parameter.
    private var currentMenuItemId: Int = 0
    // Set when an AccountSettingsFragment is built, so selecting the account tab again does not
    // rebuild it; cleared when any other bottom tab except help is chosen.
    private var isAccountFragment: Boolean = false
    // True only between onResume and onPause; onError drops every error that arrives while it is
    // false.
    private var isItemVisible: Boolean = false
    private var progressBar: ProgressBar? = null
    private var accountDrawer: AccountDrawerFragment? = null
    // Keeps the location permission dialog so a later onStart can see whether it is still showing
    // before deciding whether to build another.
    private var dialog: Dialog? = null
    // Set by the my-current-booking deep link and consumed by the next current-booking emission,
    // which sends the user to the bookings tab when no active booking is found.
    private var isCurrentBookingFilter: Boolean = false
    // Becomes true once any of the three probed booking lists (past, the "" filter, cancelled)
    // comes back non-empty; it is passed to the bottom-navigation coach marks.
    private var isAccountHaveBooking: Boolean = false
    // Null means that list has not been asked for yet; observeBookingList fills these three in
    // order, one per response.
    private var isAccountHavePastBooking: Boolean? = null
    private var isAccountHaveUpcomingBooking: Boolean? = null
    private var isAccountHaveCancelBooking: Boolean? = null
    // Set whenever a dynamic link arrives so that StopLoadingEvent does not also jump into the
    // active booking; only the my-current-booking link clears it again.
    private var isEnableDeepLink = false
    // The first content replacement after launch skips the factory's animation choice; after that,
    // configContentFragment uses the animation the factory picks.
    private var isAppStart = true

    // Each view model is created lazily through viewModelFactory on first access, so it is never
    // built if its screen path is never used.
    private val vehicleBookingViewModel by lazy {
        viewModelFactory.create(VehicleBookingViewModel::class.java)
    }

    override val sessionViewModel by lazy {
        viewModelFactory.create(SessionViewModel::class.java)
    }

    private val autoLoginViewModel by lazy {
        viewModelFactory.create(AutoLoginViewModel::class.java)
    }

    private val permissionViewModel by lazy {
        viewModelFactory.create(PermissionViewModel::class.java)
    }

    private val myBookingViewModel by lazy {
        viewModelFactory.create(MyBookingViewModel::class.java)
    }

    private val remoteConfigViewModel by lazy {
        viewModelFactory.create(RemoteConfigViewModel::class.java)
    }
    private val invoiceViewModel by lazy {
        viewModelFactory.create(InvoiceViewModel::class.java)
    }

    // Given to every SearchResultFragment that configContentFragment creates; once the search
    // screen reports it has loaded, the coach marks are scheduled.
    private val searchCallBack = object : SearchListener {
        override fun onSearchScreenLoaded() {
            this@MainActivity.configCoachMarks()
        }
    }

    // The order matters: the dynamic link is read first, then the start tab is resolved against
    // the ACL list, then content, navigation, GPS and the booking observers are wired.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configDynamicLink()

        if (intent?.getBooleanExtra("IS_FROM_NOTIFICATION", false) == true) {
            // A launch flagged from a push notification is tracked as a tap with a fixed action
            // label before any screen is chosen.
            SegmentEventHandler().sendTrackEvent(this, SegmentAnalyticsKeys.EVENT_PUSH_NOTIFICATION_TAPPED.key, Properties().apply {
                put(SegmentAnalyticsParamKeys.PARAM_ACTION.key, "Search & Book - List")
            })
        }

        // The start tab comes from EXTRA_MENU_ITEM_ID and defaults to search.
        var initMenuId = intent.getIntExtra(EXTRA_MENU_ITEM_ID, R.id.menu_search)
        // Falls back step by step through the ACL list: search without ACL_SEARCH_CARS becomes
        // bookings, and on the next line bookings without ACL_VIEW_BOOKINGS becomes account. A
        // user with neither right therefore starts on the account screen.
        if (initMenuId == R.id.menu_search && !sessionViewModel.aclLocalList.contains(ACL.ACL_SEARCH_CARS.value)) {
            initMenuId = R.id.menu_bookings
        }

        configActivity(if (initMenuId == R.id.menu_bookings && !sessionViewModel.aclLocalList.contains(ACL.ACL_VIEW_BOOKINGS.value)) R.id.menu_account else initMenuId)

        configBottomNavigation()

        // Assigned here because onStart, which runs next, starts this manager when permission is
        // already granted.
        gpsServiceManager = getGPSServiceManager()

        progressBar = findViewById<ProgressBar>(R.id.progress_bar)

        // The current booking is requested here and again on every content switch; each answer is
        // handled by observeCurrentBooking.
        vehicleBookingManager.getCurrentBooking(vehicleBookingViewModel)
        observeCurrentBooking()
        observeBookingList()

        // The header shortcuts pass their own view id as the content id. The bottom bar is
        // unchecked because the content shown is no longer one of its tabs.
        ivNotification.setOnClickListener {
            configContentFragment(it.id)
            setUncheckBottomNavigation()
        }

        favouriteMenu.setOnClickListener {
            configContentFragment(it.id)
            setUncheckBottomNavigation()
        }


        navigationBack.setOnClickListener {
            onBackPressed()
        }

        // The favourites shortcut is hidden for sessions without ACL_VIEW_PERSONAL_DETAILS.
        val roleList = sessionViewModel.aclLocalList
        val hasBasicProfilePermission = roleList.contains(ACL.ACL_VIEW_PERSONAL_DETAILS.value)
        favouriteMenu.visibility = if (!hasBasicProfilePermission) View.GONE else View.VISIBLE
        initObserver()
    }

    private fun initObserver() {
        // The member is fetched first and then observed once, so the invoice lookup and the
        // notification prompt run for a single emission only.
        memberViewModel.getCurrentMember()
        memberViewModel.currentMemberObserver.observeOnce { member ->
            member?.accountId?.let { // a guest has no member (null)
                // Pending invoices are requested only when a member with an account id exists; for
                // a guest the member is null and the lookup is skipped.
                invoiceViewModel.getListOfPendingInvoices(it, "bookings")
            }
            // The prompt appears when notifications are disabled or the member prefers SMS, but
            // only if it has never been shown and the activity is not finishing. For a guest only
            // the notifications-disabled test can pass.
            if ((!NotificationManagerCompat.from(this).areNotificationsEnabled() || member?.preferredNotificationChannel == "SMS") && !permissionViewModel.isNotificationPermissionShown() && !isFinishing) {
                getPermissionDialog(
                        this,
                        null,
                        R.drawable.ic_permission_icon_notification,
                        getString(R.string.dialog_notification_title),
                        getString(R.string.dialog_notification_body),
                        member
                )
                // Recorded right after showing, so the prompt appears at most once, whatever the
                // user answers.
                permissionViewModel.setNotificationPermissionShown()
            }
        }

        // Adds every invoice's totalOwed, counting a null invoice or a null total as 0. For
        // example, totals 12.5 and null give 12.5, which is above 0, so StartOverdueInvoiceEvent
        // is posted. This observer stays active, so each new list that still has debt posts the
        // event again.
        invoiceViewModel.remainInvoiceObserver.observe(this) {
            var amount = 0.0
            it.forEach { invoices ->
                amount += (invoices?.totalOwed ?: 0.0)
            }
            if (amount > 0.0) {
                postEvent(StartOverdueInvoiceEvent(0, "", this.supportFragmentManager))
            }
        }

    }

     // Probes whether the account has any booking by asking for one list per response: past first,
     // then the "" filter only if past was empty, then cancelled only if that was also empty.
     private fun observeBookingList() {
        if(!isAccountHaveBooking) myBookingViewModel.onRefreshBookingList("past", BookingListFilterData())

        myBookingViewModel.apiStateBookingList.observe(this) {
            // A null list is ignored and does not use up one of the probe slots.
            it ?: return@observe
            // Each response fills the first flag that is still null. If past comes back empty, the
            // flag becomes false and the "" list is requested. If that list comes back with one
            // booking, its flag becomes true and no cancelled request is made. This depends on
            // responses arriving in the order they were requested.
            if (!isAccountHaveBooking && isAccountHavePastBooking == null) {
                isAccountHavePastBooking = it.isNotEmpty()
                if (isAccountHavePastBooking == false) myBookingViewModel.onRefreshBookingList("", BookingListFilterData())
            } else if (!isAccountHaveBooking && isAccountHaveUpcomingBooking == null) {
                isAccountHaveUpcomingBooking = it.isNotEmpty()
                if (isAccountHaveUpcomingBooking == false) myBookingViewModel.onRefreshBookingList("cancelled", BookingListFilterData())
            } else if (!isAccountHaveBooking && isAccountHaveCancelBooking == null) {
                isAccountHaveCancelBooking = it.isNotEmpty()
            }
            // Recomputed on every emission; once true, the three branches above stop running, even
            // if later refreshes bring other lists through this LiveData.
            isAccountHaveBooking = isAccountHavePastBooking == true || isAccountHaveUpcomingBooking == true || isAccountHaveCancelBooking == true
        }
    }

    private fun configDynamicLink() {
        // Reads any dynamic link carried by the launching intent. Both listeners are bound to this
        // activity, so they are removed when it stops.
        FirebaseDynamicLinks
                .getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    if (pendingDynamicLinkData != null) {
                        // No pending link data means a normal launch, and nothing here runs.
                        val deepLink: Uri? = pendingDynamicLinkData.link
                        Log.e("Deeplink","->"+deepLink)
                        SegmentEventHandler().sendTrackEvent(this, SegmentAnalyticsKeys.EVENT_DEEPLINK_OPENED.key, Properties().apply {
                            // The link's utm_source is tracked as the provider together with the
                            // full link URL.
                            put(SegmentAnalyticsParamKeys.PARAM_PROVIDER.key, pendingDynamicLinkData.utmParameters.getString("utm_source"))
                            putUrl(deepLink.toString())

                        })
                        // Any query containing "chat" overrides the path. For example, a link
                        // whose query is open=chat goes to the chat branch whatever its last path
                        // segment is.
                        val queryPath = deepLink?.query
                        // Set before the dispatch so the StopLoadingEvent handler does not also
                        // open the active booking over the linked screen.
                        isEnableDeepLink = true
                        var lastPathSegment = deepLink?.lastPathSegment
                        if(queryPath != null && queryPath.contains("chat")){
                            lastPathSegment = "chat"
                        }
                        when (lastPathSegment) {
                            "login-app" -> {
                                toLogin()
                                return@addOnSuccessListener
                            }
                            "fuel-reimbursement" -> {
                                // AccountMenu ordinals are passed as content ids, so the bottom
                                // bar is unchecked first because no tab matches the screen.
                                setUncheckBottomNavigation()
                                configContentFragment(AccountMenu.FUEL_REIMBURSEMENTS.ordinal)
                                return@addOnSuccessListener
                            }
                            "my-smart-card" ->{
                                setUncheckBottomNavigation()
                                configContentFragment(AccountMenu.MANAGE_YOUR_SMARTCARD.ordinal)
                                return@addOnSuccessListener
                            }
                            "calendar" -> {
                                // The coordinates are used only when the path query parameter is
                                // also "calendar" and both lat and lon are present; otherwise the
                                // link is consumed without action.
                                val uriPath = deepLink?.getQueryParameter("path")
                                val lat = deepLink?.getQueryParameter("lat")
                                val log = deepLink?.getQueryParameter("lon")

                                if (uriPath == "calendar" && !lat.isNullOrEmpty() && !log.isNullOrEmpty()) {
                                    toCalendarLink(lat.toDouble(), log.toDouble())
                                }
                                return@addOnSuccessListener
                            }
                            "my-current-booking" -> {
                                // This is the one link that allows the active booking to open: it
                                // clears isEnableDeepLink and defers the choice to the next
                                // current-booking emission. Without braces, only the isFirstStart
                                // assignment depends on the background check.
                                isEnableDeepLink = false
                                toMyCurrentBookingLink()
                                if(GoGetApplication.isAppBackground)
                                isFirstStart = true
                                return@addOnSuccessListener
                            }
                            "my-bookings" -> {
                                toMyBookingLink()
                                return@addOnSuccessListener

                            }

                            "my-account" -> {
                                toMyAccountLink()
                                return@addOnSuccessListener
                            }
                            "calendar-vans" -> {
                                toFilterVanLink()
                                return@addOnSuccessListener
                            }
                            "chat" ->{
                                toHelpChatLink()
                                return@addOnSuccessListener
                            }
                            "past-bookings" ->{
                                // With a non-empty booking_id, the booking is looked up and each
                                // non-null result posts a cost breakdown for it.
                                val bookingId = deepLink?.getQueryParameter("booking_id")

                                if (!bookingId.isNullOrEmpty()){
                                    myBookingViewModel.getMyBookingByID(bookingId.toInt()).observe(this) {
                                        it?.let {
                                            eventPoster.postEvent(
                                                StartTripCostBreakdownActivityEvent(
                                                    this,
                                                    null,
                                                    it.booking
                                                )
                                            )
                                        }
                                    }
                                }
                                return@addOnSuccessListener
                            }

                            else -> {
                                // Other paths, except the multi-link test segment and
                                // "linked-login/confirm", open a web page for invoice links (a tax
                                // invoice only on the app's own web host) and otherwise do nothing;
                                // those two fall through to the multi-link screen.
                                if (lastPathSegment != "test-multi-linked-accounts"
                                    && deepLink?.path?.contains("linked-login/confirm") != true) {
                                    // Links to a tax invoice must be https on the app's own web
                                    // host to open in the OAuth web view.
                                    if (deepLink?.scheme == "https" && deepLink.host == "app.carshare.example"
                                        && (deepLink.path?.contains("tax-invoice") == true
                                        || deepLink.path?.contains("tax-invoice-mobile") == true)) {
                                        WebViewOauth2Activity.startActivity(this,
                                            deepLink.toString(),
                                            false,
                                            getString(R.string.text_tax_invoice)
                                        )
                                    } else if (deepLink?.path?.contains("pay-pending-invoices") == true) {
                                        // Any path containing pay-pending-invoices opens a fixed
                                        // pending-invoices page, not the link's own URL.
                                        WebViewOauth2Activity.startActivity(this,
                                            "https://app.carshare.example/bookings/my-account/pay-pending-invoices-mobile",
                                            false,
                                            getString(R.string.pending_invoices)
                                        )
                                    }
                                    // Returning here keeps ordinary unmatched links away from the
                                    // multi-link screen below.
                                    return@addOnSuccessListener
                                }
                                // Multi-linked account login confirmation
                                eventPoster.postEvent(StartMultiLinkAccountActivityEvent(activity = activity, token = lastPathSegment))
                            }
                        }
                    }
                }
                .addOnFailureListener(this) { e ->
                    Log.w("MultiLinkAccountActivity", "getDynamicLink:onFailure", e)
                }
    }

    // Deep-linked chat goes through the same ACL check and chat choice as the help tab.
    private fun toHelpChatLink() {
        configChatButton()

    }

    // Applies the van filter only if search results are on screen at that moment; otherwise the
    // link has no effect.
    private fun toFilterVanLink(){
        val fragment = this.supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is SearchResultFragment) {
            fragment.isVanFilter(true)
        }
    }
    private fun toMyAccountLink(){
        // Setting the selected item goes through the listener from configBottomNavigation, which
        // opens the drawer and switches the content.
        bottomNavigation.selectedItemId = R.id.menu_account
    }

    // Without ACL_VIEW_BOOKINGS a message is shown in place of switching tabs, since that tab was
    // removed from the bar.
    private fun toMyBookingLink() {
        val roleList = sessionViewModel.aclLocalList
        val hasBookingAccountPermission = roleList.contains(ACL.ACL_VIEW_BOOKINGS.value)
        if(!hasBookingAccountPermission){
            val toastMsg = getString(R.string.lbl_booking_dont_have_access)
            popMessage(toastMsg)
        }else {
            bottomNavigation.selectedItemId = R.id.menu_bookings
        }
    }

    // Only raises the flag; the decision is made in observeCurrentBooking once the booking request
    // returns.
    private fun toMyCurrentBookingLink() {
        isCurrentBookingFilter = true
    }
    // Builds a search around the given coordinates with an empty location label.
    private fun toCalendarLink(lat : Double, log: Double){

        val searchEvent = NewSearchEvent(
                LocationItem("", lat, log))

        // The search is delivered only when the container holds a SearchResultFragment.
        val fragment = this.supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is SearchResultFragment) {
            fragment.onEvent(searchEvent)
        }
    }

    override fun onBackPressed() {
        // webView and the flags are filled while scanning the fragments, and the decision below is
        // taken only after the scan.
        var webView: WebView? = null
        var shouldGoBack = false
        var shouldCheckReimbursement = false
        var shouldCheckDamageCover = false
        var backStackEntry = 0

        for (fragment in supportFragmentManager.fragments) {
            // Only an AccountSettingsFragment affects the decision; its active child's tag chooses
            // the case.
            if (fragment is AccountSettingsFragment) {
                // The count is read before any pop below, so it includes the entry being removed.
                backStackEntry = fragment.childFragmentManager.backStackEntryCount
                val activeFragment = fragment.findActiveFragment()
                activeFragment?.tag?.let {
                    when (it) {
                        "REIMBURSEMENT_STEP2_WITHOUT_BACK" -> {
                            shouldCheckReimbursement = false
                        }
                        "DAMAGE_COVER_PLAN" -> {
                            shouldCheckDamageCover = false
                        }
                        "REIMBURSEMENT_STEP1",
                        "REIMBURSEMENT_STEP2",
                        "REIMBURSEMENT_STEP3" -> {
                            // Reimbursement steps pop one child entry. For example, at step 2 with
                            // 3 entries the pop happens and, since 3 is above 1, back returns
                            // early. With only 1 entry, the pop still happens and back then falls
                            // through to the tab logic.
                            fragment.childFragmentManager.popBackStack()
                            shouldCheckReimbursement = true
                        }
                        "TRANSACTIONS" -> {
                            // On the transactions screen back moves through the web view's history
                            // while it can go back, rather than leaving the screen.
                            webView = (activeFragment as WebFragment).webView
                            shouldGoBack = webView?.canGoBack() == true
                        }
                        "DAMAGE_COVER_PLAN_UPDATE_LICENSE1" -> {
                            shouldCheckDamageCover = true

                            fragment.childFragmentManager.popBackStack()
                        }
                        "DAMAGE_COVER_PLAN_UPDATE_LICENSE2" -> {
                            shouldCheckDamageCover = true
                            fragment.childFragmentManager.popBackStack()
                        }
                    }
                }
            }
        }
        // Only when the web view cannot go back does the tab logic apply.
        if(!shouldGoBack) {
            if ((shouldCheckReimbursement && backStackEntry > 1 )|| (shouldCheckDamageCover && backStackEntry > 1)) {
                return
            }

            // Check if the current menu is a search menu
            if (currentMenuItemId == R.id.menu_search) {
                // Leaving the activity happens only from the search tab; every other tab first
                // returns to search.
                super.onBackPressed()
            } else {
                // Back to search menu
                bottomNavigation.selectedItemId = R.id.menu_search
            }
        } else {
            webView?.goBack()
        }
    }

    override fun onLeftDrawerClosed() {
        super.onLeftDrawerClosed()
        // Drawer state is also broadcast as events so other subscribers can react to it.
        postEvent(LeftDrawerClosedEvent())
    }

    override fun onLeftDrawerOpened() {
        super.onLeftDrawerOpened()
        postEvent(LeftDrawerOpenedEvent())
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the location-settings dialog shows again each time both
        // providers are still off.
        checkLocationService()
        if (!isFinishing) {
            try {
                // Ask again while the permission is missing and no permission dialog is showing
                if (hasLocationPermission() || dialog?.isShowing == true) {
                    gpsServiceManager?.start(this)
                } else {
                    // The dialog is stored so the next onStart sees it is showing and starts GPS
                    // in place of building a second prompt.
                    dialog = getPermissionDialog(
                            this,
                            getGPSPermissionListener(),
                            R.drawable.ic_permission_icon_location,
                            getString(R.string.dialog_location_title),
                            getString(R.string.dialog_location_body),
                            null
                    )
                }
            } catch (e: Exception) {
                // Any failure while showing the dialog or starting GPS is only printed, so onStart
                // still completes.
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        // GPS is stopped before the superclass call, matching the start made in onStart.
        gpsServiceManager?.stop()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        isItemVisible = false
    }

    override fun onResume() {
        super.onResume()
        isItemVisible = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: MainActivityReplaceContentFragmentEvent?) {
        // The drawer is closed first so the new content is not left hidden behind it.
        closeLeftDrawer()
        event?.menuItemId?.let { configContentFragment(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnManagePlanRequestEvent?) {
        // The drawer is told which account item is active before the plan screen replaces the
        // content.
        accountDrawer?.previousMenuItem = AccountMenu.MANAGE_YOUR_PLAN
        configContentFragment(AccountMenu.MANAGE_YOUR_PLAN.ordinal)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onError(error: ErrorMessage) {
        // Errors received while the screen is not resumed produce no logout, event or snackbar.
        if(!isItemVisible) return
        if (error.errorCode == HttpStatus.Unauthorized.httpCode) {
            // On 401 the stored password is blanked and the session set to Session.NULL before
            // login starts, so later auto-login cannot reuse the old credentials.
            autoLoginViewModel.loginInfo = autoLoginViewModel.loginInfo.apply { password = "" }
            sessionViewModel.setSession(Session.NULL)
            postEvent(StartLoginActivityEvent(this))
        } else if (error.errorCode == HttpStatus.Forbidden.httpCode) {
            postEvent(InvoiceAuthorizationEvent())
        }
        // Every visible error also stops loading, which hides the progress bar through this
        // class's own StopLoadingEvent handler, and shows the server's user message.
        postEvent(StopLoadingEvent())
        val snackbar = Snackbar.make(findViewById(R.id.fragment_container), error.userMessage as CharSequence, Snackbar.LENGTH_LONG)
        snackbar.changeFont(this)
        snackbar.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartLoadingEvent) {
        Log.d("event", "onEvent: StartLoadingEvent")
        progressBar?.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(searchEvent: NewSearchEvent?) {
        // When search results are already showing, the search is delivered at once; the replace
        // event here only closes the drawer, because configContentFragment ignores the same id.
        val fragment = this.supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is SearchResultFragment) {
            onEvent(MainActivityReplaceContentFragmentEvent(R.id.menu_search))
            fragment.onEvent(searchEvent)
        } else {
            // Otherwise the search tab is clicked, which switches content through the navigation
            // listener. The search is handed over 700 ms later to whatever fragment is then in the
            // container, cast to SearchResultFragment.
            bottomNavigation.findViewById<View>(R.id.menu_search)?.performClick()
            onEvent(MainActivityReplaceContentFragmentEvent(R.id.menu_search))

            Handler(Looper.getMainLooper()).postDelayed({
                (this.supportFragmentManager.findFragmentById(R.id.fragment_container) as SearchResultFragment?)?.onEvent(searchEvent)
            }, 700)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StopLoadingEvent) {
        Log.d("event", "onEvent: StopLoadingEvent")
        // Once loading ends, the active booking opens automatically. This needs isFirstStart, a
        // stored booking, no pending deep link and ACL_VIEW_BOOKINGS.
        progressBar?.visibility = View.GONE
        if (isFirstStart && activeBooking != null && !isEnableDeepLink && sessionViewModel.aclLocalList.contains(ACL.ACL_VIEW_BOOKINGS.value)) {
            postEvent(StartCurrentBookingActivityEvent(this, activeBooking, shouldShowCleanliness = false))
            // Both values are cleared, so later StopLoadingEvents do not open the booking again
            // until isFirstStart is set anew.
            isFirstStart = false
            activeBooking = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: MainActivityReplaceTitleEvent?) {
        event?.menuItemId?.let { configTitle(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnTransactionEventHandler) {
        // Mirrors the manage-plan handler: the drawer records the transactions item, then its
        // screen is shown.
        accountDrawer?.previousMenuItem = AccountMenu.USER_TRANSACTIONS
        configContentFragment(AccountMenu.USER_TRANSACTIONS.ordinal)
    }

    // The positive button opens the system location settings; the negative button has an empty
    // handler, so it only closes the dialog.
    private fun getLocationServiceAlertDialog(): AlertDialog.Builder {
        val alertDialog = AlertDialog.Builder(
                ContextThemeWrapper(this.activity, R.style.CustomDialogTheme)
        )
        alertDialog.setMessage(resources.getString(R.string.gps_network_not_enabled))
        alertDialog.setPositiveButton(resources.getString(R.string.open_location_settings)) { _, _ ->
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
        }

        alertDialog.setNegativeButton(getString(android.R.string.cancel)) { dialog, which -> }

        return alertDialog
    }

    private fun configRotateAnimation(context: Context, button: ImageView) {
        val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        // The favourite icon's rotation starts 500 ms after the call.
        rotateAnimation.startOffset = 500L
        button.startAnimation(rotateAnimation)
    }

    private fun checkLocationService() {
        // The dialog appears only when both the GPS and network providers are off; either one
        // being on is enough.
        if (!isGPSProviderEnabled() && !isNetworkProviderEnabled()) {
            getLocationServiceAlertDialog().show()
        }
    }

    private fun configActivity(menuItemId: Int) {
        // The drawer instance is kept in accountDrawer so the event handlers can update its
        // previous item and selection later.
        replaceLeftMenuFragment(AccountDrawerFragment.newInstance().also { accountDrawer = it })
        configContentFragment(menuItemId)
        configRotateAnimation(this, favouriteIcon)
    }

    private fun configContentFragment(menuItemId: Int) {
        // Repeating the current id does nothing: no rebuild, no title change and no booking
        // refresh.
        if (currentMenuItemId != menuItemId) {
            currentMenuItemId = menuItemId

            // The id is stored before this return, so choosing account while its fragment is
            // already shown updates currentMenuItemId but skips the rest.
            if (menuItemId == R.id.menu_account && isAccountFragment) {
                return
            }
            val fragment = MainActivityContentFragmentFactory.getFragmentById(menuItemId)
            if (fragment is AccountSettingsFragment) {
                isAccountFragment = true
            } else if (fragment is SearchResultFragment) {
                fragment.setSearchCallback(searchCallBack)
            }

            configUIFragment(fragment, menuItemId)

            // The activity's intent extras, including EXTRA_MENU_ITEM_ID, are merged into the
            // fragment only when the factory gave it an arguments bundle.
            val fragmentArgument = fragment.arguments
            val activityArgument = intent.extras

            if (fragmentArgument != null && activityArgument != null) {
                fragmentArgument.putAll(activityArgument)
            }

            // The first replacement after launch is never animated; after that the factory's
            // choice per id applies.
            if (isAppStart) {
                replaceContentFragment(fragment)
                isAppStart = false
            } else {
                when (MainActivityContentFragmentFactory.fragmentAnimation(menuItemId)) {
                    FragmentAnimation.STANDARD -> {
                        replaceContentFragment(fragment)
                    }
                    FragmentAnimation.ANIMATED -> {
                        replaceAnimatedContentFragment(fragment)
                    }
                    else -> {
                    }
                }
            }

            configTitle(menuItemId)

            // Every real content switch asks for the current booking again, so the shortcut state
            // is refreshed after each navigation.
            vehicleBookingManager.getCurrentBooking(vehicleBookingViewModel)
        }
    }

    private fun configChatButton(){
        // Without ACL_USE_CHAT only a message is shown. Otherwise remote config chooses between
        // Intercom and the built-in chat screen, and only in that case the help screen view is
        // tracked.
        val roleList = sessionViewModel.aclLocalList
        val hasChatAccountPermission = roleList.contains(ACL.ACL_USE_CHAT.value)
        if(!hasChatAccountPermission){
            val toastMsg = getString(R.string.lbl_chat_dont_have_access)
            popMessage(toastMsg)
        }else {
            if (remoteConfigViewModel.isIntercomChatEnabled()) {
                Intercom.client().present()
            } else {
                ChatWithUsUsActivity.startActivity(this)
            }
            SegmentEventHandler().sendScreenEvent(this, SegmentScreenParam.PARAM_HELP.key)
        }
    }

    private fun configUIFragment(fragment: Fragment, menuItemId: Int) {
        // The notification screen turns on both notification icons, and the transactions, fuel
        // reimbursement and damage cover ordinals show the back button.
        configActionBarIcon(
                isCurrentBooking = vehicleBookingManager.isActiveBookingShown(),
                isNotification = fragment is NotificationListFragment,
                isClearNotification = fragment is NotificationListFragment,
                isBackButton = menuItemId == AccountMenu.USER_TRANSACTIONS.ordinal || menuItemId == AccountMenu.FUEL_REIMBURSEMENTS.ordinal
                        || menuItemId == AccountMenu.DAMAGE_COVER.ordinal
        )
    }

    private fun configTitle(menuItemId: Int) {
        // getValue throws if the id has no entry, so every id that reaches configContentFragment
        // must be a key of titleMap.
        setAppBarTitle(getString(titleMap.getValue(menuItemId)))
    }

    private fun getGPSPermissionListener(): PermissionListener {
        // Dexter shows this explanation dialog when location permission is denied.
        val dialogOnDeniedPermissionListener = DialogOnDeniedPermissionListener.Builder
                .withContext(this)
                .withTitle(R.string.title_location_permission)
                .withMessage(R.string.body_location_permission)
                .withButtonText(android.R.string.ok)
                .withIcon(R.drawable.ic_marker)
                .build()

        return CompositePermissionListener(dialogOnDeniedPermissionListener, object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                gpsServiceManager?.start(this@MainActivity)
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                gpsServiceManager?.start(this@MainActivity)
            }

            override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                // Continuing the request lets the system prompt be shown even after the rationale
                // case.
                token.continuePermissionRequest()
            }
        })
    }

    private fun observeCurrentBooking() {
        vehicleBookingViewModel.currentVehicleBooking.let {
            // A booking shows the shortcut only when it is not NULL, not cancelled by an admin or
            // member, not system-generated, not finished, and the user holds ACL_VIEW_BOOKINGS.
            it.observe(this@MainActivity) { booking ->
                var isLoop = false
                booking?.let { abooking ->
                    if (abooking != VehicleBooking.NULL
                            && abooking.deletionReason != "CANCELLATION_BY_ADMIN"
                            && abooking.deletionReason != "CANCELLATION_BY_MEMBER" && abooking.bookingOrigin != BookingOrigin.ORIGIN_SYSTEM_GENERATED_BOOKING.value && abooking.bookingFinishedAt == null) {
                        val currentDate = Date()
                        abooking.startTime.also { startTime ->
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

                            // A null start time falls back to the current time, so the booking is
                            // measured against now.
                            val bookingDate = startTime?.let { simpleDateFormat.parse(startTime) }
                                    ?: Date()

                            val duration = Duration(currentDate, bookingDate)
                            // Show the current booking button only for bookings starting within 30 minutes
                            if (duration.durationInMinute <= 30.0 && sessionViewModel.aclLocalList.contains(ACL.ACL_VIEW_BOOKINGS.value)) {
                                // Showing the shortcut, marking it shown on the manager and
                                // storing activeBooking happen together, so StopLoadingEvent and
                                // configUIFragment see the same state.
                                configActionBarIcon(true)
                                vehicleBookingManager.setActiveBookingShown(true)
                                activeBooking = abooking
                                btnCurrentBooking.setOnClickListener {
                                    postEvent(
                                        StartCurrentBookingActivityEvent(
                                            this@MainActivity,
                                            abooking, false
                                        )
                                    )
                                }
                                isLoop = true
                            }
                        }
                    }
                }

                // Every emission that does not qualify, including a null booking, hides the
                // shortcut and clears activeBooking and the click listener.
                if (!isLoop) {
                    configActionBarIcon(false)
                    vehicleBookingManager.setActiveBookingShown(false)
                    activeBooking = null
                    btnCurrentBooking.setOnClickListener(null)
                }
                // Completes the my-current-booking deep link: with no qualifying booking the user
                // is sent to the bookings tab, and the flag is cleared either way.
                if (isCurrentBookingFilter) {
                    if (activeBooking == null) toMyBookingLink()
                    isCurrentBookingFilter = false
                }
                Log.d("MainActivity", "getCurrentBooking ManageLocationCallback")
            }
        }
    }

    fun configCoachMarks() {
        // The coach marks are posted 15 seconds after the search screen loads, with the current
        // shortcut and booking-history state read at that time.
        Handler(Looper.getMainLooper()).postDelayed({
            postEvent(CoachMarkBottomNavigationEvent(bottomNavigation, vehicleBookingManager.isActiveBookingShown(), isAccountHaveBooking))
        }, 15000L)
    }

    private fun hasLocationPermission(): Boolean =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    private fun configBottomNavigation() {
        // Tabs whose ACL right is missing are removed from the menu, so setting them later through
        // selectedItemId has no effect.
        if(!sessionViewModel.aclLocalList.contains(ACL.ACL_SEARCH_CARS.value)){
            bottomNavigation.menu.removeItem(R.id.menu_search)
        }
        if(!sessionViewModel.aclLocalList.contains(ACL.ACL_USE_CHAT.value)){
            bottomNavigation.menu.removeItem(R.id.menu_help)
        }

        if(!sessionViewModel.aclLocalList.contains(ACL.ACL_VIEW_BOOKINGS.value)){
            bottomNavigation.menu.removeItem(R.id.menu_bookings)
        }



        bottomNavigation.setOnNavigationItemSelectedListener {
            // Help opens chat and returns false, so the help tab never becomes the selected item
            // and the content stays as it is.
            if (it.itemId == R.id.menu_help) {
                configChatButton()
            } else {
                if (it.itemId == R.id.menu_account) {
                    // The account tab opens the drawer and keeps isAccountFragment. Any other tab
                    // resets it and clears the drawer selection, so returning to account builds
                    // its fragment again.
                    openLeftDrawer()
                } else {
                    isAccountFragment = false
                    accountDrawer?.clearPreviousSelection()
                    closeLeftDrawer()
                }
                configContentFragment(it.itemId)
                return@setOnNavigationItemSelectedListener true
            }
            return@setOnNavigationItemSelectedListener false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /*
              After editing/cancelling booking:
              * - clear saved active booking
              * - get latest from server
              * - go back to the search menu*/
        if (requestCode == 103) {
            // The stored booking is cleared before the fresh request, so a stale one cannot open
            // in the meantime.
            activeBooking = null
            vehicleBookingManager.getCurrentBooking(vehicleBookingViewModel)
            bottomNavigation.selectedItemId = R.id.menu_search

        } else if (requestCode == 160) {
            // In-app update result
            try {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        popMessage("App Updated")
                    }
                    Activity.RESULT_CANCELED -> {
                        popMessage("Update Canceled")
                    }
                    1 -> {
                        popMessage("Update Failed")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun toLogin(){
        postEvent(StartLoginActivityEvent(this))
    }

    companion object {

        fun startActivity(activity: Activity, menuItemId: Int) {
            val intent = getStartIntent(activity, menuItemId)
            // Clearing the task makes this the only activity on the stack, and the enter animation
            // is turned off for the switch.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            disableEnterAnimation(activity)
        }

        private fun getStartIntent(activity: Activity, menuItemId: Int): Intent {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(EXTRA_MENU_ITEM_ID, menuItemId)
            return intent
        }

        private fun disableEnterAnimation(activity: Activity) {
            activity.overridePendingTransition(0, 0)
        }

        private const val EXTRA_MENU_ITEM_ID: String = "EXTRA_MENU_ITEM_ID"

        /**
         * Held in the companion, so it is shared across instances and survives recreation of the
         * activity within the same process.
         */
        private var activeBooking: VehicleBooking? = null
        private val CURRENT_BOOKING_RATE_LIMIT = TimeUnit.SECONDS.toMillis(3)
        /**
         * Built once per process; its keys mix menu ids, header view ids and AccountMenu ordinals,
         * matching what configContentFragment receives.
         */
        private val titleMap: Map<Int, Int> = createTitleMap()
        private const val ANIMATION_DELAY_IN_MS = 500
        /**
         * Also process-wide: it starts true, is cleared after the first automatic booking opening
         * and is set again by the my-current-booking link while the app is in the background.
         */
        private var isFirstStart = true

        private fun createTitleMap(): Map<Int, Int> {
            val map = HashMap<Int, Int>()
            map[R.id.menu_search] = R.string.menu_search_title
            map[R.id.menu_bookings] = R.string.menu_bookings
            map[R.id.menu_bookings_empty] = R.string.menu_bookings
            map[R.id.ivNotification] = R.string.title_settings_notifications
            map[R.id.menu_account] = R.string.menu_manage_profile
            map[R.id.rlFavourite] = R.string.title_my_fav
            map[AccountMenu.CONTACT_DETAILS.ordinal] = R.string.menu_manage_profile
            map[AccountMenu.MANAGE_YOUR_PLAN.ordinal] = R.string.my_goget_plan
            map[AccountMenu.DAMAGE_COVER.ordinal] = R.string.menu_damage_cover
            map[AccountMenu.USER_MANAGE_EXTRA_DRIVER.ordinal] = R.string.extra_drivers
            map[AccountMenu.USER_INVOICES.ordinal] = R.string.menu_invoices
            map[AccountMenu.USER_TRANSACTIONS.ordinal] = R.string.menu_transactions_list
            map[AccountMenu.USER_PAYMENT_METHOD.ordinal] = R.string.menu_payment_method
            map[AccountMenu.CHANGE_PASSWORD.ordinal] = R.string.password
            map[AccountMenu.MANAGE_YOUR_SMARTCARD.ordinal] = R.string.smartcard
            map[AccountMenu.FUEL_REIMBURSEMENTS.ordinal] = R.string.menu_fuel_reimbursement
            // Wrapped as unmodifiable, so the shared map cannot be changed after it is built.
            return Collections.unmodifiableMap(map)
        }
    }
}
