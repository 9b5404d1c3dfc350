/*
 * Base class that activities extend to share app-wide services, messaging and permission prompts.
 * Each service getter casts `application` to the matching interface and delegates to it. While
 * started, the activity is registered on the application's EventBus, so `ErrorMessage` events
 * reach `onError`, which resets the session and asks for the login screen on an expired-session
 * error. `replaceFragment` and the lifecycle callbacks share `safeToCommit` and
 * `pendingFragmentMap`, so replacements requested while paused are replayed on resume. The
 * permission dialog routes both buttons into one handler that picks an action by comparing the
 * dialog title with string resources.
 */
package com.solrimex.modulebase.base

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.OAuth2Session
import com.solrimex.layerentity.data.Session
import com.solrimex.layereventbus.handler.event.IEventBusGettable
import com.solrimex.layereventbus.handler.event.IEventHandler
import com.solrimex.layereventbus.handler.event.IEventPoster
import com.solrimex.layereventbus.handler.event.activity.start.account.StartLoginActivityEvent
import com.solrimex.layereventbus.handler.event.error.IErrorMessageEventHandler
import com.solrimex.layernetwork.ErrorHandlerUtils
import com.solrimex.layernetwork.HttpStatus
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.pushnotification.PushNotificationViewModel
import com.solrimex.layerviewmodel.session.SessionViewModel
import com.solrimex.modulebase.DeepLinkId
import com.solrimex.modulebase.ErrorDialogListener
import com.solrimex.modulebase.IDeepLinkable
import com.solrimex.modulebase.IPlacesClientGettable
import com.solrimex.modulebase.MessagePopable
import com.solrimex.modulebase.R
import com.solrimex.modulebase.common.CommonData
import com.solrimex.modulebase.common.ICommonDataGettable
import com.solrimex.modulebase.helper.view.changeBackground
import com.solrimex.modulebase.remoteconfig.IRemoteConfigGettable
import com.solrimex.modulebase.segment.ISegmentAnalyticsGettable
import com.solrimex.modulebase.util.NotificationDialogGettable
import com.solrimex.modulebase.util.extensions.changeFont
import com.solrimex.utilanalytics.IAnalyticsHandler
import com.solrimex.utilanalytics.IAnalyticsHandlerGettable
import com.solrimex.utilgeolocation.gps.IGPSServiceGettable
import com.solrimex.utilgeolocation.gps.IGPSServiceManager
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.single.PermissionListener
import com.segment.analytics.Analytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Every getter-style interface here is answered by casting `application` to that same interface,
 * so the Application class must implement each one, or the matching call throws
 * ClassCastException.
 */
