/*
 * Shows a splash screen with a ripple animation while the app initialises, then sends the user to
 * the tutorial, login, the main search screen, a booking screen or an external link. onCreate
 * starts initialisation through InitManager and waits once for its session callback. One second
 * later a Timer task stores any push-notification extras from the launching intent, registers the
 * notification channel, picks the destination and clears stale notifications. Routing reads
 * bookingId, dataLink and pushNotification, which savePushNotification fills just before
 * navigation. Access-token errors go through handleError and onError, which can jump straight to
 * login or auto-login.
 */
package com.solrimex.goget.screen.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.solrimex.goget.GoGetApplication
import com.solrimex.goget.R
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.data.PushNotification
import com.solrimex.layerentity.data.Session
import com.solrimex.layerentity.setting.Setting
import com.solrimex.layerentity.setting.SettingEnum
import com.solrimex.layereventbus.handler.event.activity.start.account.StartLoginActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.search.StartMainActivityFragmentSearchEvent
import com.solrimex.layereventbus.handler.event.activity.start.tutorial.StartTutorialActivityEvent
import com.solrimex.layernetwork.HttpStatus
import com.solrimex.layerrepository.util.AndroidIdReader
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.layerviewmodel.init.InitManager
import com.solrimex.layerviewmodel.login.auto.AutoLoginViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.pushnotification.PushNotificationViewModel
import com.solrimex.layerviewmodel.remoteconfig.RemoteConfigViewModel
import com.solrimex.layerviewmodel.setting.SettingViewModel
import com.solrimex.layerviewmodel.token.access.AccessTokenViewModel
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebooking.screen.booking.current.CurrentBookingActivity
import com.solrimex.modulebooking.screen.booking.detail.BookingDetailActivity
import com.solrimex.modulesearch.screen.pod.detail.PodDetailActivity
import com.solrimex.utilanalytics.LoginType
import com.skyfishjy.library.RippleBackground

import io.customer.sdk.CustomerIO
import io.intercom.android.sdk.Intercom

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

class SplashActivity: BaseActivity(){

    companion object {
        /**
         * Compared against the intent's push_notification_type extra in setNotificationChannel. A
         * match with a non-empty data-link opens that link instead of the normal routing.
         */
        const val PUSH_VEHICLE_SESSION_TIMEOUT = "vehicleSessionTimeoutPushNotification"
        /**
         * Delay between the session callback and setNotificationChannel, which is 1000 ms.
         */
        private val SPLASH_DURATION_IN_MS = TimeUnit.SECONDS.toMillis(1)
    }

    @Inject
    lateinit var initManager: InitManager

    private var rippleBackground: RippleBackground? = null
    private var textSplashMessage: TextView? = null
    /**
     * One Timer per activity. Its task runs on the Timer's own background thread, not the main
     * thread, so setNotificationChannel and the navigation it starts run there too.
     */
    private val dismissTimer = Timer()
    /**
     * Set from the booking_id extra by savePushNotification and null until then. A non-blank value
     * makes auto-login open a booking screen instead of the main screen.
     */
    private var bookingId: String?=null
    /**
     * Copy of the data-link extra, passed on to BookingDetailActivity as the notification type.
     */
    private var dataLink: String?=null
    /**
     * Rebuilt from the intent extras in savePushNotification. Its title selects the reminder
     * branch in toBookingDetailActivity.
     */
    var pushNotification: PushNotification = PushNotification()

    /**
     * Each view model here is created by viewModelFactory only on first access, so a path that
     * never uses one never builds it.
     */
    internal val accessTokenViewModel: AccessTokenViewModel by lazy { viewModelFactory.create(AccessTokenViewModel::class.java) }
    private val autoLoginViewModel: AutoLoginViewModel by lazy { viewModelFactory.create(AutoLoginViewModel::class.java) }
    private val settingViewModel: SettingViewModel by lazy { viewModelFactory.create(SettingViewModel::class.java) }
    private val pushNotificationViewModel: PushNotificationViewModel by lazy {
        viewModelFactory.create(
            PushNotificationViewModel::class.java
        )
    }
    private val vehicleBookingViewModel : VehicleBookingViewModel by lazy {
        viewModelFactory.create(VehicleBookingViewModel::class.java)
    }

    private val remoteConfigViewModel: RemoteConfigViewModel by lazy {viewModelFactory.create(RemoteConfigViewModel::class.java)}

    @SuppressLint("PrivatePostfix")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterFullScreen()
        setContentView(R.layout.activity_splash)

        // Get UI views
        rippleBackground = findViewById<RippleBackground>(R.id.content)
        textSplashMessage = findViewById(R.id.text_splash_message)

