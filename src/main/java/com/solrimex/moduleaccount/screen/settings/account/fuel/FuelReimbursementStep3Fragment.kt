/*
 * Runs the last step of a fuel reimbursement claim: it reads the booking, claim amount, image
 * paths, vehicle name and an optional existing reimbursement from the arguments, then lets the
 * user choose between crediting their account and a bank refund. The tab position is the one
 * source for the delivery method; managePaymentMode and the tab listener keep the selected tab,
 * its text style, the refund field group and the tip texts in step. The preview button appears
 * only when the confirm checkbox (and, for a refund, valid bank fields) allow it, and opens a
 * dialog whose confirm button submits or updates the claim through FuelViewModel. A successful
 * result shows a confirmation dialog that pops the parent's back stack, and a failed result or a
 * view model error shows a message; both paths dismiss the progress dialog. Arguments must be read
 * before setTabDefaultView runs, since the initial tab depends on the edit record.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.solrimex.layerentity.data.ImageModel
import com.solrimex.layerentity.data.account.user.FuelReimbursementBooking
import com.solrimex.layernetwork.user.account.fuel.FuelReimbursement
import com.solrimex.layerviewmodel.fuel.FuelViewModel
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.DialogFuelReimbursmentPreviewBinding
import com.solrimex.moduleaccount.databinding.FragmentFuelReimbursementStep3Binding
import com.solrimex.moduleaccount.databinding.ViewFuelReimbursePaymentModeBinding
import com.solrimex.moduleaccount.screen.settings.account.AccountSettingsFragment
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.util.extensions.dismissProgressDialog
import com.solrimex.modulebase.util.extensions.showProgressDialog
import com.solrimex.modulebase.util.string.toHtml
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class FuelReimbursementStep3Fragment : BaseFragment() {
    
    /**
     * Set in onCreateView; every access below goes through the nullable getter, so view calls
     * simply do nothing while it is null.
     */
    private var _binding: FragmentFuelReimbursementStep3Binding? = null
    
    private val binding get() = _binding
    
    /**
     * When this is null, confirming shows a "select vehicle" message and sends no request.
     */
    private var selectedBooking: FuelReimbursementBooking? = null
    
    private val listReimbursementBooking = arrayListOf<FuelReimbursementBooking>()
    
    /**
     * Created on first use, which is the errorHandle call in onViewCreated.
     */
    private val fuelViewModel by lazy { viewModelFactory.create(FuelViewModel::class.java) }
    
    /**
     * Kept in a field so the result observer and the error observer can close the dialog that is
     * open.
     */
    private var previewAndConfirmDialog: AlertDialog? = null
    
    /**
     * Bound to the same root as the main binding, so both bindings look up views in one hierarchy;
     * the tab layout comes from here.
     */
    private var paymentModeBinding: ViewFuelReimbursePaymentModeBinding? = null
    
    /**
     * Null when the argument is missing; the preview then shows it as 0.00 and the request sends
     * "0.0".
     */
    private var claimAmount: Float? = null
    /**
     * Sent as is as imagePaths and turned into indexed ImageModel items for the preview pager.
     */
    private var listOfImages = arrayListOf<String>()
    private var selectedVehicle: String= ""
    
    /**
     * Non-null means edit mode: it fills in the bank fields, picks the first tab, and makes
     * confirm call update with its reference instead of submit.
     */
    private var editFuelReimbursement: FuelReimbursement? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with the fragment's own layoutInflater and no container, ignoring the inflater
        // passed in.
        _binding = FragmentFuelReimbursementStep3Binding.inflate(layoutInflater)
        _binding?.root?.let {
            paymentModeBinding = ViewFuelReimbursePaymentModeBinding.bind(it)
        }
        return binding?.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each key is checked with containsKey, so a missing key gives null, an empty list or an
        // empty string. newInstance writes all five keys, so a null booking or record still comes
        // through as null from getParcelable.
        arguments?.let {
            editFuelReimbursement = if (it.containsKey(EXTRA_REIMBURSEMENT_EDITABLE_FUEL_REIMBURSEMENT)) {
                it.getParcelable(EXTRA_REIMBURSEMENT_EDITABLE_FUEL_REIMBURSEMENT)
            } else null
            
            selectedBooking = if (it.containsKey(EXTRA_REIMBURSEMENT_BOOKING_KEY)) {
                it.getParcelable(EXTRA_REIMBURSEMENT_BOOKING_KEY)
            } else null
            
            claimAmount = if (it.containsKey(EXTRA_REIMBURSEMENT_CLAIM_AMOUNT_KEY)) {
                it.getFloat(EXTRA_REIMBURSEMENT_CLAIM_AMOUNT_KEY)
            } else null
            
            listOfImages = if (it.containsKey(EXTRA_REIMBURSEMENT_IMAGE_LISTS_KEY)) {
                it.getStringArrayList(EXTRA_REIMBURSEMENT_IMAGE_LISTS_KEY) ?: arrayListOf()
            } else arrayListOf()
            
            selectedVehicle = if (it.containsKey(EXTRA_REIMBURSEMENT_SELECTED_VEHICLE_KEY)) {
                it.getString(EXTRA_REIMBURSEMENT_SELECTED_VEHICLE_KEY,"")
            } else ""
        }
        
        // Listeners go on before setTabDefaultView, so selecting tab 1 there already reaches the
        // tab listener and the text watchers.
        initListener()
        
        // Credit tips are shown by default; managePaymentMode sets them again for whichever tab
        // ends up selected.
        setWarnView(0)
        
        setTabDefaultView()
        
        errorHandle()
        
        // Bank fields are filled in only for a bank-refund record. Each setText fires the text
        // watchers, which check the preview button's visibility again.
        editFuelReimbursement?.let {
            
            if(it.deliveryMethod == DeliveryMethod.BANK_REFUND.method){
                binding?.edtAccountName?.setText(it.accountName ?: "")
                binding?.edtAccountNumber?.setText(it.accountNo ?: "")
                binding?.edtBSB?.setText(it.accountBsb ?: "")
            }
        }
    }
    
    /**
     * Gives each tab an inflated tab_item view carrying the tab's text, so that tab_item's root
     * must be a TextView or the cast throws. Only positions 0 and 1 get a style from the edit
     * record: with no record or a credit record, position 0 gets the selected style, and with a
     * bank refund, position 1 does. Any other tabs keep the layout's own look.
     */
    private fun setTabDefaultView(){
        val tabCount = paymentModeBinding?.tabsLayout?.tabCount ?: 0
    
        for (i in 0 until tabCount) {
            val tab: TabLayout.Tab? = paymentModeBinding?.tabsLayout?.getTabAt(i)
            if (tab != null) {
                tab.customView =
                    layoutInflater.inflate(R.layout.tab_item, paymentModeBinding?.tabsLayout, false) as TextView
                (tab.customView as TextView).text = tab.text
        
                if( i == 0 ){
                    var theme =  R.style.Fuel_TextAppearance_Tabs
                    
                    if(editFuelReimbursement?.deliveryMethod == null ||
                        editFuelReimbursement?.deliveryMethod == DeliveryMethod.CREDIT_TO_ACCOUNT.method){
                        theme =  R.style.Fuel_TextAppearance_Tabs_Selected
                    }
                    
                    TextViewCompat.setTextAppearance(
                        tab.customView as TextView,
                        theme
                    )
                }
                
                if( i == 1 ){
                    val theme = if(editFuelReimbursement?.deliveryMethod == DeliveryMethod.BANK_REFUND.method){
                        R.style.Fuel_TextAppearance_Tabs_Selected
                    }else{
                        R.style.Fuel_TextAppearance_Tabs
                    }
                    
                    TextViewCompat.setTextAppearance(
                        tab.customView as TextView,
                        theme
                    )
                }
    
            }
        }
    
        // The title decides the branch in managePaymentMode, which also selects the matching tab;
        // any method other than bank refund falls back to credit.
        val tabTitle = if(editFuelReimbursement?.deliveryMethod == DeliveryMethod.BANK_REFUND.method){
            getString(R.string.lbl_tab_refund)
        }else {
            getString(R.string.lbl_tab_credit)
        }
        
        managePaymentMode(tabTitle)
    }
    
    private fun initListener() {
        // Each click builds a new dialog and binding; the field keeps only the newest dialog.
        binding?.btnPreviewAndConfirm?.setOnClickListener {
            val dialogBindingPreview = DialogFuelReimbursmentPreviewBinding.inflate(layoutInflater)
            previewAndConfirmDialog = AlertDialog.Builder(requireContext()).setView(dialogBindingPreview.root)
                .create()
            previewAndConfirmDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            
            dialogBindingPreview.txvVehicleName.text = selectedVehicle
            // For example a claim of 12.5 shows as "$12.50", and a null claim as "$0.00".
            dialogBindingPreview.txvAmountValue.text = String.format("$%.2f", claimAmount ?: 0.0F)
            
            dialogBindingPreview.txvAccountNameValue.text = binding?.edtAccountName?.text
            dialogBindingPreview.txvBSBValue.text = binding?.edtBSB?.text
            dialogBindingPreview.txvAccountNumberValue.text = binding?.edtAccountNumber?.text
            val isOption2Selected = paymentModeBinding?.tabsLayout?.selectedTabPosition == 1
            // Bank details show only when position 1 (refund) is selected and all three fields
            // have text. The preferred mode label below follows this flag, so a refund tab with an
            // empty field would read as credit; the button rules in setVisibilityPreviewAndConfirm
            // normally prevent that state.
            val isShowRefundInfo = isOption2Selected && binding?.edtAccountName?.text.toString().isNotEmpty()
                    && binding?.edtBSB?.text.toString().isNotEmpty()
                    && binding?.edtAccountNumber?.text.toString().isNotEmpty()
            
            dialogBindingPreview.txvBankAccountDetails.isVisible = isShowRefundInfo
            dialogBindingPreview.txvAccountNameValue.isVisible = isShowRefundInfo
            dialogBindingPreview.txvAccountName.isVisible = isShowRefundInfo
            dialogBindingPreview.txvBSBValue.isVisible = isShowRefundInfo
            dialogBindingPreview.txvBSBName.isVisible = isShowRefundInfo
            dialogBindingPreview.txvAccountNumberValue.isVisible = isShowRefundInfo
            dialogBindingPreview.txvAccountNumber.isVisible = isShowRefundInfo
            dialogBindingPreview.txvSubmitClaimInfo.isVisible = isShowRefundInfo
            
            dialogBindingPreview.txvPreferredModeValue.text = getString(
                if (isShowRefundInfo) R.string.str_refund_to_bank_account
                else R.string.str_credit_to_goget_account
            )
            
            // Each path is paired with its index, e.g. ["a","b"] becomes (0,"a") and (1,"b").
            val imageListToViewPager : ArrayList<ImageModel> = arrayListOf()
            listOfImages.forEachIndexed { index, value ->
                imageListToViewPager.add(ImageModel(index,value))
            }
            
            // Set up viewpager
            dialogBindingPreview.viewpager.adapter =
                ScreenSlidePagerAdapter(
                    requireActivity(),
                    imageListToViewPager
                )
            // The mediator links the dot indicator to the pager pages; the empty setup lambda
            // leaves each dot without text.
            TabLayoutMediator(
                dialogBindingPreview.tabCircleIndicator,
                dialogBindingPreview.viewpager
            ) { tab, position -> }.attach()
            
            dialogBindingPreview.crossIcon.setOnClickListener {
                previewAndConfirmDialog?.cancel()
            }
            
            dialogBindingPreview.btnCancel.setOnClickListener {
                previewAndConfirmDialog?.cancel()
            }
            
            dialogBindingPreview.btnConfirm.setOnClickListener {
                // A request is made only when a booking exists; otherwise the run block below
                // shows the "select vehicle" message.
                selectedBooking?.let {
                    showProgressDialog(requireActivity())
                    
                    // Edit mode calls update with the existing record's reference, and a new claim
                    // calls submit; both take the same fields. Bank fields are null on position 0
                    // and null when empty, otherwise the text. The delivery method is credit only
                    // for position 0 and bank refund for any other position.
                    val fuelReimbursementLiveData = if(editFuelReimbursement != null){
                        fuelViewModel.updateFuelReimbursement(
                            context = requireContext(),
                            bookingId = it.id.toString(),
                            vehicleId = (it.vehicleId ?: 0).toString(),
                            refundAmount = (claimAmount ?: 0.0F).toString(),
                            accountName = if (paymentModeBinding?.tabsLayout?.selectedTabPosition == 0) null else binding?.edtAccountName?.text.let { if (it.isNullOrEmpty()) null else binding?.edtAccountName?.text.toString() },
                            bsbNumber = if (paymentModeBinding?.tabsLayout?.selectedTabPosition == 0) null else binding?.edtBSB?.text.let { if (it.isNullOrEmpty()) null else binding?.edtBSB?.text.toString() },
                            accountNumber = if (paymentModeBinding?.tabsLayout?.selectedTabPosition == 0) null else binding?.edtAccountNumber?.text.let { if (it.isNullOrEmpty()) null else binding?.edtAccountNumber?.text.toString() },
                            imagePaths = listOfImages,
                            deliveryMethod= if (paymentModeBinding?.tabsLayout?.selectedTabPosition == 0) DeliveryMethod.CREDIT_TO_ACCOUNT.method else DeliveryMethod.BANK_REFUND.method,
                            reference = editFuelReimbursement?.reference!!
                        )
                    }else{
                        fuelViewModel.submitFuelReimbursement(
                            context = requireContext(),
                            bookingId = it.id.toString(),
                            vehicleId = (it.vehicleId ?: 0).toString(),
                            refundAmount = (claimAmount ?: 0.0F).toString(),
                            accountName = if (paymentModeBinding?.tabsLayout?.selectedTabPosition == 0) null else binding?.edtAccountName?.text.let { if (it.isNullOrEmpty()) null else binding?.edtAccountName?.text.toString() },
                            bsbNumber = if (paymentModeBinding?.tabsLayout?.selectedTabPosition == 0) null else binding?.edtBSB?.text.let { if (it.isNullOrEmpty()) null else binding?.edtBSB?.text.toString() },
                            accountNumber = if (paymentModeBinding?.tabsLayout?.selectedTabPosition == 0) null else binding?.edtAccountNumber?.text.let { if (it.isNullOrEmpty()) null else binding?.edtAccountNumber?.text.toString() },
                            imagePaths = listOfImages,
                            deliveryMethod= if (paymentModeBinding?.tabsLayout?.selectedTabPosition == 0) DeliveryMethod.CREDIT_TO_ACCOUNT.method else DeliveryMethod.BANK_REFUND.method,
                        )
                    }
                    
                    // Observed with the fragment as lifecycle owner. A non-empty fuelReimbursement
                    // list in the result counts as success; an empty one shows the failure
                    // message.
                    fuelReimbursementLiveData.observe(this) { fuelReimbursement ->
                        if (fuelReimbursement!!.fuelReimbursement.isNotEmpty()) {
                            val fuelClaimConfirmationDialog = FuelClaimConfirmationDialog()
                            
                            // The listener pops the parent's child back stack up to and including
                            // the entry named "REIMBURSEMENT_STEP2", removing this step as well.
                            // The parent must be an AccountSettingsFragment or the cast throws.
                            fuelClaimConfirmationDialog.fuelClaimListener(object : FuelClaimClickListener{
                                override fun onFuelClaimClick() {
                                    val parentFragmentCast: AccountSettingsFragment =
                                        parentFragment as AccountSettingsFragment
                                    parentFragmentCast.childFragmentManager.popBackStack(
                                        "REIMBURSEMENT_STEP2",
                                        POP_BACK_STACK_INCLUSIVE
                                    )
                                }
                            })
                            
                            // Shown on the activity's fragment manager, so it stays up after the
                            // parent's back stack is popped.
                            fuelClaimConfirmationDialog.show(
                                requireActivity().supportFragmentManager,
                                "FuelClaimConfirmationDialog"
                            )
                        } else {
                            val errorMsg = getString(R.string.lbl_fuel_reimbursement_request_received_failed)
                            popMessage(errorMsg)
                        }
                        
                        // Runs on both outcomes: it hides progress, blanks the bank fields (which
                        // fires the watchers and can hide the button) and closes the preview.
                        dismissProgressDialog()
                        clearSelection()
                        previewAndConfirmDialog?.cancel()
                    }
                } ?: kotlin.run {
                    val errorMsg = getString(R.string.lbl_select_vehicle_refuelled_message)
                    popMessage(errorMsg)
                }
            }
            
            previewAndConfirmDialog?.show()
        }
        
        // On each selection, every custom TextView tab gets the selected style if it is the chosen
        // tab and the normal style otherwise. The chosen tab's text then goes to
        // managePaymentMode.
        paymentModeBinding?.tabsLayout?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabCount = paymentModeBinding?.tabsLayout?.tabCount ?: 0
                for (i in 0 until tabCount) {
                    val tabAt = paymentModeBinding?.tabsLayout?.getTabAt(i)
                    if (tabAt?.customView is TextView) {
                        TextViewCompat.setTextAppearance(
                            tabAt.customView as TextView,
                            if (tab == tabAt) R.style.Fuel_TextAppearance_Tabs_Selected else R.style.Fuel_TextAppearance_Tabs
                        )
                    }
                }
                // A null tab gives the string "null", which does not match the credit title and so
                // takes the refund branch.
                managePaymentMode(tab?.text.toString())
            }
            
            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }
            
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }
        })
        
        // A click listener rather than a checked-change listener, so only user taps on the
        // checkbox update the button; changing it in code does not.
        binding?.chbConfirmOptRefund?.setOnClickListener {
            setVisibilityPreviewAndConfirm()
        }
        
        binding?.edtAccountName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                setVisibilityPreviewAndConfirm()
            }
            
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        
        binding?.edtAccountNumber?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                setVisibilityPreviewAndConfirm()
            }
            
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        
        binding?.edtBSB?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                setVisibilityPreviewAndConfirm()
            }
            
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }
    
    /**
     * For position 1 (refund), the button shows only when the checkbox is checked, the name is
     * filled, the account number has at least 6 characters and the BSB has exactly 6. For example,
     * a BSB of "12345" hides it and "123456" shows it. For any other position, the checkbox alone
     * decides.
     */
    private fun setVisibilityPreviewAndConfirm() {
        if (paymentModeBinding?.tabsLayout?.selectedTabPosition == 1) {
            binding?.btnPreviewAndConfirm?.isGone =
             !(binding?.chbConfirmOptRefund?.isChecked == true
                    && binding?.edtAccountName?.text.toString().isNotEmpty()
                    && binding?.edtAccountNumber?.text.toString().isNotEmpty()
                    && binding?.edtAccountNumber?.text.toString().length >= 6
                    && binding?.edtBSB?.text.toString().isNotEmpty()
                    && binding?.edtBSB?.text.toString().length == 6)
        } else {
            binding?.btnPreviewAndConfirm?.isGone =
            !(binding?.chbConfirmOptRefund?.isChecked == true)
        }
    }
    
    /**
     * Text equal to the credit title selects credit; any other text selects refund. Each branch
     * hides the warning icon, shows or hides the refund group, sets the description and tips, and
     * selects the matching tab. Selecting a tab that is already selected only reaches
     * onTabReselected, which does nothing, so calls from the tab listener do not loop.
     */
    private fun managePaymentMode(selectedTab: String) {
        binding?.warnView?.tvWarnIcon?.isGone = true
        
        if (selectedTab == getString(R.string.lbl_tab_credit)) {
            binding?.refundGroup?.isGone = true
            binding?.lblPaymentModeDesc?.text = getString(R.string.lbl_credit_desc)
            setWarnView(0)
            paymentModeBinding?.tabsLayout?.selectTab(paymentModeBinding?.tabsLayout?.getTabAt(0))
        } else {
            binding?.refundGroup?.isGone = false
            binding?.lblPaymentModeDesc?.text = getString(R.string.lbl_refund_desc)
            setWarnView(1)
            paymentModeBinding?.tabsLayout?.selectTab(paymentModeBinding?.tabsLayout?.getTabAt(1))
        }
        setVisibilityPreviewAndConfirm()
    }
    
    /**
     * 0 sets three credit tips and shows the third line again, since the refund case hides it; 1
     * sets two refund tips and hides the third line and its bullet. Any other value changes
     * nothing. Tip strings go through toHtml.
     */
    private fun setWarnView(selectedTab: Int) {
        when (selectedTab) {
            0 -> { // Credit
                binding?.warnView?.tvWarnTitle?.text = getString(R.string.lbl_credit_tips_title)
                binding?.warnView?.tvWarn1Text?.text =
                    toHtml(getString(R.string.lbl_credit_tips1))
                binding?.warnView?.tvWarn2Text?.text =
                    toHtml(getString(R.string.lbl_credit_tips2))
                binding?.warnView?.tvWarn3Text?.text =
                    toHtml(getString(R.string.lbl_credit_tips3))
                binding?.warnView?.tvWarn3Text?.isVisible = true
                binding?.warnView?.tvWarn3Bullet?.isVisible = true
            }
            1 -> { // Refund
                binding?.warnView?.tvWarnTitle?.text = getString(R.string.lbl_refund_tips_title)
                binding?.warnView?.tvWarn1Text?.text =
                    toHtml(getString(R.string.lbl_refund_tips1))
                binding?.warnView?.tvWarn2Text?.text =
                    toHtml(getString(R.string.lbl_refund_tips2))
                binding?.warnView?.tvWarn3Text?.isGone = true
                binding?.warnView?.tvWarn3Bullet?.isGone = true
            }
        }
    }
    
    /**
     * Any error closes the preview and the progress dialog. The message appears only if
     * userMessage is non-empty, so an empty one closes the dialogs with no text.
     */
    private fun errorHandle(){
        fuelViewModel.errorMessage.observe(this){ error ->
            previewAndConfirmDialog?.cancel()
            if(error.userMessage.isNotEmpty()){
                popMessage(error.userMessage)
            }
    
            dismissProgressDialog()
        }
    }
    
    /**
     * Public, and also called after each result. Blanking the three bank fields fires their
     * watchers, so in refund mode the preview button hides again.
     */
    fun clearSelection() {
        listReimbursementBooking.clear()

        binding?.edtAccountName?.setText("")
        binding?.edtBSB?.setText("")
        binding?.edtAccountNumber?.setText("")
    }
    
    companion object {
        const val REIMBURSEMENT_STEP3_TAG = "REIMBURSEMENT_STEP3"
        const val EXTRA_REIMBURSEMENT_BOOKING_KEY = "EXTRA_REIMBURSEMENT_BOOKING"
        const val EXTRA_REIMBURSEMENT_CLAIM_AMOUNT_KEY = "EXTRA_REIMBURSEMENT_CLAIM_AMOUNT"
        const val EXTRA_REIMBURSEMENT_IMAGE_LISTS_KEY = "EXTRA_REIMBURSEMENT_IMAGE_LIST"
        const val EXTRA_REIMBURSEMENT_SELECTED_VEHICLE_KEY = "EXTRA_REIMBURSEMENT_SELECTED_VEHICLE"
        const val EXTRA_REIMBURSEMENT_EDITABLE_FUEL_REIMBURSEMENT = "EXTRA_REIMBURSEMENT_EDITABLE_FUEL_REIMBURSEMENT"
        
        @JvmStatic
        fun newInstance(booking: FuelReimbursementBooking?, claimAmount: Float, imagePath: ArrayList<String>, selectedVehicle: String,editFuelReimbursement : FuelReimbursement?): FuelReimbursementStep3Fragment {
            val fragment = FuelReimbursementStep3Fragment()
            fragment.arguments = Bundle().apply {
                putParcelable(EXTRA_REIMBURSEMENT_BOOKING_KEY, booking)
                putFloat(EXTRA_REIMBURSEMENT_CLAIM_AMOUNT_KEY, claimAmount)
                putString(EXTRA_REIMBURSEMENT_SELECTED_VEHICLE_KEY, selectedVehicle)
                putStringArrayList(EXTRA_REIMBURSEMENT_IMAGE_LISTS_KEY, imagePath)
                putParcelable(EXTRA_REIMBURSEMENT_EDITABLE_FUEL_REIMBURSEMENT, editFuelReimbursement)
            }
            return fragment
        }
    }
}
