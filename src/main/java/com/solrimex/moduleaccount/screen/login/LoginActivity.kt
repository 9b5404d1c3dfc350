package com.solrimex.moduleaccount.screen.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.data.LoginInfo
import com.solrimex.layerentity.data.MembershipType
import com.solrimex.layerentity.data.Session
import com.solrimex.layereventbus.handler.event.activity.start.registration.RegistrationLaunchType
import com.solrimex.layereventbus.handler.event.activity.start.registration.StartMembershipActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.registration.StartRegistrationActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.search.StartMainActivityFragmentSearchEvent
import com.solrimex.layereventbus.handler.event.error.IErrorMessageEventHandler
import com.solrimex.layerrepository.util.AndroidIdReader
import com.solrimex.layerviewmodel.init.InitManager
import com.solrimex.layerviewmodel.login.auto.AutoLoginViewModel
import com.solrimex.layerviewmodel.login.event.LoginEvent
import com.solrimex.layerviewmodel.oauth2.OAuth2SessionViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.remoteconfig.RemoteConfigViewModel
import com.solrimex.layerviewmodel.session.SessionViewModel
import com.solrimex.layerviewmodel.token.access.AccessTokenViewModel
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.ActivityLoginBinding
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.moduleregistration.screen.membership.type.MembershipTypeActivity
import com.solrimex.utilanalytics.LoginType
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import io.customer.sdk.CustomerIO
import io.intercom.android.sdk.Intercom
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity(), IErrorMessageEventHandler {

    @Inject
    lateinit var initManager: InitManager

    /* View binding */
    internal var binding: ActivityLoginBinding? = null

    /* View models */
    private val autoLoginViewModel by lazy {
        viewModelFactory.create(AutoLoginViewModel::class.java)
    }

    private val accessTokenViewModel by lazy {
        viewModelFactory.create(AccessTokenViewModel::class.java)
    }

    override val sessionViewModel: SessionViewModel by lazy {
        viewModelFactory.create(SessionViewModel::class.java)
    }

    private val oAuth2SessionViewModel by lazy {
        viewModelFactory.create(OAuth2SessionViewModel::class.java)
    }

    private val remoteConfigViewModel: RemoteConfigViewModel by lazy {
        viewModelFactory.create(RemoteConfigViewModel::class.java)
    }

    /**
     *  Activity methods
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Full screen is entered before the content view is set.
        enterFullScreen()

        /* Initialize view binding */
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        config()
        handleError()
    }

    private fun handleError(){
        // A session error re-enables the login button and shows the user-facing message.
        sessionViewModel.errorMessage.observe(this) { errorMessage ->
            stopLoginButtonAnimation()
            showErrorTextView(errorMessage.userMessage)
        }
        // A token failure is only logged here. The login button is not re-enabled by this
        // observer.
        accessTokenViewModel.errorMessage.observe(this){ errorMessage ->
            analyticsHandler.logAccessTokenFailed(
                "Message:${errorMessage.message}, UserMessage:${errorMessage.userMessage}," +
                    " DeveloperMessage:${errorMessage.developerMessage}",
                Date().toString(), "APP_ID_PLACEHOLDER",
                "APP_SECRET_PLACEHOLDER", sessionViewModel.getSessionUserName() ?: "")
        }
        // Each reattempt signal requests a new token. The login click's one-time observer may
        // still be waiting for that result.
        accessTokenViewModel.reattempt.observe(this){
            accessTokenViewModel.getAccessToken()
        }
    }

    override fun onStart() {
        super.onStart()

        /* Update login info if available */
        val loginInfo = autoLoginViewModel.loginInfo
        // The username field is overwritten on every start when saved info exists, replacing any
        // text typed before the activity stopped.
        if (loginInfo.username != null) {
            binding?.txtLoginUsername?.setText(loginInfo.username)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onError(error: ErrorMessage?, callback: Snackbar.Callback?) {
        super.onError(error, callback)
        // Subscribed on MAIN, yet the UI work is posted again through runOnUiThread, so it runs
        // after the base class handling.
        runOnUiThread {
            error?.userMessage?.let { showErrorTextView(it) }
            stopLoginButtonAnimation()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation is set after super.onBackPressed, which finishes the activity, so it
        // overrides the default transition.
        configExitAnimation()
    }

    /**
     * Override `onActivityResult` to handle the result of `MembershipTypeActivity`:
     * 1. If `resultCode` is `RESULT_OK`, start registration with the slug of the `MembershipType`
     *    retrieved from the intent extras.
     * 2. Otherwise, do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. Cancelled or other results leave the screen unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val membershipType = data?.getParcelableExtra<MembershipType>(MembershipTypeActivity.MEMBERSHIP_TYPE_REQUEST_KEY)!!
                // A membership type without a slug starts registration with an empty slug.
                val slug = membershipType.slug ?: ""

                // Start registration activity
                postEvent(StartRegistrationActivityEvent(
                    activity = getActivity(),
                    launchType = RegistrationLaunchType.NewRegistration(slug),
                    isReadyForActivation = false))
            }
        }
    }

    /**
     * Show error text view with `errorString`.
     */
    private fun showErrorTextView(errorString: String) {
        binding?.txtLoginError?.text = errorString
        binding?.txtLoginError?.visibility = View.VISIBLE
    }

    /**
     * Config layout views and methods:
     * 1. `configBackground`.
     * 2. `configLoginButton`.
     * 3. `btnSignup` onClickListener: open `MembershipTypeActivity`.
     * 4. `btnForgotPassword` onClickListener: show forgot-password URL on web browser (external app).
     * 5. `txtLoginPassword` onKeyListener: perform login button onClick.
     */
    private fun config() {
        configBackground()
        configLoginButton()
        configSkipButton()
        configCalendarButton()
        configChatButton()
        configIntercom()

        binding?.footer?.btnForgotPassword?.setOnClickListener {
            val viewIntent =
                    Intent("android.intent.action.VIEW",
                       Uri.parse(getString(R.string.url_forgot_password)))

            if (viewIntent.resolveActivity(packageManager) != null)
                startActivity(viewIntent)
            else {
                val errorString = getString(R.string.error_unable_found_browsing_app)
                showErrorTextView(errorString)
            }
        }

        binding?.btnSignup?.setOnClickListener {
            postEvent(StartMembershipActivityEvent(getActivity()))
        }

        // Enter or D-pad centre on the password field triggers the same path as tapping login.
        // Only ACTION_DOWN is handled, so one key press fires one login, and the key-up falls
        // through unconsumed.
        binding?.txtLoginPassword?.setOnKeyListener { _, keyCode, event ->
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                binding?.btnLogin?.performClick()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        // This runs after the click listeners are set, so hidden views keep their listeners and
        // only their visibility changes.
        setACLVisibility()
    }

    private fun setACLVisibility() {
        val aclList = sessionViewModel.getACLLocalList()
        binding?.run {
            // Each control is shown only if its ACL value is in the locally stored list. With an
            // empty list, the login fields, signup, chat and calendar buttons are all GONE.
            this.viewMemberNumber.visibility = if (aclList.contains(ACL.ACL_LOGIN.value)) View.VISIBLE else View.GONE
            this.txtLoginUsername.visibility = if (aclList.contains(ACL.ACL_LOGIN.value)) View.VISIBLE else View.GONE
            this.viewAccessCode.visibility = if (aclList.contains(ACL.ACL_LOGIN.value)) View.VISIBLE else View.GONE
            this.txtLoginPassword.visibility = if (aclList.contains(ACL.ACL_LOGIN.value)) View.VISIBLE else View.GONE
            this.btnLogin.visibility = if (aclList.contains(ACL.ACL_LOGIN.value)) View.VISIBLE else View.GONE
            this.btnSignup.visibility = if (aclList.contains(ACL.ACL_USE_REGISTRATION.value)) View.VISIBLE else View.GONE
            this.footer.chatWithUs.visibility = if (aclList.contains(ACL.ACL_USE_CHAT.value)) View.VISIBLE else View.GONE
            // The calendar needs both search-cars and manage-trial-bookings permissions.
            this.btnCalendar.visibility = if (aclList.contains(ACL.ACL_SEARCH_CARS.value) && aclList.contains(ACL.ACL_MANAGE_TRIAL_BOOKINGS.value)) View.VISIBLE else View.GONE
        }
    }

    private fun configCalendarButton() {
        binding?.btnCalendar?.setOnClickListener {
            postEvent(StartRegistrationActivityEvent(
                activity = getActivity(),
                launchType = RegistrationLaunchType.LaunchCalendar(),
                isReadyForActivation = false
            ))
        }
    }

    private fun configSkipButton() {
        binding?.btnLoginSkip?.setOnClickListener {
            eventPoster.postEvent(
                StartMainActivityFragmentSearchEvent(getActivity())
            )
        }
    }

    /**
     * Load and set login background image using `Picasso`.
     */
    private fun configBackground() {
        Picasso.get().load(R.drawable.login_background).into(binding?.backgroundImg)
    }

    /**
     * Config login button:
     * 1. Check if `txtLoginUsername` and `txtLoginPassword` are valid.
     * 2. Get access token data: `accessTokenData`.
     * 3. If access token data exists, set it into `AccessTokenViewModel` as `localAccessTokenData`
     *    for REST API authorization.
     * 4. Login with access token hash, `username` and `password` to create a session. Handle UI and
     *    session data base on login response:
     *      - isRedirectToRegistration -> launch registration to complete the registration process.
     *      - otherwise -> handle session data including: stopping ripple animation, setting data
     *        into `SessionViewModel`, posting `LoginEvent`, and starting the search screen.
     */
    @SuppressLint("HardwareIds")
    private fun configLoginButton() {
        binding?.btnLogin?.setOnClickListener {
            // The previous error is cleared before validation, so a failed check shows only the
            // new message.
            hideErrorTextView()
            hideKeyboard(binding?.txtLoginUsername!!)
            hideKeyboard(binding?.txtLoginPassword!!)

            /* Check if input is valid */
            if (!isInputValid()) {
                val errorString = getString(R.string.error_invalid_input)
                showErrorTextView(errorString)
                return@setOnClickListener
            }

            /* Start ripple animation */
            startLoginButtonAnimation()

            /* Get access token data */
            accessTokenViewModel.getAccessToken()

            // observeOnce makes each tap consume a single token result. Only the first token in
            // the list is used; a null or empty result leaves the button disabled and animating
            // until an error observer stops it.
            accessTokenViewModel.accessTokenObserver.observeOnce { accessTokens ->
                accessTokens?.accessTokens?.firstOrNull()?.let { accessToken ->
                    val accessTokenHash = accessToken.accessTokenHash ?: ""
                    /* Set access token into access token view model */
                    accessTokenViewModel.localAccessTokenData = accessToken

                    val sessionData = sessionViewModel.getRemoteSession(
                        accessTokenHash,
                        binding?.txtLoginUsername?.text.toString(),
                        binding?.txtLoginPassword?.text.toString()
                    )

                    /* Observe session then update UI data */
                    sessionData.observe(this) { sessionResponse ->

                        /* Stop login button animation */
                        stopLoginButtonAnimation()

                        // A null or empty response only stops the animation. No error text is
                        // shown here; error display comes from the errorMessage observers.
                        if (sessionResponse == null || sessionResponse.sessions.isEmpty())
                            return@observe

                        val session = sessionResponse.sessions[0]
                        // Session.NULL is compared by identity, so only that exact instance is
                        // treated as no session.
                        if (session === Session.NULL)
                            return@observe

                        // A redirect to registration skips setSession, the hash and ACL updates
                        // and the stored auto-login info. The session goes only to
                        // initManager.onRedirect, and launchRegistration later resets the current
                        // session.
                        if (session.isRedirectToRegistration()) {
                            val migrationResponse = session.proposedRedirect
                            val readyForActivation = migrationResponse?.extraInformation?.readyForActivation ?: false

                            // The password is copied onto the session before onRedirect so the
                            // registration flow receives what the user typed.
                            session.password = binding?.txtLoginPassword?.text.toString()
                            initManager.onRedirect(session)
                            launchRegistration(readyForActivation)
                        } else {
                            /* Update session with updated `password` */
                            session.password = binding?.txtLoginPassword?.text.toString()
                            sessionViewModel.setSession(session)

                            /* Update session hash & ACL list */
                            session.sessionHash?.let {
                                sessionViewModel.setSessionHash(it)
                            }
                            session.aclList?.let {
                                sessionViewModel.setACLLocalList(it)
                            }
                            // Saved credentials are read back in onStart, which pre-fills the
                            // username on later visits.
                            autoLoginViewModel.loginInfo = LoginInfo(session.username, session.password)
                            lifecycleScope.launch {
                                // whenStarted suspends until the activity is at least STARTED, so
                                // login init runs only with a visible screen. The analytics
                                // identify and the navigation events below run after it completes,
                                // in this order.
                                whenStarted {
                                    initManager.onLoginAutoLoginSwitchSuccess(accessTokenViewModel.localAccessTokenData, session)
                                }

                                /* Update session to Segment service */
                                if (remoteConfigViewModel.isSegmentEnabled()) {
                                    // An absent publicId is sent as an empty string to Segment,
                                    // and likewise to Customer.io.
                                    SegmentEventHandler().sendIdentifyEvent(this@LoginActivity, session.publicId ?: "")
                                }
                                if (remoteConfigViewModel.isCustomerIOEnabled()) {
                                    CustomerIO.instance().identify(session.publicId ?: "", mapOf("id" to AndroidIdReader.getSession(this@LoginActivity), "platform" to "android"))
                                }

                                /* Log analytics login event */
                                analyticsHandler.logLoginEvent(LoginType.MANUAL)
                                // LoginEvent is posted before the search screen is started.
                                eventPoster.postEvent(LoginEvent(session))
                                eventPoster.postEvent(StartMainActivityFragmentSearchEvent(getActivity()))
                            }
                        }

                    }
                }
            }
        }
    }

    private fun configChatButton() {
        // The view is looked up by id, not through the binding. If it is absent, the chat click is
        // not wired.
        findViewById<View>(R.id.chat_with_us)?.setOnClickListener {
            if (remoteConfigViewModel.isIntercomChatEnabled()) {
                Intercom.client().present()
            } else {
                // Chat screen is looked up by class name
                val clazz = Class.forName("com.solrimex.goget.screen.chat.ChatWithUsUsActivity")
                startActivity(Intent(this, clazz))
            }
        }
    }

    private fun configIntercom() {
        // Intercom gets an unidentified user at screen setup only when the remote config enables
        // Intercom chat. The chat button checks the same flag.
        if (remoteConfigViewModel.isIntercomChatEnabled()) {
            Intercom.client().loginUnidentifiedUser()
        }
    }

    /**
     * Launch registration with:
     *  1. Get password token header.
     *  2. Construct migration URL.
     *  3. Launch `RegistrationActivity` to complete user's registration process.
     */
    private fun launchRegistration(isReadyForActivation: Boolean) {
        oAuth2SessionViewModel.registrationPasswordToken.observe(this) { response ->
            var migrationURL = ""
            // The migration URL is built only from a non-blank Password-Token header. Without one,
            // no registration screen starts, but the session is still reset below.
            val passwordToken = response.headers()["Password-Token"]
            if (passwordToken != null && !passwordToken.isBlank()) {
                val migrationURLMiddleComponent = getString(com.solrimex.layerviewmodel.R.string.migration_middle_component)
                migrationURL = "https://app.carshare.example" + migrationURLMiddleComponent + passwordToken
            }

            /* Launch registration with completed migration url */
            if (migrationURL.isNotEmpty()) {
                // hasError carries the readyForActivation flag from the proposed redirect, and it
                // is false when that data is absent.
                eventPoster.postEvent(StartRegistrationActivityEvent(
                    activity = getActivity(),
                    launchType = RegistrationLaunchType.RegistrationWithURL(migrationURL),
                    isReadyForActivation =isReadyForActivation
                ))
            }

            // This runs whether or not registration was launched, so a redirected login never
            // leaves a current session behind.
            initManager.resetCurrentSession()
        }
    }

    /**
     * Start login-button ripple animation:
     *  - Disable login-button and start the ripple animation.
     */
    private fun startLoginButtonAnimation() {
        binding?.btnLogin?.isEnabled = false
        binding?.btnLogin?.startRippleAnimation()
    }

    /**
     * Stop login-button ripple animation:
     * - Enable login-button for user interaction
     * - Stop the existing ripple animation
     */
    private fun stopLoginButtonAnimation() {
        // This is called from several error and response paths, so it must be safe to call when no
        // animation is running.
        binding?.btnLogin?.isEnabled = true
        binding?.btnLogin?.stopRippleAnimation()
    }

    /**
     * Hide error textview:
     * 1. Set visibility as `INVISIBLE`.
     * 2. Set text message as `null`.
     */
    private fun hideErrorTextView() {
        // INVISIBLE rather than GONE keeps the error's space in the layout, so showing it does not
        // shift the other views.
        binding?.txtLoginError?.visibility = View.INVISIBLE
        binding?.txtLoginError?.text = null
    }

    /**
     * Check if the input from user is valid:
     * @return true: input is valid, otherwise return false.
     * - `username` input should be not null and have length greater than 0.
     * - `password` input should be not null and have length greater than 0.
     */
    private fun isInputValid(): Boolean {
        // The password is checked only when the username passes.
        return isUsernameValid() && isPasswordValid()
    }

    /**
     * Check if the `username` input from user is valid:
     * @return true: input is valid, otherwise return false.
     */
    private fun isUsernameValid(): Boolean {
        // Text made only of spaces counts as valid. Only an empty field fails.
        return binding?.txtLoginUsername?.text != null && binding?.txtLoginUsername?.text!!.isNotEmpty()
    }

    /**
     * Check if the `password` input from user is valid:
     * @return true: input is valid, otherwise return false.
     */
    private fun isPasswordValid(): Boolean {
        return binding?.txtLoginPassword?.text != null && binding?.txtLoginPassword?.text!!.isNotEmpty()
    }

    companion object {
        /**
         * Start `LoginActivity` with `activity`.
         * - Using `getStartIntent` to get the start-up `Intent`.
         * - Set new-task, clear-task, clear-top and single-top flags (`0x34008000`).
         * - Start activity with enter animation.
         */
        fun startActivity(activity: Activity) {
            val intent = getStartIntent(activity)
            // These flags replace the task, so the login screen becomes the only activity in it.
            intent.flags = 0x34008000
            activity.startActivity(intent)
            // Called right after startActivity so the transition applies to this launch.
            configEnterAnimation(activity)
        }

        private fun getStartIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }
}
