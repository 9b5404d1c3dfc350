/*
 * Shows the signed-in member's linked accounts and lets the user switch to one, remove one or add
 * another; when started with a non-empty token, it first confirms a new link. onCreate inflates
 * the binding, then config wires the progress dialog, the account list, the current-member
 * observer and the click listeners, and handleError reports linked-login errors. Switching stores
 * the returned session together with any saved login info that has the same username, then reloads
 * the list. Removal reloads the list and, if it comes back empty, opens AddAnotherAccountActivity
 * and closes this screen. One shared progress dialog is shown by most of these flows and hidden
 * when a result or an error arrives.
 */
package com.solrimex.moduleaccount.screen.multiLink

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.data.LoginInfo
import com.solrimex.layerentity.data.Member
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.date.DateSharedPreferenceViewModel
import com.solrimex.layerviewmodel.init.InitManager
import com.solrimex.layerviewmodel.insurance.InsuranceViewModel
import com.solrimex.layerviewmodel.linkedlogin.LinkedLoginViewModel
import com.solrimex.layerviewmodel.login.auto.AutoLoginViewModel
import com.solrimex.layerviewmodel.plan.PlanViewModel
import com.solrimex.layerviewmodel.pod.PodViewModel
import com.solrimex.layerviewmodel.token.access.AccessTokenViewModel
import com.solrimex.layerviewmodel.type.booking.BookingTypeViewModel
import com.solrimex.layerviewmodel.type.vehicle.VehicleTypeViewModel
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.ActivityMultiLinkAccountBinding
import com.solrimex.moduleaccount.utils.getLinkingSuccessAlertDialog
import com.solrimex.moduleaccount.utils.getRemoveAccountAlertDialog
import com.solrimex.modulebase.base.BaseActivity
import javax.inject.Inject

class MultiLinkAccountActivity : BaseActivity(), IAccountListItemClickListener, View.OnClickListener {

  private lateinit var binding: ActivityMultiLinkAccountBinding

  /**
   * Built in config with this activity as its IAccountListItemClickListener, so row actions come
   * back through switchAccount and removeAccount.
   */
  private lateinit var accountListAdapter: AccountListAdapter

  /**
   * Each view model is built by viewModelFactory only on first access, so a flow that never
   * touches one never creates it.
   */
  private val accessTokenViewModel: AccessTokenViewModel by lazy {
    viewModelFactory.create(AccessTokenViewModel::class.java)
  }

  private val linkedLoginViewModel: LinkedLoginViewModel by lazy {
    viewModelFactory.create(LinkedLoginViewModel::class.java)
  }

  private val planViewModel: PlanViewModel by lazy {
    viewModelFactory.create(PlanViewModel::class.java)
  }

  private val vehicleViewModel: VehicleViewModel by lazy {
    viewModelFactory.create(VehicleViewModel::class.java)
  }

  private val podViewModel: PodViewModel by lazy {
    viewModelFactory.create(PodViewModel::class.java)
  }

  private val dateSharedPreferenceViewModel: DateSharedPreferenceViewModel by lazy {
    viewModelFactory.create(DateSharedPreferenceViewModel::class.java)
  }

  private val vehicleTypeViewModel: VehicleTypeViewModel by lazy {
    viewModelFactory.create(VehicleTypeViewModel::class.java)
  }

  private val autoLoginViewModel: AutoLoginViewModel by lazy {
    viewModelFactory.create(AutoLoginViewModel::class.java)
  }

  private val insuranceViewModel: InsuranceViewModel by lazy {
    viewModelFactory.create(InsuranceViewModel::class.java)
  }

  private val bookingTypeViewModel: BookingTypeViewModel by lazy {
    viewModelFactory.create(BookingTypeViewModel::class.java)
  }

  /**
   * Set up in config as non-cancelable, so the only way to close it is setProgressBar(false).
   */
  private val progressDialog: Dialog by lazy {
    Dialog(this)
  }