        // Styles the background and logo before initialisation starts, so the splash is drawn
        // while waiting for the session callback.
        configViews()
        // Init application
        initManager.onAppInit()

        // Handle app initiation session setup
        initManager.sessionViewModel.onSessionCallback.observeOnce { startDismissTimer() }

        // Bind error message to handle
        handleError()
    }

    override fun onStart() {
        super.onStart()
        // The animation runs only while the activity is visible, and onStop halts it.
        rippleBackground?.startRippleAnimation()
    }

    override fun onStop() {
        super.onStop()
        rippleBackground?.stopRippleAnimation()
    }

    override fun onError(error: ErrorMessage) {
        // This message is shown in both branches below, even when the next screen is login.
        textSplashMessage?.setText(R.string.label_trying_to_login_again) // Set message

        // Handle error message code
        if (error.errorCode == HttpStatus.Unauthorized.httpCode) {
            // When current logged in token is invalid
            toLogin()
        } else {
            // Any other error still tries auto-login, and toNextActivity falls back to login when
            // the stored credentials or session are missing.
            toNextActivity() // start autologin
        }
    }

    // region Private Functions

    private fun startDismissTimer() {

        // One-shot task, so navigation starts no sooner than one second after the session
        // callback.
        dismissTimer.schedule(object : TimerTask() {
            override fun run() {
                setNotificationChannel()
            }
        }, SPLASH_DURATION_IN_MS)
    }

    private fun navigateToNextActivity() {
        val setting: Setting? = settingViewModel.getByEnum(SettingEnum.SHOW_TUTORIAL)
        // The tutorial is shown only when the stored setting exists, its id is SHOW_TUTORIAL and
        // its value is true. A null setting or a false value leads to auto-login or login.
        if (setting?.id?.equals(SettingEnum.SHOW_TUTORIAL) == true && setting?.value == true) {
            toTutorial()
        } else {
            toNextActivity()
        }
    }

    private fun toTutorial() {
        eventPoster.postEvent(StartTutorialActivityEvent(this))
    }

    private fun toNextActivity() {
        // Check if can auto-login
        if (autoLoginViewModel.shouldAutoLogin()) {
            // Check if session still valid
            val loginInfo = autoLoginViewModel.loginInfo
            // Checks run in order: password, then username, then a stored session for that pair.
            // The first one missing sends the user to login and ends the method.
            val userPass = loginInfo.password
            if (userPass.isNullOrEmpty()) {
                toLogin()
                return
            }
            val userName = loginInfo.username
            if (userName.isNullOrEmpty()) {
                toLogin()
                return
            }
            val session = sessionViewModel.getSession(userName, userPass)
            // Both a null result and the Session.NULL sentinel count as no session.
            if (null == session || session === Session.NULL) {
                toLogin()
                return
            }

            // If is valid, set global session and navigate to MainActivity
            lifecycleScope.launch {
                // whenStarted suspends until the activity is at least STARTED, so the login switch
                // runs only while it is visible. The steps after it wait for this block to finish.
                whenStarted {
                    initManager.onLoginAutoLoginSwitchSuccess(
                        accessTokenViewModel.localAccessTokenData,
                        session
                    )
                }
                // When Intercom chat is enabled, any previous Intercom user is logged out once the
                // new session is set.
                if (remoteConfigViewModel.isIntercomChatEnabled()) {
                    Intercom.client().logout()
                }
                (application as GoGetApplication).didFinishLoginAutoLoginSwitch()

                analyticsHandler.logLoginEvent(LoginType.AUTO)

                //Added for Customer.IO SDK
                if(remoteConfigViewModel.isCustomerIOEnabled() == true) {
                    // Identifies the user to Customer.IO by the session public id, or an empty
                    // string when there is none, with the device id and platform as traits.
                    CustomerIO.instance().identify(
                        userId = this@SplashActivity.sessionViewModel.getSessionPublicId() ?: "",
                        traits = mapOf(
                            "id" to AndroidIdReader.getSession(this@SplashActivity),
                            "platform" to "android"
                        )
                    )
                }

                // add segment helper
                if(remoteConfigViewModel.isSegmentEnabled()) {
                    val segmentEventHandler = SegmentEventHandler()
                    segmentEventHandler.sendIdentifyEvent(this@SplashActivity,sessionViewModel.getSessionPublicId() ?: "")
                }

                when {
                     // A booking id from the push extras takes priority. A null or blank id goes
                     // to the main screen.
                     !bookingId.isNullOrBlank() -> { toBookingDetailActivity()}

                    else -> { toMainActivity() }
                }
            }
            // Returning here leaves the coroutine's navigation as the only route. Without it,
            // execution would fall through to toLogin below while the coroutine is still pending.
            return
        }

        // Start LoginActivity
        toLogin()
    }

    private fun toMainActivity() {
        eventPoster.postEvent(StartMainActivityFragmentSearchEvent(activity as Activity))
    }

    private fun toBookingDetailActivity() {
        // A null bookingId becomes -1. The only caller reaches here with a non-blank id.
        val vehicleBookingId = bookingId?.toInt() ?:-1
        // Looks up the booking once, and branch order matters. A title containing "Start Reminder"
        // wins over "End Reminder", and a null title counts as empty, so only the generic branch
        // can match it. An empty or null booking list falls back to the main screen.
        vehicleBookingViewModel.getById(vehicleBookingId).observeOnce {
            when {
                ((!it.vehicleBookings.isNullOrEmpty()) && (pushNotification.title?:"").contains("Start Reminder")) -> {
                    // A start reminder opens the pod detail screen for the first booking, with its
                    // pod, start and end times and vehicle location in the bundle.
                    val intent = Intent(this, PodDetailActivity::class.java)
                    val serializableExtra = it.vehicleBookings!![0]
                    val bundle = Bundle()
                    bundle.putBoolean("vehicleClickable",true)
                    serializableExtra.podId?.let { podId -> bundle.putInt("PodId", podId) };
                    bundle.putInt("Distance", -1);
                    // Times are parsed with an RFC 822 offset pattern, so a value must end in an
                    // offset such as +0800 to match.
                    serializableExtra.startTime?.let { startTime -> bundle.putSerializable("BookingStartTime",
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                            .parse(startTime) ?: Date()) };
                    serializableExtra.endTime?.let { endTime -> bundle.putSerializable("BookingEndTime",
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                            .parse(endTime) ?: Date()) };
                    serializableExtra.vehicleLocation?.let { vehicleLocation -> bundle.putParcelable("VEHICLE LOCATION", vehicleLocation) };
                    bundle.putBoolean("IS_FROM_MAP", false)
                    bundle.putBoolean("notificationType", true)
                    intent.putExtras(bundle)
                    // If the target activity is already in the task, the activities above it are
                    // cleared and, with SINGLE_TOP, the existing instance receives the intent
                    // instead of being recreated.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }

                ((!it.vehicleBookings.isNullOrEmpty()) && (pushNotification.title?:"").contains("End Reminder")) -> {
                    // An end reminder opens the current-booking screen with the first booking and
                    // the cleanliness flag off.
                    val intent = Intent(this, CurrentBookingActivity::class.java)
                    intent.putExtra("EXTRA_VEHICLE_BOOKING_KEY",it.vehicleBookings?.get(0))
                    intent.putExtra("EXTRA_CLEANLINESS_KEY",false)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)

                }

                (!it.vehicleBookings.isNullOrEmpty()) -> {
                    // Any other notification with a booking opens that booking's detail, passing
                    // dataLink as the notification type.
                    val intent = Intent(this, BookingDetailActivity::class.java)
                    intent.putExtra("EXTRA_VEHICLE_BOOKING_KEY",it.vehicleBookings?.get(0))
                    intent.putExtra("EXTRA_NOTIFICATION_TYPE_KEY",dataLink)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }

                else -> { toMainActivity() }
            }

        }
    }

    private fun toLogin() {
        eventPoster.postEvent(StartLoginActivityEvent(activity as Activity))
    }

    @SuppressLint("LogNotTimber", "SuspiciousIndentation")
    private fun handleError() {
        initManager.accessTokenViewModel.errorMessage.observe(this) {
            // Shows the user message, or an empty string when the error or its message is null,
            // then logs the failure details with the current time and the session user name.
            popMessage(it?.userMessage ?: "")

            val details =
                "Message:" + it?.message + ", UserMessage:" + it?.userMessage + ", DeveloperMessage:" + it?.developerMessage
            val time: String = Date().toString()
            val deviceID = "DEVICE_ID_PLACEHOLDER"
            val appUserID = "APP_USER_ID_PLACEHOLDER"
            val appUserName = sessionViewModel?.getSessionUserName() ?: ""
            analyticsHandler.logAccessTokenFailed(details,time,deviceID,appUserID,appUserName)
        }
        // Each reattempt signal requests a new access token.
        initManager.accessTokenViewModel.reattempt.observe(this) {
            initManager.accessTokenViewModel.getAccessToken()

        }
    }

    private fun setNotificationChannel() {

        // Runs first so that bookingId, dataLink and pushNotification are set before any routing
        // below reads them.
        savePushNotification()

        val manager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val id = getString(R.string.default_notification_channel_id)

        // Channel creation needs API 26. Creating a channel with an id that already exists does
        // not duplicate it, so running this on every launch is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val name: CharSequence = "Notification"
            val description = "GoGet Notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(id, name, importance)
            mChannel.description = description
            mChannel.enableLights(true)
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.lightColor = getColor(R.color.GGOrange)
            // Wait 0 ms, vibrate 1000 ms, pause 500 ms, then vibrate 1000 ms.
            mChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            mChannel.enableVibration(true)
            manager.createNotificationChannel(mChannel)
        }

        // Only a push with a non-empty data-link and a type equal to PUSH_VEHICLE_SESSION_TIMEOUT
        // opens the link through ACTION_VIEW. Every other case, including no extras at all, goes
        // through navigateToNextActivity.
        val extras = intent.extras
        if (extras != null) {
            if(!(extras.getString("data-link").isNullOrEmpty())){
                if(!(extras.getString("push_notification_type").isNullOrEmpty())) {
                        if(extras.getString("push_notification_type") ==PUSH_VEHICLE_SESSION_TIMEOUT) {
                            // In this branch no tutorial, login or main-screen navigation runs;
                            // only the link's handler is started.
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString("data-link")))
                           startActivity(browserIntent)
                        }
                        else {
                            navigateToNextActivity()
                        }
                }
                else {
                    navigateToNextActivity()
                }
            }
            else {
                navigateToNextActivity()
            }
        }
        else{
            navigateToNextActivity()
        }
        // Runs after routing in every branch.
        removeOldNotificationFromAppBar(notificationManager = manager)
    }

    private fun savePushNotification(){
        val extras = intent.extras
        if (extras != null) {
            // Any exception is printed and the launch continues. Fields assigned before the
            // failure keep their values, and bookingId and dataLink may stay unset.
            try{
                // A fresh object each time, so fields from an earlier notification never carry
                // over.
                pushNotification = PushNotification()
                // A missing message id or media type becomes an empty string; other missing keys
                // stay null.
                pushNotification.messageId = extras.getString("google.message_id") ?: ""
                pushNotification.title = extras.getString("title")
                pushNotification.subTitle = extras.getString("title")
                pushNotification.body = extras.getString("body")
                pushNotification.attachmentURL = extras.getString("attachment-url")
                pushNotification.bookingId = extras.getString("booking_id")
                pushNotification.vehicleId = extras.getString("vehicle_id")
                pushNotification.dataLink = extras.getString("data-link")
                pushNotification.pushNotificationType = extras.getString("push_notification_type")
                pushNotification.mediaType =
                    extras.getString("media_type") ?: ""
                pushNotification.silentNotification = false
                pushNotification.dataJson = extras.getString("")
                pushNotification.isRead = false
                pushNotification.modifiedDate = Date()
                dataLink = pushNotification.dataLink
                bookingId= pushNotification.bookingId
                pushNotificationViewModel.insertPushNotification(pushNotification)
            }
            catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    // Remove notifications older than 3 days from the app bar
    private fun removeOldNotificationFromAppBar(notificationManager: NotificationManager){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // activeNotifications needs API 23, which is why this is guarded by the M check.
            val activeNotifications = notificationManager.activeNotifications
            val today = Date().time
            for (activeNotification in activeNotifications) {
                // postTime is in milliseconds. A notification posted 4 days ago gives 345,600,000,
                // which is at least 259,200,000, so it is cancelled by its tag and id.
                if (today - activeNotification.postTime >= 2.592E8) {
                    notificationManager.cancel(activeNotification.tag, activeNotification.id)
                }
            }
        }
    }

    // endregion

    private fun configViews() {
        val backgroundSplash = findViewById<ConstraintLayout>(R.id.background_splash)
        val logoSplash               = findViewById<TextView>(R.id.logo_splash)

        // VectorDrawableCompat lets the vector background load on older API levels too. Both
        // branches below set this same drawable.
        val drawable = VectorDrawableCompat.create(this.resources, R.drawable.bg_splash, null)

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ViewCompat.setBackground(backgroundSplash, drawable)
        } else {
            backgroundSplash.background = drawable
        }

        val logoText = SpannableString(getString(R.string.label_splash_logo))
        // Colours only characters 0 and 1 of the logo label with colorPrimary. The label must be
        // at least two characters long, or setSpan throws.
        logoText.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0, 2, 0)
        logoSplash.text = logoText
    }
}
