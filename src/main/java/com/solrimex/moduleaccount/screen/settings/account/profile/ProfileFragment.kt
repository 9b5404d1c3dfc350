/*
 * Shows account profile settings: a titled header, a smart card replacement button, a
 * reset-password link and two setting checkboxes. AccountInfo and Member are read from the
 * arguments in onCreate. onViewCreated then subscribes to the SmartCardViewModel's errors and its
 * smart card info. All view setup happens inside the smart card info observer, so the views keep
 * their layout defaults until a response arrives. Checkbox toggles are sent out as posted events
 * that carry the new checked state.
 */
package com.solrimex.moduleaccount.screen.settings.account.profile

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.account.user.AccountInfo
import com.solrimex.layerviewmodel.smartcard.SmartCardViewModel
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.screen.settings.account.profile.event.OnExtraDriverCanBookEventHandler
import com.solrimex.moduleaccount.screen.settings.account.profile.event.OnTripCommentMandatoryEventHandler
import com.solrimex.moduleaccount.screen.settings.account.smartcard.SmartCardActivity
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity

class ProfileFragment : BaseFragment() {
    private var accountInfo: AccountInfo? = null
    private var member: Member? = null
    /**
     * Null until the first smart card response arrives; set to false when the response or its
     * availability is null.
     */
    private var isReplacementSmartCardAvailable: Boolean? = null

    private var replaceSmartCardButton: Button? = null
    private var resetPasswordTextView: TextView? = null
    private var driverCheckBox: AppCompatCheckBox? = null
    private var tripCheckBox: AppCompatCheckBox? = null
    private var titleAccountProfile: TextView? = null

    /**
     * Created on first access, which is errorHandle in onViewCreated.
     */
    private val smartCardViewModel: SmartCardViewModel by lazy {
        viewModelFactory.create(SmartCardViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            accountInfo = it.getParcelable(ACCOUNT_INFO_KEY)
            member = it.getParcelable(MEMBER_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        replaceSmartCardButton = view.findViewById(R.id.replace_smart_card)
        resetPasswordTextView = view.findViewById(R.id.reset_password)
        driverCheckBox = view.findViewById(R.id.checkbox_driver)
        tripCheckBox = view.findViewById(R.id.checkbox_trip)
        titleAccountProfile = view.findViewById(R.id.title_account_profile)

        // Both observers use viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        errorHandle()
        getSmartCardInfo()
    }

    private fun getSmartCardInfo() {
        // Each emission reruns the title, button and checkbox setup, so a later response can
        // change the button's visibility.
        smartCardViewModel.getSmartCardInfo().observe(viewLifecycleOwner) { response ->
            isReplacementSmartCardAvailable = response?.replacementAvailability?.isAvailable ?: false
            configTitleAndButton()
            configCheckBox()
        }
    }


    private fun configTitleAndButton() {
        // For example, if the string resource reads Profile and accountName is Fleet, the title
        // becomes "Profile  -  Fleet", with two spaces on each side of the dash.
        titleAccountProfile?.text = getString(R.string.title_account_profile) + "  -  " + accountInfo?.accountName
        replaceSmartCardButton?.let { button ->
            if (isReplacementSmartCardAvailable == true) {

                button.visibility = View.VISIBLE
                button.setOnClickListener {
                    SmartCardActivity.startActivity(
                        activity as Activity,
                        member?.memberId.orEmpty(),
                        false
                    )
                }
            } else {
                // GONE removes the button from the layout rather than leaving an empty gap.
                button.visibility = View.GONE
            }
        }

        resetPasswordTextView?.setOnClickListener {
            // A tap does nothing when accountInfo or its reset link is null.
            accountInfo?.resetPasswordLink?.let { WebViewOauth2Activity.startActivity(activity as Activity, this, it, true) }
        }
    }

    private fun configCheckBox() {
        val driverSetting = accountInfo?.manageSettings?.extraDriverCanBook
        val tripSetting = accountInfo?.manageSettings?.tripCommentMandatory
        driverCheckBox?.apply {
            text = driverSetting?.title
            // A missing setting leaves the box unchecked. The state is assigned before the
            // listener is attached, so on the first setup the initial value posts no event.
            isChecked = driverSetting?.value ?: false
            setOnCheckedChangeListener { _, isChecked ->
                postEvent(OnExtraDriverCanBookEventHandler(isChecked))
            }
        }

        tripCheckBox?.apply {
            text = tripSetting?.title
            isChecked = tripSetting?.value ?: false
            setOnCheckedChangeListener { _, isChecked ->
                postEvent(OnTripCommentMandatoryEventHandler(isChecked))
            }
        }
    }

    private fun errorHandle() {
        // Each error the view model emits is shown through popMessage using its userMessage.
        smartCardViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            popMessage(message = errorMessage.userMessage)
        }
    }

    companion object {
        private const val ACCOUNT_INFO_KEY: String = "ACCOUNT_INFO_KEY"
        private const val MEMBER_KEY: String = "MEMBER_KEY"
        /**
         * Creates the fragment with the account info and the member in its arguments.
         */
        @JvmStatic fun newInstance(accountInfo: AccountInfo, member: Member) = ProfileFragment().apply {
            arguments = Bundle().apply {
                // Both objects are stored as Parcelables under the keys that onCreate reads back.
                putParcelable(ACCOUNT_INFO_KEY, accountInfo)
                putParcelable(MEMBER_KEY, member)
            }
        }
    }
}