abstract class BaseActivity:
        AppCompatActivity(),
        HasAndroidInjector,
        IEventPoster,
        IEventBusGettable,
        IAnalyticsHandlerGettable,
        ICommonDataGettable,
        IRemoteConfigGettable,
        IEventHandler,
        ISegmentAnalyticsGettable,
        IPlacesClientGettable,
        IErrorMessageEventHandler,
        MessagePopable,
        NotificationDialogGettable,
        IGPSServiceGettable {

    /**
     * Returned by `androidInjector()`; being lateinit, it must be injected before that call or
     * reading it throws.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * When non-null, the toolbar's navigation click calls this instead of `onBackPressed()`;
     * setting it back to null restores the default.
     */
    var backListener: OnBackListener? = null

    @Inject
    lateinit var errorHandlerUtils: ErrorHandlerUtils

    /**
     * The lazy view models below call `create` on this factory at their first access, so none of
     * them may be read before injection has set it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val pushNotificationViewModel: PushNotificationViewModel by lazy {
        viewModelFactory.create(PushNotificationViewModel::class.java)
    }

    val memberViewModel: MemberViewModel by lazy {
        viewModelFactory.create(MemberViewModel::class.java)
    }

    // Fragments whose replacement was requested while commits were not safe, keyed by container id
    private val pendingFragmentMap: MutableMap<Int, Fragment> = HashMap()
    /**
     * False from `onPause` until `onResume`; `replaceFragment` checks it so no transaction is
     * committed after state may have been saved, where `commit()` throws IllegalStateException.
     */
    private var safeToCommit = true

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.debug("Start Activity ${javaClass.simpleName}")
    }

    override fun onStart() {
        super.onStart()
        val eventBus = eventBus as EventBus
        // Registering in `onStart` and unregistering in `onStop` keeps the pair balanced, so
        // `onError` only receives events while the activity is visible. Greenrobot EventBus
        // rejects registering the same subscriber twice.
        register(eventBus)
        performDependencyInjection()
    }

    override fun onStop() {
        val eventBus = eventBus as EventBus
        unregister(eventBus)
        super.onStop()
    }

    override fun onPause() {
        safeToCommit = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before the replay so each `replaceFragment` call commits instead of
        // re-queuing. Because the map is keyed by container id, two requests for container 5 while
        // paused leave only the later fragment. The map is cleared only after the loop, since
        // committing does not modify it.
        safeToCommit = true

        if (pendingFragmentMap.isNotEmpty()) {
            for ((key, value) in pendingFragmentMap) {
                replaceFragment(key, value)
            }
            pendingFragmentMap.clear()
        }
    }

    /**
     * Event Poster
     */
    override fun postEvent(event: Any) {
        // Goes through the application-wide bus, so every registered subscriber can receive the
        // event, including this activity's own `onError` for `ErrorMessage`.
        eventBus?.post(event)
    }

    private fun performDependencyInjection() {}

    override fun getEventBus(): EventBus {
        return (application as IEventBusGettable).getEventBus()
    }

    val eventBus: EventBus
        @JvmName("eventBusOf") get() = getEventBus()

    override val analyticsHandler: IAnalyticsHandler
        get() = (application as IAnalyticsHandlerGettable).analyticsHandler

    override fun getSegment(): Analytics? {
        return (application as ISegmentAnalyticsGettable).getSegment()
    }

    override fun getGPSServiceManager(): IGPSServiceManager {
        return (application as IGPSServiceGettable).getGPSServiceManager()
    }

    override fun getCommonData(): CommonData {
        return (application as ICommonDataGettable).getCommonData()
    }

    override fun getRemoteConfig(): FirebaseRemoteConfig {
        return (application as IRemoteConfigGettable).getRemoteConfig()
    }

    override val placesClient: PlacesClient
        get() = (application as IPlacesClientGettable).placesClient

    fun getEventPoster(): IEventPoster {
        return this
    }

    val eventPoster: IEventPoster
        @JvmName("eventPosterOf") get() = this

    /**
     * Renamed because the lateinit property already produces a JVM getter called
     * `getViewModelFactory`.
     */
    @JvmName("viewModelFactoryOf")
    fun getViewModelFactory() = viewModelFactory

    @JvmName("memberViewModelOf")
    fun getMemberViewModel() = memberViewModel

    /**
     * Renamed because the `backListener` var already produces a JVM setter called
     * `setBackListener`.
     */
    @JvmName("backListenerTo")
    fun setBackListener(listener: OnBackListener?) {
        backListener = listener
    }

    override fun register(eventBus: EventBus) {
        eventBus.register(this)
    }

    override fun unregister(eventBus: EventBus) {
        eventBus.unregister(this)
    }

    /**
     * MAIN thread mode means the Snackbar is built on the UI thread whichever thread posted the
     * error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onError(error: ErrorMessage) {
        onError(error, null)
    }

    override fun popMessage(message: String) {
        val view = findViewById<ViewGroup>(android.R.id.content)
        // Anchors on the first child of the content frame, so this needs `setContentView` to have
        // run first.
        val snackbar = Snackbar.make(view.getChildAt(0), message, Snackbar.LENGTH_LONG)
        snackbar.changeFont(this)
        snackbar.show()
    }

    /**
     * Shows an indefinite Snackbar placed at the bottom with the default margin. It stays until
     * the close icon is tapped, and the tap notifies the listener before dismissing.
     */
    override fun popCenterMessage(message: String, listener: ErrorDialogListener?) {
        val view = findViewById<ViewGroup>(android.R.id.content)
        val snackbar = Snackbar.make(view.getChildAt(0), "", Snackbar.LENGTH_INDEFINITE)
        val params = snackbar.view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.BOTTOM
        params.bottomMargin = resources.getDimension(R.dimen.margin_default).roundToInt()
        snackbar.view.layoutParams = params

        val layout = snackbar.view as Snackbar.SnackbarLayout
        // Inflated with a null parent, so the root's XML layout params are not applied; the view
        // is then inserted at index 0 of the Snackbar layout, whose background is made transparent
        // so only the custom view is seen.
        val layoutInflate = layoutInflater.inflate(R.layout.custom_snakebar_view, null)
        val tvDescription = layoutInflate.findViewById<AppCompatTextView>(R.id.txvDescription)
        tvDescription.text = message

        val btnClose = layoutInflate.findViewById<AppCompatImageView>(R.id.icClose)
        btnClose.setOnClickListener {
            listener?.onErrorDialogCloseEvent()
            snackbar.dismiss()
        }

        snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
        layout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        layout.addView(layoutInflate, 0)
        snackbar.show()
    }

    /**
     * Builds a dialog that cannot be cancelled, so the user must tap a button. No calls the shared
     * handler with `isCancel` true and Yes with false. The dialog is already showing when it is
     * returned.
     */
    override fun getPermissionDialog(activity: Activity, listener: PermissionListener?, backgroundView: Int, title: String, body: String, currentMember: Member?): Dialog {
        val dialog: Dialog
        dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_permission)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCancelable(false)
        val imageViewTop = dialog.findViewById<ImageView>(R.id.dialog_top_background)
        val imageViewMarker = dialog.findViewById<ImageView>(R.id.dialog_marker)
        val textViewTitle = dialog.findViewById<TextView>(R.id.dialog_title)
        val textViewBody = dialog.findViewById<TextView>(R.id.dialog_body)
        val btnNo = dialog.findViewById<TextView>(R.id.btn_no)
        val btnYes = dialog.findViewById<TextView>(R.id.btn_yes)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageViewTop.clipToOutline = true
        }
        // The marker view is looked up by id and may be absent from the layout, so its background
        // is only changed when it was found.
        if (imageViewMarker != null) {
            imageViewMarker.changeBackground(backgroundView)
        }

        textViewTitle.text = title
        textViewBody.text = body
        btnNo.setOnClickListener(View.OnClickListener {
            configOnClickedDialog(activity, listener, title, currentMember, dialog, true)
        })
        btnYes.setOnClickListener(View.OnClickListener {
            configOnClickedDialog(activity, listener, title, currentMember, dialog, false)
        })
        dialog.show()
        return dialog
    }

    /**
     * Acts only on the Yes button. It switches the member to push notifications, saves it through
     * `memberViewModel`, and opens the app's notification settings if notifications are disabled
     * at system level. The settings intent carries the package under two keys plus the uid.
     */
    private fun configNotificationPermission(activity: Activity, currentMember: Member?, isCancel: Boolean) {
        if (!isCancel) {
            currentMember?.run {
                this!!.smsConfirm = false
                this!!.preferredNotificationChannel = "PUSH_NOTIFICATION"
                memberViewModel.updateCurrentMember(currentMember)
            }

            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", activity.packageName)
                intent.putExtra("app_uid", activity.applicationInfo?.uid)
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                startActivity(intent)
            }
        }
    }

    /**
     * Runs Dexter's single-permission check for fine location; the outcome is delivered to
     * `listener`.
     */
    private fun configLocationPermission(activity: Activity, listener: PermissionListener?) {
        Dexter.withContext(activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(listener)
                .check()
    }

    /**
     * The result arrives in the activity's `onRequestPermissionsResult` with request code 101.
     */
    private fun configCalendarPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity,
                arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                PERMISSIONS_REQUEST_WRITE_CALENDAR)
    }

    /**
     * Picks the action by matching `title` against localized string resources, so callers must
     * pass exactly one of those strings. For example, a title equal to
     * `getString(R.string.dialog_calendar_title)` requests calendar access. Any other title only
     * closes the dialog, which is cancelled in every case.
     */
    private fun configOnClickedDialog(activity: Activity, listener: PermissionListener?, title: String, currentMember: Member?, dialog: Dialog, isCancel: Boolean) {
        when (title) {
            getString(R.string.dialog_notification_title) -> {
                configNotificationPermission(activity, currentMember, isCancel)
            }
            getString(R.string.dialog_location_title) -> {
                configLocationPermission(activity, listener)
            }
            getString(R.string.dialog_calendar_title) -> {
                configCalendarPermission(activity)
            }
        }
        dialog.cancel()
    }

    /**
     * An expired-session error first clears the session to `Session.NULL` and posts a login-screen
     * event, and its message is still shown afterwards. A null error is shown as
     * `ErrorMessage.UNKNOWN`. The optional callback lets callers react when the Snackbar is shown
     * or dismissed.
     */
    protected open fun onError(error: ErrorMessage?, callback: Snackbar.Callback?) {
        var error = error
        if (isSessionExpiredError(error)) {
            sessionViewModel.setSession(Session.NULL)
            postEvent(StartLoginActivityEvent(activity))
        }

        if (error == null) {
            error = ErrorMessage.UNKNOWN
        }

        val view = findViewById<ViewGroup>(android.R.id.content)
        val snackbar = Snackbar.make(view.getChildAt(0), error.userMessage as CharSequence, Snackbar.LENGTH_LONG)
        snackbar.changeFont(this)
        if (callback != null) {
            snackbar.addCallback(callback)
        }
        snackbar.show()
    }

    /**
     * Open so subclasses can supply their own session view model; built from the factory on first
     * access.
     */
    open val sessionViewModel: SessionViewModel by lazy {
        viewModelFactory.create(SessionViewModel::class.java)
    }

    /**
     * Copies the toolbar's title into its custom `toolbarTitle` view and turns off the action
     * bar's own title so it is not shown twice. With a null toolbar, only
     * `setSupportActionBar(null)` and the title flag take effect.
     */
    protected fun configToolbar(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener {
            if (backListener == null) {
                onBackPressed()
            } else {
                backListener?.onBackClick()
            }
        }
        val title = toolbar?.findViewById<TextView>(R.id.toolbarTitle)
        title?.text = toolbar?.title
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * While paused, the request is stored under its container id and committed from `onResume`.
     * Otherwise `commit()` schedules the replacement asynchronously.
     */
    fun replaceFragment(fragmentLayoutId: Int, fragment: Fragment) {
        if (safeToCommit) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(fragmentLayoutId, fragment)
            fragmentTransaction.commit()
        } else {
            pendingFragmentMap[fragmentLayoutId] = fragment
        }
    }

    val activity: BaseActivity
        get() = this

    @JvmName("activityOf")
    fun getActivity() = this

    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    /**
     * GONE also frees the view's layout space, unlike INVISIBLE.
     */
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    /**
     * `requestWindowFeature` must run before `setContentView`, or Android throws, so call this
     * early in `onCreate`.
     */
    protected fun enterFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Affects the next transition, so call it right after `finish()`; it mirrors
     * `configEnterAnimation`.
     */
    protected fun configExitAnimation() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Both arguments must be non-null, because the `as` casts to non-null types throw on null.
     */
    fun openDeepLink(oAuth2Session: OAuth2Session?, deepLinkId: DeepLinkId?) {
        val linkable = application as IDeepLinkable
        linkable.openLink(oAuth2Session as OAuth2Session, deepLinkId as DeepLinkId, activity)
    }

    /**
     * A null view does nothing; otherwise the keyboard for that view's window is hidden with no
     * flags.
     */
    fun hideKeyboard(view: View?) {
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    interface OnBackListener {
        fun onBackClick()
    }

    protected val dummyFalseTask: Boolean
        get() = false

    companion object {

        @JvmStatic
        val logger: Logger = LoggerFactory.getLogger(BaseActivity::class.java)
        private const val SESSION = "session"
        const val PERMISSIONS_REQUEST_WRITE_CALENDAR = 101
        const val CHAT_WITH_US_CLASS_NAME = "com.solrimex.goget.screen.chat.ChatWithUsUsActivity"

        /**
         * Call it on the launching activity right after `startActivity`, so the new screen slides
         * in from the right.
         */
        @JvmStatic
        fun configEnterAnimation(previousActivity: Activity) {
            previousActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        /**
         * True only when the code equals the Unauthorized HTTP code and the message contains the
         * lowercase word "session". For example, a 401-coded message "your session expired"
         * matches, but "Session expired" does not, because `contains` is case-sensitive.
         */
        private fun isSessionExpiredError(error: ErrorMessage?): Boolean {
            return error != null
                    && error.errorCode == HttpStatus.Unauthorized.httpCode
                    && error.userMessage.contains(SESSION)
        }
    }
}
