/*
 * Shows a member's smart card in three collapsible sections: activating a code, requesting a new
 * card by pickup or post, and deactivating the current card. On view creation it registers the
 * error observer, then loads the card info, which sets the current code, the replacement status
 * and the attempt-limit flag before all views are built, and loads locations into the postal
 * address spinner. Buttons open confirmation dialogs through showAlertDialog, while the public
 * onClicked methods send requests through the smart card view model and update the shared fields
 * and texts from each result. Errors with codes 404 and 429 are not shown at once but stored in
 * fields that the activation result handler reads later.
 */
package com.solrimex.moduleaccount.screen.settings.account.smartcard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solrimex.layernetwork.smartcard.SmartCardRequestBody
import com.solrimex.layerviewmodel.location.LocationViewModel
import com.solrimex.layerviewmodel.smartcard.SmartCardViewModel
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.FragmentSmartCardBinding
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.helper.view.changeBackground
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulebase.util.extensions.changeFont
import com.solrimex.modulebase.util.string.toHtml
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

class SmartCardFragment : BaseFragment(), OnItemSelectedListener {

    /**
     * Nulled in onDestroyView, so every later access uses binding?. and becomes a no-op once the
     * view is gone.
     */
    private var binding: FragmentSmartCardBinding? = null
    private var memberId: String? = null

    private lateinit var spinnerAdapter: ArrayAdapter<String>

    /**
     * Code of the card currently active, or null or blank when there is none; drives the hint
     * text, the button labels and the deactivate check.
     */
    private var smartCardCode: String? = null
    /**
     * Card code before the latest activation; it is passed to the message builders so they can
     * tell a first activation from a replacement, and it is set equal to smartCardCode after each
     * successful activation.
     */
    private var previousSmartCardCode: String? = null

    private var address: String? = null
    private var newSmartCardMethod: String? = null

    /**
     * Null until the card info arrives; each check uses == false, so null takes the same branch as
     * true.
     */
    private var isAttemptsExceededLimit: Boolean? = null
    /**
     * Process status of a replacement request; compared against REQUESTED to choose which body of
     * the new card section shows and to block a second request.
     */
    private var replacementRequest: String? = null
    /**
     * Holds the user message of the last 404 error, which activateSmartCard shows when activation
     * returns no code.
     */
    private var userMessage: String? = null

    /**
     * Chooses which section opens first: the new card section when true, otherwise the activate
     * section.
     */
    private var fromSmartCardAlert: Boolean? = null

    private val smartCardViewModel by lazy {
        viewModelFactory.create(SmartCardViewModel::class.java)
    }

    private val locationViewModel by lazy {
        viewModelFactory.create(LocationViewModel::class.java)
    }

