/*
 * Checks app parts that are reached without navigation. Each test puts a fragment into a bare
 * AppCompatActivity or into a logged-in MainActivity, or builds the part directly (rating prompt,
 * progress service, event bus posts). It then inspects views, started intents, dialogs and
 * notifications through Robolectric shadows. Waiting goes through until, which runs the app in 250
 * ms slices for up to 20 seconds and fails the test on timeout. loggedIn repeats the full launch,
 * login and location-prompt sequence each time it is used.
 */
package com.solrimex.goget

import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.goget.screen.chat.ChatWithUsFragment
import com.solrimex.goget.screen.chat.ChatWithUsUsActivity
import com.solrimex.goget.screen.contact.us.ContactUsFragment
import com.solrimex.goget.screen.main.MainActivity
import com.solrimex.goget.start.AppHost
import com.solrimex.layerentity.data.UpcomingBooking
import com.solrimex.layerentity.data.account.user.PaymentDetails
import com.solrimex.layereventbus.EventBusProvider
import com.solrimex.layereventbus.handler.event.activity.main.fragment.content.replace.MainActivityReplaceContentFragmentEvent
import com.solrimex.layernetwork.oauth2.WebUrlKey
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.user.account.ProfileViewModel
import com.solrimex.moduleaccount.PostedEvents
import com.solrimex.moduleaccount.screen.settings.account.AccountMenu
import com.solrimex.moduleaccount.screen.settings.account.AccountSettingsFragment
import com.solrimex.moduleaccount.screen.settings.account.fuel.FuelReimbursementStep1Fragment
import com.solrimex.moduleaccount.screen.settings.account.fuel.event.OnOpenFuelRequestEvent
import com.solrimex.moduleaccount.screen.settings.account.payment.PaymentFragment
import com.solrimex.moduleaccount.screen.settings.account.profile.ProfileFragment
import com.solrimex.moduleaccount.screen.settings.account.smartcard.SmartCardActivity
import com.solrimex.modulebase.base.oauth2.OnOauth2ResultEventHandler
import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity
import com.solrimex.modulebooking.screen.booking.extend.ExtendBookingActivity
import com.solrimex.modulesearch.screen.specials.MainSpecialsFragment
import com.solrimex.pushnotification.BookingProgressService
import goget.com.utilrating.apprating.AppRating
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Parts of the app that no screen, link or handler opens (README, "Parts no screen opens"), each
 * created as a caller would, with the app's Dagger graph and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PartsNoScreenOpensTest {
    companion object {
        /**
         * Runs once per test class, before any test instance is created.
         */
        @JvmStatic
        @BeforeClass
        fun backend() {
            AppHost.startBackend()
        }
    }

    /**
     * The host prints straight to System.out and nothing is captured, so these tests assert on
     * views and shadows only.
     */
    private val host = AppHost(System.out, null)

    /**
     * Unlike JobTest.shows, this asserts: a condition never met fails the test after about 20
     * seconds instead of returning false.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) AppHost.run(Duration.ofMillis(250))
        assertTrue(condition())
    }

    /**
     * The quiet period is 3 seconds, longer than JobTest's default of 2.
     */
    private fun follow(): Activity = host.follow(Duration.ofSeconds(30), Duration.ofSeconds(3))

    private fun loggedIn(): MainActivity {
        host.launch(AppHost.launchIntent(null, null))
        // The first followed screen is the tutorial, which is finished at once.
        host.act(follow(), "btn_tutorial_finish")
        val login = follow()
        listOf("txt_login_username=alex", "txt_login_password=drive123", "btn_login").forEach { host.act(login, it) }
        // The cast throws if login did not lead to MainActivity, so a failed login stops the test
        // here.
        val main = follow() as MainActivity
        // The location dialog over the search takes every touch: Not now, the system's prompt denied, OK.
        until { "Find vehicles near you" in ShadowDialog.getShownDialogs().flatMap { AppHost.texts(it.window!!.decorView) } }
        // host.top() is read again before each act, because the dialog and the system prompt
        // change what is in front.
        listOf("text:Not now", "deny", "text:OK").forEach { host.act(host.top()!!, it); follow() }
        // Returns the activity captured after login, which is still the main screen once the
        // prompts are gone.
        return main
    }

    /**
     * commitNow applies the replace synchronously, so the fragment's views exist on return, and
     * the 300 ms run lets its posted work go on. Bare screens from screen() pass
     * android.R.id.content, the content frame every activity has.
     */
    private fun <A : AppCompatActivity> show(activity: A, fragment: Fragment, container: Int = R.id.fragment_container): A {
        activity.supportFragmentManager.beginTransaction().replace(container, fragment).commitNow()
        AppHost.run(Duration.ofMillis(300))
        return activity
    }

    /**
     * setup runs create, start, resume and visible, so a fragment can be attached and laid out;
     * the activity sets no layout of its own.
     */
    private fun screen() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun texts(activity: Activity) = AppHost.texts(activity.window.decorView)

    @Test
    fun chatWithUsOpensTheSupportChatPage() {
        val activity = show(screen(), ChatWithUsFragment.newInstance(), android.R.id.content)

        // Showing the fragment alone starts the chat activity: no tap is made before the started
        // intent is read.
        assertEquals(ChatWithUsUsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun contactUsDialsEitherNumberAndOffersMailAppsForTheSupportAddress() {
        val activity = show(screen(), ContactUsFragment.newInstance(), android.R.id.content)

        // Each call takes the next recorded started intent, so the taps below are read in tap
        // order.
        fun tap(id: Int): Intent {
            activity.findViewById<TextView>(id).performClick()
            return shadowOf(activity).nextStartedActivity
        }

        val dials = listOf(tap(R.id.btn_phone_us), tap(R.id.btn_general_enquiries))
        assertEquals(listOf(Intent.ACTION_DIAL, Intent.ACTION_DIAL), dials.map { it.action })
        assertEquals(listOf("tel:1300 000 000", "tel:1300 000 001"), dials.map { it.data.toString() })
        // The email button starts an intent that wraps the SEND intent under EXTRA_INTENT, as a
        // chooser does, so it is unwrapped before the checks.
        val email = tap(R.id.btn_email_us).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        // The message/rfc822 type limits the handlers to mail apps.
        assertEquals("message/rfc822", email.type)
        assertEquals(listOf("support@carshare.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun specialsListThePromotionsAndThePodSpecialsTheStandInOffers() {
        // The specials fragment replaces what the logged-in main screen's fragment_container
        // showed.
        val main = show(loggedIn(), MainSpecialsFragment.newInstance())

        until { "Weekend escape" in texts(main) }
        assertTrue("Try an electric car" in texts(main))
        // Switches from the promotions to the pod specials.
        host.act(main, "btn_pod_specials_mode")
        val specials = mapOf("Bramble" to "\$8", "Volta" to "\$15", "Sprocket" to "\$10")
        // Passes once any row names a car together with its own discount, such as a row with
        // "Volta" and "$15 discount per day". A row pairing Volta with $8 does not count.
        until { texts(main).any { row -> specials.any { (car, off) -> car in row && "$off discount per day" in row } } }
        // Exactly three rows, one per car in the map, counted only after the list has loaded.
        assertEquals(3, main.findViewById<RecyclerView>(com.solrimex.modulesearch.R.id.recyclerView).adapter?.itemCount)
    }

    @Test
    fun profileShowsTheAccountAndItsSettingsAndOpensTheSmartCardReplacement() {
        val main = loggedIn()
        // The view models come from the activity's factory and their loads are started here, to
        // build the fragment's arguments as a caller holding the data would.
        val profiles = main.viewModelFactory.create(ProfileViewModel::class.java).apply { getProfile() }
        val members = main.viewModelFactory.create(MemberViewModel::class.java).apply { getCurrentMember() }
        // Both LiveData values must be set before the !! reads below.
        until { profiles.currentProfileObserver.value != null && members.currentMemberObserver.value != null }
        show(main, ProfileFragment.newInstance(profiles.currentProfileObserver.value!!.accountInfo!!, members.currentMemberObserver.value!!))

        // The heading is matched whole, including the two spaces on each side of the dash.
        until { "Account profile  -  Marlow Household" in texts(main) }
        val driver = main.findViewById<CheckBox>(com.solrimex.moduleaccount.R.id.checkbox_driver)
        assertEquals("Extra drivers can make bookings", driver.text.toString())
        assertTrue(driver.isChecked)
        main.findViewById<TextView>(com.solrimex.moduleaccount.R.id.replace_smart_card).performClick()
        assertEquals(SmartCardActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun paymentShowsTheCardAndItsChangePageReloadsTheAccountOnReturn() {
        val link = "https://app.carshare.example/bookings/my-account/payment"
        // The fragment gets one card and the change link, and the masked number must be shown as
        // it was passed.
        val activity = show(screen(), PaymentFragment.newInstance(
            listOf(PaymentDetails("card-100", null, "**** **** **** 4242", true)), link), android.R.id.content)
        // Registered before the click so that the event posted on return is recorded.
        val events = PostedEvents().apply { register() }

        assertTrue("**** **** **** 4242" in texts(activity))
        activity.findViewById<TextView>(com.solrimex.moduleaccount.R.id.btn_change_payment).performClick()
        // The page is started for a result, so this record also holds the request code that
        // receiveResult matches.
        val page = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(WebViewOauth2Activity::class.java.name, page.component?.className)
        assertEquals(link, page.getStringExtra(WebUrlKey.WEB_URL_KEY.value))
        // Returns RESULT_OK with no data; idling the main looper for 1 second then lets the
        // result's handling run.
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Looks up the last recorded event of this type, which ties the returning page to the
        // event bus.
        events.last<OnOauth2ResultEventHandler>()
        events.unregister()
    }

    @Test
    fun ratingPromptOpensTheStoreAndIsNotShownAgain() {
        val activity = screen()
        val rating = AppRating(activity.packageName, "M1001", activity).apply { appLaunched() }

        rating.showRatingOnBooking(activity)
        // The prompt is a platform AlertDialog, so the shadow's latest alert dialog is the one
        // shown.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Enjoying the app?", shadowOf(dialog).title.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles the main looper so the click's work runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button opens the store's market: URI for this package.
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.data.toString())
        rating.showRatingOnBooking(activity)
        // Robolectric's shown-dialog list keeps the first prompt, so a size of 1 means the second
        // call showed no dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun progressServiceShowsABookingUnderWayAsAnOngoingNotificationThatOffersTheExtension() {
        val app = RuntimeEnvironment.getApplication()
        // The Z pattern writes a numeric zone offset such as +1000.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
        val now = System.currentTimeMillis()
        // The booking began an hour ago and ends in an hour, so it is half done: the progress of
        // 50 checked below.
        BookingProgressService.startBookingProgressService(app, arrayListOf(UpcomingBooking(7,
            format.format(Date(now - 3_600_000)), format.format(Date(now + 3_600_000)), "Volta", "Old Mill Road", "Australia/Sydney")))

        // Under Robolectric, starting the service only records the intent; the service is then
        // built from it and its onStartCommand run by hand.
        val start = shadowOf(app).nextStartedService
        Robolectric.buildService(BookingProgressService::class.java, start).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The notification's id is the booking id, 7.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7)
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().endsWith(" - Volta"))
        // Allows 1.0 either way for time passing between the booking's times and the check.
        assertEquals(50.0, notification.extras.getInt(Notification.EXTRA_PROGRESS).toDouble(), 1.0)
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals("Extend booking", notification.actions.single().title.toString())
        // savedIntent is the intent inside the notification's PendingIntent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ExtendBookingActivity::class.java.name, tap.component?.className)
        // The default of -1 makes a missing extra fail the check.
        assertEquals(7, tap.getIntExtra(ExtendBookingActivity.EXTRA_VEHICLE_BOOKING_ID_KEY, -1))
    }

    @Test
    fun openFuelRequestEventOpensTheClaimsFirstStepAgainInTheAccountScreen() {
        val main = loggedIn()
        // Posting the replace event with FUEL_REIMBURSEMENTS's ordinal opens the account screen at
        // that menu entry.
        EventBusProvider.getEventBus().post(MainActivityReplaceContentFragmentEvent(AccountMenu.FUEL_REIMBURSEMENTS.ordinal))
        until { main.supportFragmentManager.fragments.any { it is AccountSettingsFragment } }
        val account = main.supportFragmentManager.fragments.filterIsInstance<AccountSettingsFragment>().single()
        until { account.findActiveFragment() is FuelReimbursementStep1Fragment }
        // Lets the first step settle for 3 seconds so that the snapshot below is not taken
        // mid-transition.
        AppHost.run(Duration.ofSeconds(3))
        val shown = account.findActiveFragment()
        val entries = account.childFragmentManager.backStackEntryCount

        EventBusProvider.getEventBus().post(OnOpenFuelRequestEvent())
        AppHost.run(Duration.ofSeconds(1))

        // One more back-stack entry and a different instance of the same fragment show that the
        // event pushed a new first step instead of reusing the shown one.
        assertEquals(entries + 1, account.childFragmentManager.backStackEntryCount)
        assertTrue(account.findActiveFragment() is FuelReimbursementStep1Fragment)
        assertNotSame(shown, account.findActiveFragment())
    }
}
