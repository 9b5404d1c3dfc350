/*
 * Lets the user link another account by typing a username and password. A click on the link
 * button, or Enter or D-pad center in the password field, checks that both fields have text and
 * disables the button with a ripple. It then runs a chain of steps: request a new link, fetch an
 * access token, store the first token on the view model, and fetch a remote session using that
 * token and the trimmed credentials. If the first session returned is not Session.NULL, the
 * credentials are saved for auto-login and a confirmation dialog fragment is shown. Link errors
 * and event-bus errors show an error text and re-enable the button, while access-token errors are
 * logged to analytics.
 */
package com.solrimex.moduleaccount.screen.multiLink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.data.LoginInfo
import com.solrimex.layerentity.data.Session
import com.solrimex.layereventbus.handler.event.error.IErrorMessageEventHandler
import com.solrimex.layernetwork.session.SessionRequestBody
import com.solrimex.layerviewmodel.linkedlogin.LinkedLoginViewModel
import com.solrimex.layerviewmodel.login.auto.AutoLoginViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.token.access.AccessTokenViewModel
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.ActivityUseAnotherAccountBinding
import com.solrimex.modulebase.base.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class AddAnotherAccountActivity : BaseActivity(), IErrorMessageEventHandler {
    private lateinit var binding: ActivityUseAnotherAccountBinding

    /**
     * The view models are built lazily through the base class's factory, so each one is created on
     * its first access in handleError during onCreate.
     */
    private val linkedLoginViewModel by lazy {
        viewModelFactory.create(LinkedLoginViewModel::class.java)
    }

    private val autoLoginViewModel by lazy {
        viewModelFactory.create(AutoLoginViewModel::class.java)
    }

    private val accessTokenViewModel by lazy {
        viewModelFactory.create(AccessTokenViewModel::class.java)
    }

    companion object {
        /**
         * Starts this screen from the given activity and applies the enter animation; a null
         * activity does nothing.
         */
        fun startActivity(activity: Activity?) {
            activity?.startActivity(getStartIntent(activity))
            activity?.let { configEnterAnimation(it) }
        }

        private fun getStartIntent(context: Context?) =
                Intent(context, AddAnotherAccountActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be assigned before config and handleError run, because both reach the views
        // through it.
        binding = ActivityUseAnotherAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        config()
        handleError()
    }

    private fun handleError() {
        linkedLoginViewModel.errorMessage.observe(this@AddAnotherAccountActivity) {
            showErrorTextView(it.userMessage)
            stopLoginButtonAnimation()
        }

        accessTokenViewModel.errorMessage.observe(this@AddAnotherAccountActivity) {
            val message = "Message:" + it.message + ", UserMessage:" + it.userMessage + ", DeveloperMessage:" + it.developerMessage
            analyticsHandler.logAccessTokenFailed(message, Date().toString(), "YOUR_CONSUMER_ACCESS_TOKEN", "YOUR_CLIENT_HASH", sessionViewModel.getSessionUserName() ?: "")
        }

        // Each reattempt emission requests the access token again.
        accessTokenViewModel.reattempt.observe(this@AddAnotherAccountActivity) { accessTokenViewModel.getAccessToken() }
    }

    private fun config() {
        binding.txtMultiLoginPassword.setOnKeyListener { view, i, keyEvent ->

            if (keyEvent.action == KeyEvent.ACTION_DOWN)
                when (i) {
                    KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                        binding.btnMultiLoginLink.performClick()
                        return@setOnKeyListener true
                    }
                }
            false
        }

        binding.btnMultiLoginLink.setOnClickListener {
            hideKeyboard(binding.txtMultiLoginUsername)
            hideKeyboard(binding.txtMultiLoginPassword)

            // isInputValid only checks for non-empty text, so whitespace-only input passes here
            // even though the values sent are trimmed.
            if (isInputValid()) {
                startLoginButtonAnimation()

                // Each click registers a new observer on the LiveData returned by requestNewLink,
                // bound to this activity's lifecycle.
                linkedLoginViewModel.requestNewLink(SessionRequestBody(binding.txtMultiLoginUsername.text.toString().trim(), binding.txtMultiLoginPassword.text.toString().trim())).observe(this) {
                    if (it != null) {
                        accessTokenViewModel.getAccessToken()
                        accessTokenViewModel.accessTokenObserver.observeOnce {
                            if (it != null) {

                                // Only the first token entry is used, and a missing hash becomes
                                // an empty string that is still sent to getRemoteSession.
                                val accessToken = it.accessTokens[0]
                                val token = accessToken.accessTokenHash
                                        ?: ""

                                accessTokenViewModel.localAccessTokenData = accessToken

                                sessionViewModel.getRemoteSession(
                                        token,
                                        binding.txtMultiLoginUsername.text.toString().trim(),
                                        binding.txtMultiLoginPassword.text.toString().trim()
                                ).observe(this@AddAnotherAccountActivity) { sessionsReponse ->
                                    val sessions = sessionsReponse?.sessions
                                    // The confirmation is reached only when the sessions list is
                                    // non-empty and its first entry is not the Session.NULL
                                    // instance, compared by reference; any other response ends the
                                    // chain here.
                                    if (!sessions.isNullOrEmpty()) {
                                        val session = sessions[0]
                                        if (session !== Session.NULL) {
                                            stopLoginButtonAnimation()
                                            // Saves the username from the returned session, not
                                            // the typed one, paired with the trimmed typed
                                            // password.
                                            autoLoginViewModel.addLoginInfo(LoginInfo(session.username, binding.txtMultiLoginPassword.text.toString().trim()))
                                            val fragment = AccountLinkingConfirmationFragment()
                                            fragment.show(supportFragmentManager, fragment.tag)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Shown when either field is empty; no request starts and the button stays
                // enabled.
                showErrorTextView(getString(R.string.error_invalid_input))
            }
        }

        binding.accountHeader.crossLogin.setOnClickListener { activity.finish() }
    }

    /**
     * ThreadMode.MAIN has EventBus deliver this on the main thread, and the handling matches that
     * of link errors: the user message is shown and the button is re-enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onError(error: ErrorMessage) {
        runOnUiThread {
            showErrorTextView(error.userMessage)
            stopLoginButtonAnimation()
        }
    }

    private fun showErrorTextView(errorString: String) {
        binding.txtMultiLoginError.text = errorString
        binding.txtMultiLoginError.visibility = View.VISIBLE
    }

    /**
     * && short-circuits, so the password is checked only when the username has text.
     */
    private fun isInputValid(): Boolean = isUsernameValid() && isPasswordValid()

    private fun isUsernameValid() = !binding.txtMultiLoginUsername.text.isNullOrEmpty()

    private fun isPasswordValid() = !binding.txtMultiLoginPassword.text.isNullOrEmpty()

    /**
     * Disabling the button while the ripple runs stops repeated clicks from starting parallel
     * request chains, and stopLoginButtonAnimation undoes both changes.
     */
    private fun startLoginButtonAnimation() {
        binding.btnMultiLoginLink.isEnabled = false
        binding.btnMultiLoginLink.startRippleAnimation()
    }

    private fun stopLoginButtonAnimation() {
        binding.btnMultiLoginLink.isEnabled = true
        binding.btnMultiLoginLink.stopRippleAnimation()
    }

}
