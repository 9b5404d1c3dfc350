/*
 * Collects the first step of a driver licence update and posts the answers as a Bundle inside
 * OnDriverLicenseUploadStep2Event. onCreate reads a DriverLicenseInfoResponse from the arguments.
 * onViewCreated registers the country-list observer once; that observer prefills the country,
 * state and cover-plan texts, then calls setStateBasedOnCountry, which loads the states and
 * decides which number fields show. Every input listener writes one of the mutable fields and
 * calls setNextVisibility. That method shows the Next button only while the derived isNextVisible
 * check, which reads all those fields, holds.
 */
package com.solrimex.moduleinsurance

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrimex.layerentity.data.Insurance
import com.solrimex.layernetwork.driverlicense.Country
import com.solrimex.layernetwork.driverlicense.DriverLicenseInfoResponse
import com.solrimex.layernetwork.driverlicense.States
import com.solrimex.layernetwork.driverlicense.SuggestedDamageCover
import com.solrimex.layerviewmodel.driverlicense.DriverLicenseViewModel
import com.solrimex.layerviewmodel.util.hideKeyboard
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.databinding.LayoutRecycleListBinding
import com.solrimex.modulebase.util.string.toHtml
import com.solrimex.moduleinsurance.adapter.CountryListAdapter
import com.solrimex.moduleinsurance.adapter.StateTagAdapter
import com.solrimex.moduleinsurance.databinding.FragmentDriverLicenseUpdateStep1Binding
import com.solrimex.moduleinsurance.event.OnDriverLicenseUploadStep2Event
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class DriverLicenseUpdateStep1Fragment : BaseFragment() {
    /**
     * Lazy, so the factory supplied by BaseFragment is first used when initObserver runs, after
     * the fragment is attached.
     */
    private val driverLicenseViewModel by lazy { viewModelFactory.create(DriverLicenseViewModel::class.java) }

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so the same view
     * tree and its listeners are reused.
     */
    private var binding: FragmentDriverLicenseUpdateStep1Binding? = null
    /**
     * Built on the first country click and set back to null whenever the country list is delivered
     * again, so the next click rebuilds it with the new list.
     */
    var popupWindow: PopupWindow? = null
    private var listOfCountries: List<Country?>? = null
    /**
     * State of issue from the existing licence. A newly picked state is compared with it to decide
     * whether the licence number must be entered again.
     */
    var previousStateOfIssues = ""
    /**
     * Stops a recreated view from registering the observers and listeners a second time, since the
     * binding, and so the widgets, survive.
     */
    private var isObserverAdded = false

    var isMoreThenYearExp = true
    var isStillLearnerLicense: Boolean = false
    var isVisibleDriverLicence = false
    var isVisibleDriverCardNumber = true

    var countryOfIssues = ""
    var stateOfIssues = ""
    var driverLicenseNumber = ""
    var driverLicenseCardNumber = ""
    /**
     * Plan id as text. The cover radio listener stores "0" when no plan of the chosen excess type
     * exists, and "0" still counts as non-empty in isNextVisible.
     */
    var damageCoverId = ""

    var driverLicenseInfoResponse: DriverLicenseInfoResponse? = null
    private var damageCoverPlans: List<SuggestedDamageCover?>? = null

    interface OnCountryClickListener {
        fun onCountrySelectedListener(item: Country)
    }

    interface OnStateClickListener {
        fun onStateSelectedListener(item: States)
    }

    /**
     * True when the visible number fields are filled for the selected state. Example: previous
     * "NSW" and selected "NSW" means only the card number is shown and it must be non-empty.
     * Selected "VIC" means both the licence and the card number must be non-empty. Selected "WA",
     * "NT" or "TAS" means only the licence number is needed.
     */
    private val isNumberVisible: Boolean
        get() {
            // WA, NT and TAS only need the driver licence number
            return ((stateOfIssues == STATE_WA || stateOfIssues == STATE_NT || stateOfIssues == STATE_TAS) &&
                    driverLicenseNumber.isNotEmpty() && isVisibleDriverLicence)
                    || (previousStateOfIssues == stateOfIssues &&
                    driverLicenseNumber.isEmpty() &&
                    !isVisibleDriverLicence &&
                    driverLicenseCardNumber.isNotEmpty() &&
                    isVisibleDriverCardNumber)
                    || (previousStateOfIssues != stateOfIssues &&
                    driverLicenseNumber.isNotEmpty() && isVisibleDriverLicence &&
                    driverLicenseCardNumber.isNotEmpty() && isVisibleDriverCardNumber)
        }

    private val isNextVisible: Boolean
        get() {
            // Next needs at least a year of experience, no learner licence, a country, a state,
            // the required numbers and a cover plan. A country without states clears
            // stateOfIssues, so Next stays hidden.
            return (isMoreThenYearExp && !isStillLearnerLicense
                    && countryOfIssues.isNotEmpty() && stateOfIssues.isNotEmpty() && isNumberVisible
                    && damageCoverId.isNotEmpty())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Prefill data; stays null when no arguments were given, and then the country observer
            // prefills nothing.
            driverLicenseInfoResponse = it.getParcelable(PARAM_DRIVER_LICENSE_INFO)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = FragmentDriverLicenseUpdateStep1Binding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isObserverAdded) {
            isObserverAdded = true
            initObserver()
        }
    }

    private fun initObserver() {
        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed rather than when its view is.
        driverLicenseViewModel.getDLCountryList().observe(this) { response ->
            this.listOfCountries = response.countries
            // The old popup holds an adapter built from the previous list, so it is discarded and
            // rebuilt on the next click.
            popupWindow?.dismiss()
            popupWindow = null

            driverLicenseInfoResponse?.let {
                it.driverLicenceHolder?.let {
                    // Matches the existing licence's countryOfIssue by code and uses only the
                    // first match. With no match, the label is set to null, the state lookup gets
                    // "" and countryOfIssues becomes "".
                    listOfCountries?.filter { countryFilter -> countryFilter?.countryCode == it.driverLicence?.countryOfIssue }
                        .also { myFilteredCountry ->
                            binding?.txvSelectedCountry?.text = myFilteredCountry?.firstOrNull()?.countryName
                            // The state lookup receives the lowercased code, while countryOfIssues
                            // keeps the code in its original case for the Bundle.
                            setStateBasedOnCountry(myFilteredCountry?.firstOrNull()?.countryCode?.lowercase() ?: "")
                            countryOfIssues = myFilteredCountry?.firstOrNull()?.countryCode ?: ""

                            // Both start equal, so for states other than WA, NT and TAS the
                            // licence number field starts hidden and only the card number is asked
                            // for.
                            previousStateOfIssues = it.driverLicence?.StateOfIssue ?: ""
                            stateOfIssues = it.driverLicence?.StateOfIssue ?: ""
                            damageCoverPlans = it.driverLicenceUpdateRequest?.suggestedDamageCovers
                            setNumberVisibility(previousStateOfIssues)

                            // Each cover is rendered into the Standard or the Reduced radio by its
                            // excessType. Other types are ignored, and if two covers share a type,
                            // the last one's texts remain.
                            it.driverLicenceUpdateRequest?.suggestedDamageCovers?.forEach { suggestedDamageCover ->
                                val additionalText: String = (getString(R.string.string_standard_vehicles) + " "
                                        + suggestedDamageCover?.standardAccessDesc) + " \n" +
                                        getString(R.string.string_premium_vehicles) + " " +
                                        suggestedDamageCover?.premiumAccessDesc
                                val mainText: String = suggestedDamageCover?.description ?: ""

                                if (suggestedDamageCover?.excessType == Insurance.ExcessType.Standard.name) {
                                    val mainTextStyle = "<b>" + getString(R.string.standard) + "</b> "
                                    binding?.rbStandard?.text = (mainTextStyle + mainText).toHtml()
                                    binding?.radioStandardSubText?.text = additionalText
                                } else if (suggestedDamageCover?.excessType == Insurance.ExcessType.Reduced.name) {
                                    val mainTextStyle = "<b>" + getString(R.string.reduced) + "</b> "
                                    binding?.rbReduced?.text = (mainTextStyle + mainText).toHtml()
                                    binding?.radioReducedSubText?.text = additionalText
                                }
                            }
                        }
                }
            }
        }

        // Called from here so the widget listeners are set exactly once, under the same guard as
        // the observer.
        initListener()
    }

    private fun initListener() {
        binding?.txvSelectedCountry?.setOnClickListener {
            // Dismissing first and then re-showing keeps a second click from stacking popups. The
            // y offset of minus the anchor height makes the list cover the country label.
            popupWindow?.dismiss()
            if (popupWindow == null) {
                provideCountryPopupWindow(it)
            }
            popupWindow?.showAsDropDown(it, 0, -it.height)
        }

        binding?.btnNext?.setOnClickListener {
            hideKeyboard()

            val bundle = Bundle().apply {
                // These keys are the contract with the step 2 handler of the event; renaming one
                // breaks what that handler reads.
                putString("countryOfIssue", countryOfIssues)
                putString("stateOfIssue", stateOfIssues)
                putString("driverLicenceCardNumber", driverLicenseCardNumber)
                putString("driverLicenceNumber", driverLicenseNumber)
                putString("damageCoverId", damageCoverId)
                putBoolean("hasMoreThanOneYearDrivingExperience", isMoreThenYearExp)
                putBoolean("isLearner", isStillLearnerLicense)
            }

            postEvent(OnDriverLicenseUploadStep2Event(bundle))
        }

        // Runs on every check change. Whenever the Standard radio is not checked, the Reduced plan
        // is chosen, including when the group is cleared.
        binding?.rgPreferredDamageCover?.setOnCheckedChangeListener { _, _ ->
            val damageCoverFilter = if (binding?.rbStandard?.isChecked == true) {
                damageCoverPlans?.filter { it?.excessType == Insurance.ExcessType.Standard.name }
            } else {
                damageCoverPlans?.filter { it?.excessType == Insurance.ExcessType.Reduced.name }
            }

            damageCoverId = damageCoverFilter?.firstOrNull()?.planId?.toString() ?: "0"
            setNextVisibility()
        }
        binding?.rgMoreThenYearExp?.setOnCheckedChangeListener { _, _ ->
            isMoreThenYearExp = binding?.rbYearExpYes?.isChecked == true
            setNextVisibility()
        }

        binding?.rgLearnerLicense?.setOnCheckedChangeListener { _, _ ->
            isStillLearnerLicense = binding?.rbLearnerLicenseYes?.isChecked == true
            setNextVisibility()
        }

        binding?.edtDriverLicenseNumber?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the widget rather than s. Programmatic setText("") elsewhere also lands
                // here, which resets the field and rechecks Next.
                driverLicenseNumber = binding?.edtDriverLicenseNumber?.text.toString()
                setNextVisibility()
            }
        })

        binding?.edtDriverLicenseCardNumber?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                driverLicenseCardNumber = binding?.edtDriverLicenseCardNumber?.text.toString()
                setNextVisibility()
            }
        })
    }

    /**
     * The popup width equals the anchor's width and its height wraps the list. The adapter gets a
     * copy of the current country list, empty when none has arrived yet.
     */
    private fun provideCountryPopupWindow(it: View) {
        val popWindowWidth = it.width
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow = PopupWindow(popWindowWidth, height).apply {
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_rounded_oborder_gbg_05dp
                )
            )
            // Lets a touch outside the popup dismiss it, together with the background drawable set
            // above.
            isOutsideTouchable = true
        }
        val popBinding = LayoutRecycleListBinding.inflate(LayoutInflater.from(requireContext()))
        popBinding.rvList.layoutManager = LinearLayoutManager(activity)
        popBinding.rvList.addItemDecoration(
            DividerItemDecoration(
                popBinding.rvList.context,
                (popBinding.rvList.layoutManager as LinearLayoutManager).orientation
            )
        )
        popBinding.rvList.adapter = CountryListAdapter(
            ArrayList(this.listOfCountries ?: ArrayList()),
            object : OnCountryClickListener {
                override fun onCountrySelectedListener(item: Country) {
                    binding?.txvSelectedCountry?.text = item.countryName
                    popupWindow?.dismiss()
                    // The old state is cleared and Next rechecked at once, before the new
                    // country's states arrive, so a stale state cannot keep Next shown.
                    stateOfIssues = ""
                    setNextVisibility()
                    setStateBasedOnCountry(item.countryCode?.lowercase() ?: "")
                    countryOfIssues = item.countryCode ?: ""
                }
            }
        )
        popupWindow?.contentView = popBinding.rvList
    }

    /**
     * isVisible toggles the state list, the cover group and the missing-state error. The number
     * fields follow the flags set by setNumberVisibility or setStateBasedOnCountry instead. Hiding
     * also clears stateOfIssues.
     */
    private fun setStateVisibility(isVisible: Boolean) {
        binding?.txvStateMissingErrorText?.visibility = if (isVisible) View.GONE else View.VISIBLE

        binding?.txvStateOfIssue?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.rvListOfState?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.txvDriverLicenseCardNumber?.visibility = if (isVisibleDriverCardNumber) View.VISIBLE else View.GONE
        binding?.edtDriverLicenseCardNumber?.visibility = if (isVisibleDriverCardNumber) View.VISIBLE else View.GONE

        binding?.txvDriverLicenseNumber?.visibility = if (isVisibleDriverLicence) View.VISIBLE else View.GONE
        binding?.edtDriverLicenseNumber?.visibility = if (isVisibleDriverLicence) View.VISIBLE else View.GONE

        binding?.txvPreferredDamageCover?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.rgPreferredDamageCover?.visibility = if (isVisible) View.VISIBLE else View.GONE

        if (!isVisible) {
            stateOfIssues = ""
        }
    }

    /**
     * Each call observes a fresh LiveData for the given code. Only an empty list takes the hidden
     * branch; a null list reaches the else branch and gets an empty adapter.
     */
    fun setStateBasedOnCountry(countryCode: String) {
        driverLicenseViewModel.getDLStateList(countryCode).observe(this) {
            if (it.states?.isEmpty() == true) {
                isVisibleDriverCardNumber = false
                isVisibleDriverLicence = false
                // Clearing the text triggers the watchers, which empty driverLicenseNumber and
                // driverLicenseCardNumber, so old numbers do not go into the Bundle.
                binding?.edtDriverLicenseNumber?.setText("")
                binding?.edtDriverLicenseCardNumber?.setText("")
                setStateVisibility(false)
            } else {
                setStateVisibility(true)
                val layoutManager = FlexboxLayoutManager(requireContext())
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.justifyContent = JustifyContent.FLEX_START
                layoutManager.alignItems = AlignItems.FLEX_START
                binding?.rvListOfState?.layoutManager = layoutManager

                // Preselects the existing licence's state when the loaded country lists it, and
                // also restores stateOfIssues to that state.
                it.states?.forEach{ states ->
                    if (states?.stateCode == driverLicenseInfoResponse?.driverLicenceHolder?.driverLicence?.StateOfIssue) {
                        states?.isSelected = true
                        stateOfIssues = driverLicenseInfoResponse?.driverLicenceHolder?.driverLicence?.StateOfIssue ?: ""
                    }
                }

                val rvAdapter = StateTagAdapter(ArrayList(it.states ?: ArrayList()),
                    object : OnStateClickListener {
                        override fun onStateSelectedListener(item: States) {
                            // Single selection: every state is flagged by comparing it with the
                            // clicked code, so only the clicked one ends up selected.
                            it.states?.forEach { state ->
                                if (state != null) {
                                    state.isSelected = state.stateCode == item.stateCode
                                }
                            }
                            binding?.rvListOfState?.adapter?.notifyDataSetChanged()
                            // This compares the code with previousStateOfIssues, not
                            // stateOfIssues, so calling it before stateOfIssues is updated does
                            // not change its result.
                            setNumberVisibility(item.stateCode)
                            stateOfIssues = item.stateCode ?: ""

                            // Hidden fields are emptied so their numbers cannot satisfy
                            // isNumberVisible or be sent to step 2.
                            if (!isVisibleDriverLicence) {
                                binding?.edtDriverLicenseNumber?.setText("")
                            }
                            if (!isVisibleDriverCardNumber) {
                                binding?.edtDriverLicenseCardNumber?.setText("")
                            }
                            setNextVisibility()
                        }
                    })

                binding?.rvListOfState?.adapter = rvAdapter
            }
            // Runs after either branch so Next reflects the new state list and any cleared fields.
            setNextVisibility()
        }
    }

    /**
     * Decides which number fields the state needs and applies it to the labels and inputs. WA, NT
     * and TAS show only the licence number. Any other state always shows the card number, and
     * shows the licence number only when the state differs from the licence's previous one.
     */
    private fun setNumberVisibility(stateCode: String?) {
        if (stateCode != null) {
            if (stateCode == STATE_WA || stateCode == STATE_NT || stateCode == STATE_TAS) {
                isVisibleDriverCardNumber = false
                isVisibleDriverLicence = true
            } else {
                isVisibleDriverCardNumber = true
                // Example: with previous "NSW", picking "VIC" shows the licence field, and picking
                // "NSW" hides it.
                isVisibleDriverLicence = stateCode != previousStateOfIssues
            }
        } else {
            isVisibleDriverCardNumber = true
            // A null code never equals the non-null previousStateOfIssues, so the licence field is
            // shown.
            isVisibleDriverLicence = stateCode != previousStateOfIssues
        }
        binding?.txvDriverLicenseCardNumber?.visibility = if (isVisibleDriverCardNumber) View.VISIBLE else View.GONE
        binding?.edtDriverLicenseCardNumber?.visibility = if (isVisibleDriverCardNumber) View.VISIBLE else View.GONE

        binding?.txvDriverLicenseNumber?.visibility = if (isVisibleDriverLicence) View.VISIBLE else View.GONE
        binding?.edtDriverLicenseNumber?.visibility = if (!isVisibleDriverLicence) View.GONE else View.VISIBLE
    }

    private fun setNextVisibility() {
        // Visibility is the only gate on Next, so every field change has to call this.
        binding?.btnNext?.visibility = if (isNextVisible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val PARAM_DRIVER_LICENSE_INFO = "DRIVER_LICENSE_INFO"
        private const val STATE_WA = "WA"
        private const val STATE_NT = "NT"
        private const val STATE_TAS = "TAS"

        const val DAMAGE_COVER_PLAN_UPDATE_LICENSE1_TAG = "DAMAGE_COVER_PLAN_UPDATE_LICENSE1"

        @JvmStatic
        fun newInstance(driverLicenseInfoResponse: DriverLicenseInfoResponse?) =
            DriverLicenseUpdateStep1Fragment().apply {
                // The response is stored in the arguments, so onCreate reads it back, including
                // after the fragment is recreated.
                val bundle = Bundle().apply {
                    putParcelable(PARAM_DRIVER_LICENSE_INFO, driverLicenseInfoResponse)
                }
                arguments = bundle
            }
    }
}