    // Location id to address, used to resolve the address picked in the spinner
    private var mapAddresses = mutableMapOf<Int, String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSmartCardBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // memberId is only assigned when the argument exists, so it stays null otherwise.
        arguments?.getString(MEMBER_ID_KEY)?.let {
            memberId = arguments?.getString(MEMBER_ID_KEY)
        }
        // Defaults to false, and if there are no arguments at all it is null, which the == true
        // check treats like false.
        fromSmartCardAlert = arguments?.getBoolean(SMART_CARD_ALERT_KEY, false)
        // Registered before any request, so the 404 and 429 values it stores can be read by the
        // activation result handler.
        errorHandle()
        getSmartCardInfo()
        configLocation()
        SegmentEventHandler().sendScreenEvent(requireContext(), SegmentScreenParam.PARAM_ACCOUNT_SMARTCARD.key)
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // Stores the address text; replaceSmartCard maps it back to a location id through
        // mapAddresses.
        address = adapterView?.getItemAtPosition(pos) as String
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
        return
    }

    private fun getSmartCardInfo() {
        // Both code fields start from the same value, so the first activation compares against the
        // card that is already active.
        smartCardViewModel.getSmartCardInfo().observe(this) {
            smartCardCode = it?.mySmartCard?.activationCode
            previousSmartCardCode = it?.mySmartCard?.activationCode

            replacementRequest = it?.replacementRequest?.processStatus

            isAttemptsExceededLimit = it?.activationLogs?.isAttemptsExceededLimit ?: false
            // Views are built only after the info arrives, because the hint text, the opened
            // section and the visible bodies depend on these fields.
            configViews()
        }
    }

    private fun activateSmartCard(activationCode: String) {
        smartCardViewModel.activateSmartCard(
            SmartCardRequestBody(activationCode, null, null)
        ).observe(this) {
            // A 429 error sets the limit flag through errorHandle, which switches this result to
            // the too-many-attempts branch.
            if (isAttemptsExceededLimit == false) {
                // A blank code in the result counts as a failed activation; the message shown is
                // the one stored from the last 404 error, and nothing is shown if none was stored.
                if (it?.activatedSmartCard?.activationCode.isNullOrBlank() == true) {
                    userMessage?.let { userMessage -> popMessage(userMessage) }
                } else {
                    smartCardCode = it?.activatedSmartCard?.activationCode
                    configHintText()

                    // For example, with a previous code OLD1 and a returned code NEW2, the message
                    // is built from NEW2 with OLD1, and previousSmartCardCode then becomes NEW2
                    // for the next activation.
                    val smartCardMessage = smartCardCode?.let { code -> code.getActivationResultMessage(previousSmartCardCode) }
                    smartCardMessage?.let { message -> popSmartCardMessage(message) }

                    previousSmartCardCode = smartCardCode
                }
            } else {
                configActivateSmartCardVisibility()
                popMessage(getString(R.string.too_many_attempts))
            }
            (requireActivity() as BaseActivity).hideKeyboard(binding?.itemActivateSmartCard?.activateSmartCardEdt)
        }
    }

    private fun replaceSmartCard() {
        val smartCardAddresses =
            mapAddresses.filterValues { addressItem -> addressItem == address }
        // The id is null when no location maps to the selected address, e.g. when the location
        // list was empty or has not loaded yet. If two locations share the same address text,
        // which id gets sent depends on map order.
        val addressId = smartCardAddresses.keys.firstOrNull()

        // The body carries only the method and the address id; the method is PICK_UP by default,
        // because configTogglePickBodyLayout clicks the pickup toggle when views are built.
        smartCardViewModel.requestReplacementSmartCard(
            SmartCardRequestBody(null, newSmartCardMethod, addressId)
        ).observe(this) {
            // A null result leaves replacementRequest unchanged, so the request can be made again.
            it?.let {
                replacementRequest = REQUESTED
                configNewSmartCardVisibility()
                popSmartCardMessage(getString(R.string.replace_by_post))
            }
        }
    }

    private fun deactivateSmartCard(deactivationCode: String) {
        smartCardViewModel.deactivateSmartCard(deactivationCode).observe(this) {
            // A blank returned code counts as a failure; both code fields are cleared only on
            // success, which makes the activate button label and hint switch to the no-card texts.
            if (it?.deactivatedSmartCard?.activationCode.isNullOrBlank()) {
                popMessage(getString(R.string.not_deactivated))
            } else {
                previousSmartCardCode = null
                smartCardCode = null
                configHintText()
                // Open the new card section once the card is deactivated
                Handler(Looper.getMainLooper()).postDelayed({
                    // binding?. makes the delayed click do nothing if the view was destroyed
                    // during the 200 ms wait.
                    binding?.itemNewSmartCard?.newDropDownLayout?.performClick()
                }, 200)
                popSmartCardMessage(getString(R.string.card_deactivated))
            }
            (requireActivity() as BaseActivity).hideKeyboard(binding?.itemDeactivateSmartCard?.deactivateSmartCardEdt)
        }
    }

    private fun configLocation() {
        // Locations with a null or blank address are skipped; for example, ids 1 with an empty
        // address and 2 with Main give the list Main and the map entry 2 to Main.
        locationViewModel.getAll().observe(this) { locations ->
            locations?.let { locationList ->
                val addresses: MutableList<String> = mutableListOf()
                locationList.forEach { location ->
                    location.address?.let { address ->
                        if (address.isNotBlank()) {
                            addresses.add(address)
                            // Entries are only added here and never cleared, so ids from earlier
                            // emissions stay in the map.
                            mapAddresses[location.id] = address
                        }
                    }
                }
                // Preselects the first address so a request can send an id even before the user
                // touches the spinner; it is null when no location has an address.
                address = addresses.getOrNull(0)
                configSpinner(addresses)
            }
        }
    }

    private fun configViews() {
        configSmartCardLayout()
        configTogglePickBodyLayout()
        configTogglePostBodyLayout()
        configButtons()
    }

    private fun configSmartCardLayout() {
        configHintText()

        // Opening one section collapses the other two
        binding?.itemActivateSmartCard?.activateDropDownLayout?.setOnClickListener {
            // The body's current visibility is passed in instead of a target state, and the
            // helpers work out the new look from it; the other two sections always receive
            // VISIBLE.
            val visibility = binding?.itemActivateSmartCard?.activateDropDownBodyLayout?.visibility ?: GONE
            configActivateLayout(visibility)

            configNewLayout(VISIBLE)
            configDeactivateLayout(VISIBLE)
        }

        binding?.itemNewSmartCard?.newDropDownLayout?.setOnClickListener {
            val visibility = binding?.itemNewSmartCard?.newDropDownBodyLayout?.visibility ?: GONE
            configNewLayout(visibility)

            configActivateLayout(VISIBLE)
            configDeactivateLayout(VISIBLE)
        }

        binding?.itemDeactivateSmartCard?.deactivateDropDownLayout?.setOnClickListener {
            val visibility = binding?.itemDeactivateSmartCard?.deactivateDropDownBodyLayout?.visibility ?: GONE
            configDeactivateLayout(visibility)

            configActivateLayout(VISIBLE)
            configNewLayout(VISIBLE)
        }

        // Runs on every configViews call, so each new card info result opens the starting section
        // again.
        if (fromSmartCardAlert == true) {
            binding?.itemNewSmartCard?.newDropDownLayout?.performClick()
        } else {
            binding?.itemActivateSmartCard?.activateDropDownLayout?.performClick()
        }

        binding?.itemNewSmartCard?.toggleBodyPick?.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PICK_UP_URL)))
        }
        // The description is rendered as HTML; tapping it reopens the activate section after a 200
        // ms delay.
        binding?.itemNewSmartCard?.toggleDescriptionPick?.text = getString(R.string.sub_option_description_pick_new_card).toHtml()

        binding?.itemNewSmartCard?.toggleDescriptionPick?.setOnClickListener {
            Handler(Looper.getMainLooper()).postDelayed({
                binding?.itemActivateSmartCard?.activateDropDownLayout?.performClick()
            }, 200)
        }
    }

    private fun configHintText() {
        // The if expression returns the hint text, while each branch also resets the activate
        // field to the pre-filled text and sets the deactivate field and the button label.
        binding?.itemActivateSmartCard?.cardActivatedHint?.text = if (smartCardCode.isNullOrBlank()) {
            binding?.itemActivateSmartCard?.activateSmartCardEdt?.setText(R.string.pre_filled_text)
            binding?.itemDeactivateSmartCard?.deactivateSmartCardEdt?.setText(R.string.no_smart_card_title)
            binding?.itemActivateSmartCard?.buttonActivate?.setText(R.string.button_activate_smart_card)
            getString(R.string.no_smart_card_text)
        } else {
            binding?.itemActivateSmartCard?.activateSmartCardEdt?.setText(R.string.pre_filled_text)
            // Prefills the deactivate field with the current code, which onClickedDeactivation
            // reads and uppercases.
            binding?.itemDeactivateSmartCard?.deactivateSmartCardEdt?.setText(smartCardCode)
            binding?.itemActivateSmartCard?.buttonActivate?.setText(R.string.button_activate_replace_smart_card)
            "${getString(R.string.smart_card_activated)} $smartCardCode"
        }
    }

    private fun configActivateSmartCardVisibility() {
        // Shows exactly one of the two activate bodies: the excess body when the limit is reached
        // or not yet known, the activate body otherwise.
        if (isAttemptsExceededLimit == false) {
            binding?.itemActivateSmartCard?.excessDropDownBodyLayout?.visibility = GONE
            binding?.itemActivateSmartCard?.activateDropDownBodyLayout?.visibility = VISIBLE
        } else {
            binding?.itemActivateSmartCard?.excessDropDownBodyLayout?.visibility = VISIBLE
            binding?.itemActivateSmartCard?.activateDropDownBodyLayout?.visibility = GONE
        }
    }

    private fun configNewSmartCardVisibility() {
        // Shows exactly one of the two new card bodies: the requested notice once a request
        // exists, the request form otherwise.
        if (replacementRequest == REQUESTED) {
            binding?.itemNewSmartCard?.requestedDropDownBodyLayout?.visibility = VISIBLE
            binding?.itemNewSmartCard?.newDropDownBodyLayout?.visibility = GONE
        } else {
            binding?.itemNewSmartCard?.requestedDropDownBodyLayout?.visibility = GONE
            binding?.itemNewSmartCard?.newDropDownBodyLayout?.visibility = VISIBLE
        }
    }

    private fun configTogglePickBodyLayout() {
        binding?.itemNewSmartCard?.togglePick?.setOnClickListener {
            // Stored choice, sent later as the method of the replacement request body.
            newSmartCardMethod = PICK_UP

            binding?.itemNewSmartCard?.togglePickBodyLayout?.setLayoutVisibility(GONE)
            binding?.itemNewSmartCard?.togglePostBodyLayout?.setLayoutVisibility(VISIBLE)

            binding?.itemNewSmartCard?.togglePick?.configToggleBackground(
                R.drawable.toggle_left_active, R.color.white
            )
            binding?.itemNewSmartCard?.togglePost?.configToggleBackground(
                R.drawable.toggle_right_inactive, R.color.GGBlue
            )

        }
        // Selecting pickup here makes it the starting method; the post toggle gets no such click.
        binding?.itemNewSmartCard?.togglePick?.performClick()
    }

    private fun configTogglePostBodyLayout() {
        binding?.itemNewSmartCard?.togglePost?.setOnClickListener {
            // Same pattern as the pickup toggle, with the sides swapped.
            newSmartCardMethod = POST

            binding?.itemNewSmartCard?.togglePostBodyLayout?.setLayoutVisibility(GONE)
            binding?.itemNewSmartCard?.togglePickBodyLayout?.setLayoutVisibility(VISIBLE)

            binding?.itemNewSmartCard?.togglePost?.configToggleBackground(
                R.drawable.toggle_right_active, R.color.white
            )
            binding?.itemNewSmartCard?.togglePick?.configToggleBackground(
                R.drawable.toggle_left_inactive, R.color.GGBlue
            )
        }
    }

    private fun configButtons() {
        binding?.itemActivateSmartCard?.buttonActivate?.setOnClickListener {
            // Input that is blank or equal to the pre-filled text, ignoring case, is treated as
            // empty, so the untouched field cannot be submitted.
            if (binding?.itemActivateSmartCard?.activateSmartCardEdt?.text.isNullOrBlank()
                || binding?.itemActivateSmartCard?.activateSmartCardEdt?.text.toString().equals(
                    getString(
                        R.string.pre_filled_text
                    ), ignoreCase = true
                )
            ) {
                popMessage(getString(R.string.empty_edt_text))
            } else if (smartCardCode.isNullOrBlank()) {
                showAlertDialog(
                    getString(R.string.alert_title_activate_smart_card),
                    binding?.itemActivateSmartCard?.activateSmartCardEdt?.text.toString().getActivationMessage(null),
                    getString(R.string.button_activate_smart_card)
                ).show()
            } else {
                showAlertDialog(
                    getString(R.string.alert_title_activate_replace_smart_card),
                    binding?.itemActivateSmartCard?.activateSmartCardEdt?.text.toString().getActivationMessage(previousSmartCardCode),
                    getString(R.string.button_activate_replace_smart_card)
                ).show()
            }
        }
        binding?.itemNewSmartCard?.buttonConfirmReplace?.setOnClickListener {
            showAlertDialog(
                getString(R.string.alert_title_request_smart_card),
                getString(R.string.alert_body_request_smart_card),
                getString(R.string.button_alert_confirm_smart_card)
            ).show()
        }
        binding?.itemDeactivateSmartCard?.buttonDeactivate?.setOnClickListener {
            // Checks only for null, so a blank code still opens the deactivation dialog.
            if (smartCardCode != null) {
                showAlertDialog(
                    getString(R.string.alert_title_deactivate_smart_card),
                    getString(R.string.alert_body_deactivate_smart_card),
                    getString(R.string.button_deactivate_smart_card)
                ).show()
            } else {
                popMessage(getString(R.string.already_deactivated))
                (requireActivity() as BaseActivity).hideKeyboard(binding?.itemDeactivateSmartCard?.deactivateSmartCardEdt)
            }
        }
    }

    fun onClickedActivation() {
        // The input is uppercased with the default locale before comparing, so typing ab12 while
        // AB12 is active shows the already activated message and sends no request.
        if (binding?.itemActivateSmartCard?.activateSmartCardEdt?.text.toString()
                .uppercase(Locale.getDefault()) != smartCardCode
        ) {
            val activationCode =
                binding?.itemActivateSmartCard?.activateSmartCardEdt?.text.toString()
                    .uppercase(Locale.getDefault())
            activateSmartCard(activationCode)
        } else {
            popMessage(getString(R.string.already_activated))
            (requireActivity() as BaseActivity).hideKeyboard(binding?.itemActivateSmartCard?.activateSmartCardEdt)
        }

    }

    fun onClickedReplacement() {
        // A status of REQUESTED, from the card info or set after a successful request, blocks a
        // second request.
        if (replacementRequest != REQUESTED) {
            replaceSmartCard()
        } else {
            popMessage(getString(R.string.replace_by_post_already_requested))
        }
    }

    fun onClickedDeactivation() {
        // Uses whatever is in the deactivate field, which configHintText fills with the current
        // code or the no-card title.
        val carCode = binding?.itemDeactivateSmartCard?.deactivateSmartCardEdt?.text.toString().uppercase(Locale.getDefault())
        deactivateSmartCard(carCode)
    }

    private fun configActivateLayout(visibility: Int) {
        binding?.itemActivateSmartCard?.activateDropDownLayout?.setLayoutBackground(visibility)
        binding?.itemActivateSmartCard?.activateDropDownImg?.setArrowDropImageDrawable(visibility)
        binding?.itemActivateSmartCard?.activateDropDownTxt?.setTxtColor(visibility)
        binding?.itemActivateSmartCard?.activateDropDownBodyLayout?.setLayoutVisibility(visibility)
        // The excess body follows the same visibility as the activate body before the check below
        // narrows it.
        binding?.itemActivateSmartCard?.excessDropDownBodyLayout?.setViewVisibility(visibility)

        // Both bodies visible: keep only the one matching the attempts limit
        if (binding?.itemActivateSmartCard?.activateDropDownBodyLayout?.visibility == VISIBLE) {
            if (binding?.itemActivateSmartCard?.excessDropDownBodyLayout?.visibility == VISIBLE) {
                configActivateSmartCardVisibility()
            }
        }
    }

    private fun configNewLayout(visibility: Int) {
        binding?.itemNewSmartCard?.newDropDownLayout?.setLayoutBackground(visibility)
        binding?.itemNewSmartCard?.newDropDownImg?.setArrowDropImageDrawable(visibility)
        binding?.itemNewSmartCard?.newDropDownTxt?.setTxtColor(visibility)
        binding?.itemNewSmartCard?.newDropDownBodyLayout?.setLayoutVisibility(visibility)
        binding?.itemNewSmartCard?.requestedDropDownBodyLayout?.setViewVisibility(visibility)

        // Both bodies visible: keep only the one matching the replacement state
        if (binding?.itemNewSmartCard?.newDropDownBodyLayout?.visibility == VISIBLE) {
            if (binding?.itemNewSmartCard?.requestedDropDownBodyLayout?.visibility == VISIBLE) {
                configNewSmartCardVisibility()
            }
        }
    }

    /**
     * The deactivate section has a single body, so it needs no follow-up check like the other two
     * sections.
     */
    private fun configDeactivateLayout(visibility: Int) {
        binding?.itemDeactivateSmartCard?.deactivateDropDownLayout?.setLayoutBackground(visibility)
        binding?.itemDeactivateSmartCard?.deactivateDropDownImg?.setArrowDropImageDrawable(
            visibility
        )
        binding?.itemDeactivateSmartCard?.deactivateDropDownTxt?.setTxtColor(visibility)
        binding?.itemDeactivateSmartCard?.deactivateDropDownBodyLayout?.setLayoutVisibility(
            visibility
        )
    }

    private fun configSpinner(addresses: MutableList<String>) {
        // A new adapter is built on each location emission, which replaces the spinner contents
        // and selection.
        spinnerAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_item,
            addresses
        )
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner)
        // The listener is set before the adapter, so the spinner's initial selection also reaches
        // onItemSelected.
        binding?.itemNewSmartCard?.togglePostSpinner?.onItemSelectedListener = this
        binding?.itemNewSmartCard?.togglePostSpinner?.adapter = spinnerAdapter
    }

    /**
     * Declared on a nullable receiver so a missing view is skipped; backgroundColor is a color
     * resource id resolved against the activity.
     */
    private fun TextView?.configToggleBackground(backgroundView: Int, backgroundColor: Int) {
        this?.let {
            this.changeBackground(backgroundView)
            this.setTextColor(ContextCompat.getColor(requireActivity(), backgroundColor))
        }
    }

    private fun errorHandle() {
        smartCardViewModel.errorMessage.observe(this) {
            // 404 and 429 are stored for activateSmartCard instead of being shown; every other
            // code shows its user message at once.
            when (it.errorCode) {
                404 -> {
                    userMessage = it.userMessage
                }
                429 -> {
                    isAttemptsExceededLimit = true
                }
                else -> {
                    popMessage(it.userMessage)
                }
            }
        }
    }

    private fun popSmartCardMessage(message: String) {
        // The snackbar is anchored to the first child of the activity's content view, so it
        // appears over the whole screen rather than inside this fragment.
        val view: ViewGroup = requireActivity().findViewById(android.R.id.content)
        // Shown for 10 seconds
        val snackBar = Snackbar.make(view.getChildAt(0), message, 10000)
        // The font change is applied before show so the first drawn frame already uses it.
        snackBar.changeFont(requireActivity())
        snackBar.show()
    }

    companion object {
        private const val MEMBER_ID_KEY = "MEMBER_ID_KEY"
        private const val SMART_CARD_ALERT_KEY = "SMART_CARD_ALERT_KEY"
        /**
         * Compared with the processStatus of a replacement request from the card info.
         */
        const val REQUESTED = "REQUESTED"
        /**
         * PICK_UP and POST are the method values sent in the replacement request body.
         */
        const val PICK_UP = "PICK_UP"
        const val POST = "POST"
        /**
         * Opened in a browser view intent when the pickup toggle body is tapped.
         */
        const val PICK_UP_URL = "https://www.carclub.example/pickup"

        @JvmStatic
        fun newInstance(memberId: String, toNewSmartCard: Boolean) =
            SmartCardFragment().apply {
                arguments = Bundle().apply {
                    putString(MEMBER_ID_KEY, memberId)
                    // The flag is stored under SMART_CARD_ALERT_KEY and read back into
                    // fromSmartCardAlert in onViewCreated.
                    putBoolean(SMART_CARD_ALERT_KEY, toNewSmartCard)
                }
            }
    }
}