  @Inject
  lateinit var initManager: InitManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding must exist before config runs, because config and every UI helper read from it.
    binding = ActivityMultiLinkAccountBinding.inflate(layoutInflater)
    setContentView(binding.root)
    config()
    handleError()
  }

  /**
   * The observer stays registered for the activity's lifetime, so any linked-login error pops its
   * user message and clears a pending spinner.
   */
  private fun handleError(): Unit {
    linkedLoginViewModel.errorMessage.observe(this) {
      popMessage(it.userMessage)
      setProgressBar(false)
    }
  }

  /**
   * True means the empty-list state: the header asks the user to select an account, and the
   * current-member row and remove button are hidden.
   */
  private fun setEmptyAccountVisibility(isVisible: Boolean): Unit {
    if (isVisible) {
      binding.accountHeader.labelSignInAnotherAccount.text = getString(R.string.title_select_an_account)
      binding.llCurrentMember.visibility = View.GONE
      binding.btnRemoveAccount.visibility = View.GONE
    } else {
      binding.accountHeader.labelSignInAnotherAccount.text = getString(R.string.title_choose_which_account_you_want_to_use)
      binding.llCurrentMember.visibility = View.VISIBLE
      binding.btnRemoveAccount.visibility = View.VISIBLE
    }
  }

  /**
   * Config the view
   */
  private fun config(): Unit {
    progressDialog.setContentView(com.solrimex.moduleregistration.R.layout.layout_progress)
    // The transparent window background means only the progress layout itself is visible, not a
    // dialog frame.
    progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    progressDialog.setCancelable(false)
    binding.rvLinkedAccount.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    accountListAdapter = AccountListAdapter(this)
    binding.rvLinkedAccount.adapter = accountListAdapter

    // The list observer is registered before any token confirmation, and a successful confirmation
    // registers it again.
    configAccountList()
    intent?.let { intent ->
      if (intent.hasExtra(TOKEN) && !intent.getStringExtra(TOKEN).isNullOrEmpty()) {
        configConfirmationToken(intent.getStringExtra(TOKEN) ?: "")
      }
    }

    memberViewModel.memberListObserver.observe(this) { list ->
      runOnUiThread {
        val member: Member? = list?.getOrNull(0)
        // With no first member, or the ANONYMOUS placeholder, nothing is rendered and the current
        // member is requested instead.
        if (member == null || member === Member.ANONYMOUS) {
          memberViewModel.getCurrentMember()
        } else {
          binding.textCurrentMember.text = member.firstName
          // The plan name is only shown when planId is non-null, while analytics still runs and
          // reports plan id -1 in that case.
          member.planId?.let { planId ->
            configPlanDetail(planId)
          }
          fetchMemberInfoForAnalytics(member)
        }
      }
    }
    binding.footer.btnForgotPassword.setOnClickListener(this)
    binding.btnRemoveAccount.setOnClickListener(this)
    binding.btnAddAnotherAccount.setOnClickListener(this)
    binding.accountHeader.crossLogin.setOnClickListener(this)
  }

  private fun configPlanDetail(planId: Int) {
    planViewModel.getPlanById(planId).observe(this@MultiLinkAccountActivity) { plan ->
      runOnUiThread {
        plan?.name?.let { planName ->
          if (planName.isNotEmpty()) {
            // Only the first two characters get the colorPrimary span and the rest is appended
            // unstyled, so "Casual" shows "Ca" coloured. A one-character name is coloured whole.
            val s1 = planName.take(2)
            val s2 = SpannableString(s1)
            s2.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0, s1.length, 0)
            val textPlan = TextUtils.concat(s2, planName.substring(s1.length));
            binding.textCurrentMemberPlanName.text = textPlan
          }
        }
      }
    }
  }

  /**
   * Config the list of all link accounts
   */
  private fun configAccountList(): Unit {
    // The spinner stays up until the first list emission. A non-empty list is handed to the
    // adapter, and null or empty clears it and switches to the empty state.
    setProgressBar(true)
    linkedLoginViewModel.allLinkedAccount.observe(this) {
      setProgressBar(false)
      if (it != null && it.isNotEmpty()) {
        setEmptyAccountVisibility(false)
        accountListAdapter.addAllItem(it)
      } else {
        accountListAdapter.clearAllItem()
        setEmptyAccountVisibility(true)
      }
    }
  }

  /**
   * Only a non-null confirmation result shows the success dialog, reloads the list and hides the
   * spinner; otherwise the spinner waits for the error observer.
   */
  private fun configConfirmationToken(token: String): Unit {
    setProgressBar(true)
    linkedLoginViewModel.confirmLinkedLogin(token).observe(this) {
      it?.let {
        getLinkingSuccessAlertDialog()?.show()
        configAccountList()
        setProgressBar(false)
      }
    }
  }

  /**
   * Nothing happens while the activity is finishing. The isShowing checks make repeated calls
   * harmless, so two true calls show the dialog once and a false call hides it once.
   */
  fun setProgressBar(progress: Boolean) {
    if (!isFinishing) {
      if (progress) {
        if (!progressDialog.isShowing)
          progressDialog.show()
      } else {
        if (progressDialog.isShowing)
          progressDialog.dismiss()
      }
    }
  }

  /**
   * The button label doubles as the mode flag: onClick compares it against the
   * action_remove_an_account and action_done strings to decide which way to toggle.
   */
  fun setRemoveAccountUISetup(isVisible: Boolean): Unit {
    if (isVisible) {
      binding.accountHeader.labelSignInAnotherAccount.text = getString(R.string.title_remove_an_account)
      binding.btnRemoveAccount.text = getString(R.string.action_done)
    } else {
      binding.accountHeader.labelSignInAnotherAccount.text = getString(R.string.title_choose_which_account_you_want_to_use)
      binding.btnRemoveAccount.text = getString(R.string.action_remove_an_account)
    }
    accountListAdapter.showRemoveAccountButton(isVisible)
  }

  /**
   * The member id becomes the analytics user, a null plan type is sent as an empty string, and a
   * null planId is looked up as -1.
   */
  private fun fetchMemberInfoForAnalytics(currentMember: Member) {
    setMemberFirebaseProperty(currentMember.memberId)
    fetchPlainInfo(currentMember.planId ?: -1, currentMember.planTypeName ?: "")
  }


  private fun fetchPlainInfo(planId: Int, planType: String): Unit {
    setMemberPlanTypeFirebaseProperty(planType)
    // Only a single plan emission is used; a null plan or name is reported as an empty plan name.
    planViewModel.getPlanById(planId).observeOnce { plan ->
      val planName = plan?.name ?: ""
      setMemberPlanNameFirebaseProperty(planName)
    }
  }

  private fun setMemberFirebaseProperty(id: String) {
    analyticsHandler.setUser(id)
  }

  private fun setMemberPlanNameFirebaseProperty(planName: String) {
    analyticsHandler.setUserPlanName(planName)
  }

  private fun setMemberPlanTypeFirebaseProperty(planType: String) {
    analyticsHandler.setUserPlanType(planType)
  }

  /**
   * Hides the spinner when the result arrives, without showing it first. A non-null result reloads
   * the list, a null one posts an error event, and either way remove mode is exited.
   */
  fun removeLinkedAccount(publicId: String) {
    linkedLoginViewModel.removeLinkedAccount(publicId).observe(this) {
      setProgressBar(false)
      if (it != null) {
        linkedLoginViewModel.allLinkedAccount.observe(this) {
          runOnUiThread {
            if (it != null && it.isNotEmpty()) {
              accountListAdapter.addAllItem(it ?: listOf())
              setEmptyAccountVisibility(false)
            } else {
              accountListAdapter.clearAllItem()
              setEmptyAccountVisibility(true)
              // Removing the last linked account sends the user to add a new one and closes this
              // screen.
              AddAnotherAccountActivity.startActivity(getActivity())
              finish()
            }
          }
        }
      } else {
        postEvent(ErrorMessage("We're facing trouble removing your account"))
      }
      setRemoveAccountUISetup(false)
    }
  }

  override fun switchAccount(publicId: String, userName: String) {
    setProgressBar(true)
    linkedLoginViewModel.switchAccount(publicId).observe(this) { linkStatusResponse ->
      if (linkStatusResponse != null && linkStatusResponse.sessions.isNotEmpty()) {
        // The access token hash is requested before the new session is stored, and its local data
        // is passed to initManager below.
        accessTokenViewModel.getAccessTokenHash()

        // Only the first returned session is used. Saved login info is matched to it by username,
        // and its password is copied onto the session, or null when nothing matches.
        val newSession = linkStatusResponse.sessions.first()
        val foundedLoginInfo =
          autoLoginViewModel.getLoginInfoList().firstOrNull { info -> info.username == newSession.username }

        newSession.sessionHash?.let { sessionViewModel.setSessionHash(it) }
        newSession.aclList?.let { sessionViewModel.setACLLocalList(it) }
        newSession.password = foundedLoginInfo?.password
        sessionViewModel.setSession(newSession)
        // When nothing matches, LoginInfo.NULL is stored rather than keeping the previous
        // account's login info.
        autoLoginViewModel.setLoginInfo(foundedLoginInfo ?: LoginInfo.NULL)
        configAccountList()
        initManager.onLoginAutoLoginSwitchSuccess(accessTokenViewModel.localAccessTokenData, newSession)
      } else {
        postEvent(ErrorMessage("We're facing trouble switching your account"))
      }
      setProgressBar(false)
    }

    // Each switch call adds this error observer, which hides the spinner and pops the message.
    linkedLoginViewModel.errorMessage.observe(this) {
      setProgressBar(false)
      popMessage(it.userMessage)
    }
  }

  override fun removeAccount(publicId: String) {
    // Only shows a confirmation dialog for this publicId; if the helper returns null, nothing is
    // shown.
    getRemoveAccountAlertDialog(publicId)?.show()
  }

  override fun onClick(view: View?) {
    when (view?.id) {
      R.id.btnRemoveAccount -> {
        if (binding.btnRemoveAccount.text == getString(R.string.action_remove_an_account)) {
          setRemoveAccountUISetup(true)
        } else if (binding.btnRemoveAccount.text == getString(R.string.action_done)) {
          setRemoveAccountUISetup(false)
        }
      }
      R.id.btnAddAnotherAccount -> {
        // Remove mode is left before the add screen opens, so the list is back to normal when the
        // user returns.
        if (accountListAdapter.isRemoveAccountVisible()) {
          setRemoveAccountUISetup(false)
        }
        AddAnotherAccountActivity.startActivity(getActivity())
      }
      R.id.btn_forgot_password -> {
        // Hands the forgot-password URL to whatever app handles ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_forgot_password))))
      }
      R.id.cross_login -> {
        finish()
      }
    }
  }

  companion object {
    const val TOKEN: String = "token"

    /**
     * The token defaults to an empty string, so onCreate skips confirmation; the enter animation
     * is applied right after the start request.
     */
    fun startActivity(activity: Activity?, token: String? = "") {
      val intent = Intent(activity, MultiLinkAccountActivity::class.java)
      intent.putExtra(TOKEN, token)
      activity?.startActivity(intent)
      activity?.let { configEnterAnimation(it) }
    }
  }
}
