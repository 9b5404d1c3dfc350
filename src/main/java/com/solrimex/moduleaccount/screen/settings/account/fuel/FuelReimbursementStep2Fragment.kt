/*
 * Second step of a fuel reimbursement claim: the user picks a booking, enters a claim amount and
 * attaches receipt images, then Next hands all of it to step 3. The fragment runs in one of two
 * modes set by its arguments. With no arguments it starts a new request. With a FuelReimbursement
 * it opens that request for editing, prefills the amount, the booking and the admin notes, and
 * downloads the receipts already uploaded. ImagePickerUtils holds the picked images and feeds the
 * grid adapter. manageNextButtonVisibility is re-run after every change to images, amount or
 * booking, so the Next button only appears once all three are present.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.ImageModel
import com.solrimex.layerentity.data.account.user.FuelReimbursementBooking
import com.solrimex.layernetwork.user.account.fuel.FuelReimbursement
import com.solrimex.layernetwork.user.account.fuel.Notes
import com.solrimex.layerviewmodel.booking.list.MyBookingViewModel
import com.solrimex.layerviewmodel.fuel.FuelViewModel
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.FragmentFuelReimbursementStep2Binding
import com.solrimex.moduleaccount.databinding.ViewFuelReimburseBasicBinding
import com.solrimex.moduleaccount.screen.settings.account.AccountSettingsFragment
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.camera.FullImageScreenActivity
import com.solrimex.modulebase.camera.bitmapToFile
import com.solrimex.modulebase.util.DecimalInputTextWatcher
import com.solrimex.modulebase.util.extensions.hasCameraPermission
import com.solrimex.modulebase.util.extensions.hasReadExternalStoragePermission
import com.solrimex.modulebase.util.extensions.isPhotoPickerAvailable
import com.solrimex.modulebase.util.imagepicker.GridSpacingItemDecoration
import com.solrimex.modulebase.util.imagepicker.ImagePickerListener
import com.solrimex.modulebase.util.imagepicker.ImagePickerUtils
import com.solrimex.utildatetime.Duration
import com.solrimex.utildatetime.getBookingAPIDate
import java.text.SimpleDateFormat
import java.util.Locale

class FuelReimbursementStep2Fragment : BaseFragment() {
    /**
     * Kept after onDestroyView, so returning from the back stack reuses the same view hierarchy
     * and any text already entered.
     */
    private var _binding: FragmentFuelReimbursementStep2Binding? = null
    private val binding get() = _binding
    /**
     * Views of the basic claim form, bound to the same root as _binding.
     */
    private var basicBinding: ViewFuelReimburseBasicBinding? = null
    /**
     * The booking passed in for an edit; while non-null, the booking picker is locked.
     */
    private var editableFuelRequest: FuelReimbursementBooking? = null
    /**
     * Holds the picked receipt images; it is recreated on every initView call.
     */
    private var imagePickerUtils: ImagePickerUtils? = null
    /**
     * Booking picker, built on the first tap and reused after that.
     */
    var popupWindow: PopupWindow? = null
    /**
     * The request being edited; null means a new request.
     */
    private var selectedRequest: FuelReimbursement? = null
    /**
     * The booking the claim is for; Next stays hidden while this is null.
     */
    private var selectedBooking: FuelReimbursementBooking? = null
    /**
     * Rebuilt on each booking-list emission, with selectedBooking placed first.
     */
    private var listReimbursementBooking = ArrayList<FuelReimbursementBooking>()
    /**
     * Built from the BaseFragment factory on first use.
     */
    private val fuelViewModel: FuelViewModel by lazy {
        viewModelFactory.create(FuelViewModel::class.java)
    }
    private val myBookingViewModel: MyBookingViewModel by lazy {
        viewModelFactory.create(MyBookingViewModel::class.java)
    }

    private fun errorHandle() {
        // Both view models report errors the same way; messages with empty text are skipped rather
        // than shown as blank pops.
        fuelViewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it.userMessage.isNotEmpty()) {
                popMessage(it.userMessage)
            }
        }

        myBookingViewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it.userMessage.isNotEmpty()) {
                popMessage(it.userMessage)
            }
        }
    }

    /**
     * Single-permission result, used when only CAMERA was requested; on grant the picker opens
     * anchored on the choose-file label.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            imagePickerUtils?.openPhotoOption(basicBinding?.txvChooseFile)
        } else {
            popMessage(getString(R.string.label_you_dont_have_permission_to_continue_on_gallery))
        }
    }

    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            imagePickerUtils?.openPhotoOption(basicBinding?.txvChooseFile)
        } else {
            popMessage(getString(R.string.label_you_dont_have_permission_to_continue_on_gallery))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate only the first time, so a view recreated from the back stack keeps its state.
        if (_binding == null) {
            _binding = FragmentFuelReimbursementStep2Binding.inflate(inflater, container, false)
            basicBinding = ViewFuelReimburseBasicBinding.bind(_binding!!.root)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the two-argument newInstance sets arguments. The SELECTED_VEHICLE key carries the
        // FuelReimbursement and the EDITABLE key carries the booking. Without arguments both stay
        // null.
        arguments?.let {
            selectedRequest =
                it.getParcelable(EXTRA_REIMBURSEMENT_SELECTED_VEHICLE_KEY)
            editableFuelRequest =
                it.getParcelable(EXTRA_REIMBURSEMENT_EDITABLE_FUEL_REIMBURSEMENT)
        }
        initView()

    }

    private fun initView() {
        // Listeners are wired before the picker exists; each of them reads imagePickerUtils only
        // when it runs.
        initListener()
        imagePickerUtils = ImagePickerUtils(
            this,
            this,
            null,
            object : ImagePickerListener {
                // The imageList argument is not used; the grid is rebuilt from what
                // clearPickerImageList returns.
                override fun onImagePick(imageList: ArrayList<String>) {
                    val tempList = imagePickerUtils?.clearPickerImageList() ?: arrayListOf()
                    setSelectedImageAdapter(tempList)
                    manageNextButtonVisibility()
                }
            },
            true,
        )
        errorHandle()
        // Runs before manageEditRequest, so a booking list that arrives at once is built before
        // edit mode sets selectedBooking.
        getReimbursementBookingList()

        basicBinding?.fuelBasicView?.visibility = View.VISIBLE
        binding?.warnView?.wView?.visibility = View.VISIBLE
        setWarnView()
        manageEditRequest()
    }

    @SuppressLint("SetTextI18n")
    private fun manageEditRequest() {
        // Edit mode only: the booking comes from editableFuelRequest and the amount is prefilled.
        // For an amount of 25.0, the text is "25.0" and the cursor goes after its 4 characters.
        selectedRequest?.run {
            selectedBooking = editableFuelRequest
            basicBinding?.edtClaimAmount?.setText(this.amount.toString())
            basicBinding?.edtClaimAmount?.setSelection(this.amount.toString().length)

            basicBinding?.txvVehicleRefuel?.text = formatVehicleRefuel(
                selectedBooking ?: FuelReimbursementBooking()
            )

            notes?.let {
                // The notes header is hidden when the request has an empty notes list; when notes
                // is null, this block is skipped.
                basicBinding?.messageView?.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                basicBinding?.rvMessagesFromAdmin?.apply {
                    layoutManager = LinearLayoutManager(activity)
                    addItemDecoration(
                        DividerItemDecoration(
                            context,
                            (layoutManager as LinearLayoutManager).orientation
                        )
                            .also {
                                it.setDrawable(
                                    ColorDrawable(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.message_border_color
                                        )
                                    )
                                )
                            }
                    )

                    adapter =
                        MessageNotesAdapter(it.toCollection(ArrayList<Notes>()))
                }
            }

            // Loads the receipts already attached to this request into the picker and the grid.
            getReimbursementUploadedImages(selectedRequest?.reference)
        }
        // Runs in both modes, so a new request starts with Next hidden.
        manageNextButtonVisibility()
    }

    private fun manageReceiptButtonText() {
        // The label reads "add another file" once one or more images are picked, and "choose file"
        // otherwise.
        val imageList = imagePickerUtils?.getPickImageList()
        basicBinding?.txvChooseFile?.run {
            text = if (!imageList.isNullOrEmpty())
                getString(R.string.lbl_add_another_file) else
                getString(R.string.lbl_choose_file)
        }
    }

    /**
     * Builds a label that is blue and clickable across its whole length and opens the example
     * screen. The click only fires on a TextView with LinkMovementMethod, as the warn text sets
     * up.
     */
    private fun setViewExampleView(): SpannableString {
        val viewExampleText = SpannableString(getString(R.string.lbl_view_example))
        viewExampleText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        Intent(
                            requireActivity(),
                            FuelReimbursementExampleActivity::class.java
                        )
                    )
                }
            }, 0, viewExampleText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        viewExampleText.setSpan(
            ForegroundColorSpan((ContextCompat.getColor(requireContext(), R.color.GGBlueLight))),
            0,
            viewExampleText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return viewExampleText
    }

    private fun getReimbursementBookingList() {
        // Observed with the fragment as owner rather than viewLifecycleOwner, so the observer
        // lives as long as the fragment.
        fuelViewModel.getReimbursementBookingList().observe(this) { bookingList ->
            listReimbursementBooking = arrayListOf()
            selectedBooking?.let { listReimbursementBooking.add(it) }
            listReimbursementBooking.addAll(bookingList!!.bookingList.toCollection(ArrayList()))
            // The "no booking" text is only shown for a new request; in edit mode the label keeps
            // the formatted booking.
            if (bookingList.bookingList.isEmpty() && editableFuelRequest == null) {
                basicBinding?.txvVehicleRefuel?.text =
                    getString(R.string.lbl_no_available_booking_for_refund)
            }

            // The picker label is enabled on every emission, even an empty one; its click handler
            // still does nothing in edit mode.
            basicBinding?.txvVehicleRefuel?.isEnabled = true
        }
    }

    private fun getReimbursementUploadedImages(fReimbursementId: String?) {
        // Nothing is fetched and no loading is shown when the reference is null.
        fReimbursementId?.let {
            showLoading()
            fuelViewModel.getReimbursementImage(it).observe(this) { fetchedImageList ->
                var tempImageGetList = ArrayList<ImageModel>()
                val tempImageFileList = ArrayList<String>()
                // Each receipt is used twice. Its base64 text goes to the grid as an ImageModel.
                // Its decoded bitmap is written to a file whose path joins the picker's list, so
                // downloaded receipts count as picked images for Next and for step 3.
                fetchedImageList!!.fuelReimbursementReceipts?.forEach { receipt ->
                    tempImageGetList.add(
                        ImageModel(
                            image = receipt.base64.toString()
                        )
                    )
                    val decodedImage =
                        Base64.decode(receipt.base64.toString(), Base64.DEFAULT)
                    val decodedImageBit = BitmapFactory.decodeByteArray(decodedImage,
                        0, decodedImage.size)
                    // A null path is added as an empty string, so the list keeps one entry per
                    // receipt.
                    tempImageFileList.add(requireContext().bitmapToFile(decodedImageBit).path ?: "")
                }
                imagePickerUtils?.addImages(tempImageFileList)
                setSelectedImageAdapter(tempImageGetList)
                // Loading is only hidden inside the observer, once the image list arrives.
                hideLoading()
            }
        }
    }

    private fun initListener() {
        basicBinding?.lblViewExample?.run {
            this.text = setViewExampleView()
            // lblViewExample has no LinkMovementMethod, so a plain click listener over the whole
            // view opens the example.
            this.setOnClickListener {
                startActivity(Intent(requireActivity(), FuelReimbursementExampleActivity::class.java))
            }
        }

        basicBinding?.txvVehicleRefuel?.setOnClickListener {
            // The booking cannot be changed while editing. Taps on the label are ignored in that
            // mode.
            if (editableFuelRequest == null) {
                popupWindow?.dismiss()
                if (popupWindow == null) {
                    provideVehiclePopupWindow(it)
                }
                // Offsetting by minus the anchor height makes the popup's top line up with the
                // label's top, covering it.
                popupWindow?.showAsDropDown(it, 0, -it.height)
            }
        }

        basicBinding?.edtClaimAmount?.let { editText ->
            editText.addTextChangedListener(DecimalInputTextWatcher(editText, 2))
        }

        basicBinding?.txvChooseFile?.setOnClickListener {
            // Three cases. With a photo picker but no camera permission, only CAMERA is requested.
            // With a photo picker and camera or storage permission, the picker opens directly.
            // With no photo picker, both CAMERA and READ_EXTERNAL_STORAGE are requested.
            if (!hasCameraPermission(requireContext()) && isPhotoPickerAvailable()) {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            } else if ((hasCameraPermission(requireContext()) ||
                        hasReadExternalStoragePermission(requireContext())) &&
                isPhotoPickerAvailable()
            ) {
                imagePickerUtils?.openPhotoOption(it)
            } else {
                requestMultiplePermissions.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
            }
        }

        // The parent must be an AccountSettingsFragment; any other host makes this cast throw.
        binding?.btnNext?.setOnClickListener {
            (parentFragment as AccountSettingsFragment).addFragment(
                R.id.fragmentContainer, FuelReimbursementStep3Fragment.newInstance(
                    selectedBooking,
                    (basicBinding?.edtClaimAmount?.text.run {
                        // An empty amount is sent as 0f; "12.5" becomes 12.5f. The vehicle label
                        // text is passed as shown, including the no-booking message.
                        if (this?.isEmpty() == true) "0" else this.toString()
                    }).toFloat(),
                    (imagePickerUtils?.getPickImageList() ?: arrayListOf())
                        .toCollection(ArrayList()),
                    basicBinding?.txvVehicleRefuel?.text.toString(),
                    selectedRequest
                ), "REIMBURSEMENT_STEP3", true
            )
        }

        basicBinding?.messageView?.setOnClickListener {
            val messageView = basicBinding?.imvExpandImage
            val msgRecyclerView = basicBinding?.rvMessagesFromAdmin
            // Rotation works as a toggle state. At 180 the list collapses and rotation goes to
            // 360. At 0 or 360 the list expands and rotation goes back to 180.
            if (messageView?.rotation == 180f) {
                messageView.rotation = 360f
                msgRecyclerView?.visibility = View.GONE
            } else {
                messageView?.rotation = 180f
                msgRecyclerView?.visibility = View.VISIBLE
            }
        }

        // A second watcher, next to the DecimalInputTextWatcher, so every amount edit re-checks
        // the Next button.
        basicBinding?.edtClaimAmount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int,
                                           after: Int
            ) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int,
                                       count: Int
            ) = Unit

            override fun afterTextChanged(edit: Editable?) {
                manageNextButtonVisibility()
            }

        })
    }

    private fun setWarnView() {
        val spannableStr1 = SpannableStringBuilder(getString(R.string.lbl_basic_tips1))
        // Bolds a fixed range of the resource text, from index 16 to 11 characters before its end.
        // Any text or translation shorter than 27 characters makes setSpan throw.
        spannableStr1.setSpan(
            StyleSpan(Typeface.BOLD),
            16,
            getString(R.string.lbl_basic_tips1).length - 11,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val spannableStr2 = SpannableString(getString(R.string.lbl_basic_tips2))
        spannableStr2.setSpan(
            StyleSpan(Typeface.BOLD),
            15,
            getString(R.string.lbl_basic_tips2).length - 12,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.warnView?.run {
            tvWarnTitle.text = getString(R.string.lbl_tips)
            // Required for the clickable "view example" span appended below to react to taps.
            tvWarn1Text.movementMethod = LinkMovementMethod.getInstance()
            // Appended after the bold span is set, so the bold range keeps pointing into the tip
            // text itself.
            spannableStr1.append(" ").append(setViewExampleView())
            tvWarn1Text.text = spannableStr1
            tvWarn2Text.text = spannableStr2
            tvWarn3Text.visibility = View.GONE
            tvWarn3Bullet.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun manageNextButtonVisibility() {
        // Next needs images, a non-empty amount and a booking. The over-2MB warning is only shown,
        // and Next still appears.
        if (imagePickerUtils?.getPickImageList()?.isEmpty() != true &&
            basicBinding?.edtClaimAmount?.text?.isNotEmpty() == true &&
            selectedBooking != null
        ) {
            if (imagePickerUtils?.isMoreThen2MBImage() == true) {
                popMessage(getString(R.string.str_more_then_2mb_image_message))
            }
            binding?.btnNext?.visibility = View.VISIBLE
        } else {
            binding?.btnNext?.visibility = View.GONE
        }
    }

    private fun setSelectedImageAdapter(imageList: ArrayList<ImageModel>) {
        // A new handler is made on each rebuild. Views carry their ImageModel in the tag, and the
        // view id selects delete or full-screen preview.
        val deleteClickListener = DeleteClickEventHandler {
            when(it?.id) {
                R.id.ivDelete -> {
                    val imageModel = it?.tag as? ImageModel
                    imageModel?.let { image ->
                        imagePickerUtils?.setSelectedImage(image)
                        basicBinding?.rvSelectedImages?.adapter?.notifyDataSetChanged()
                        imagePickerUtils?.removeSelectedImage()
                        setSelectedImageAdapter(imagePickerUtils?.clearPickerImageList() ?: arrayListOf())
                        manageNextButtonVisibility()
                    }
                }

                R.id.ivImage -> {
                    val imageModel = it?.tag as? ImageModel
                    imageModel?.let { image ->
                        FullImageScreenActivity.startActivity(
                            requireActivity(), image.image
                        )
                    }
                }
            }
        }
        // A fresh adapter is set on each call instead of updating the old one.
        val adapter = SelectedImageViewerAdapter(imageList, deleteClickListener)

        basicBinding?.rvSelectedImages?.apply {
            // Three-column grid, matching the three-column spacing decoration.
            layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            this.adapter = adapter
            // The adapter is rebuilt on every change; add the spacing only once
            if (itemDecorationCount == 0) {
                addItemDecoration(GridSpacingItemDecoration(3, 1, true))
            }
        }
        // Every rebuild also refreshes the button label and the Next state, so callers need not do
        // it.
        manageReceiptButtonText()
        manageNextButtonVisibility()
    }

    /** Builds the popup listing the bookings that can be picked for the reimbursement. */
    private fun provideVehiclePopupWindow(it: View) {
        // The popup is as wide as the label it drops from, and its height wraps the list.
        popupWindow = PopupWindow(it.width, WindowManager.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_rounded_oborder_gbg_05dp
                )
            )
        }
        // Taps outside the popup dismiss it.
        popupWindow?.isOutsideTouchable = true

        val parent = layoutInflater.inflate(
            R.layout.layout_recycle_list, null, false
        ) as RecyclerView
        parent.layoutManager = LinearLayoutManager(activity)
        parent.addItemDecoration(
            DividerItemDecoration(
                context,
                (parent.layoutManager as LinearLayoutManager).orientation
            )
        )
        // The adapter gets the list object that exists when the popup is first built.
        parent.adapter = VehicleListFuelAdapter(listReimbursementBooking, listener = object:
            VehicleClickListener {
                @SuppressLint("SetTextI18n")
                override fun onVehicleClick(item: FuelReimbursementBooking) {
                    // A pick sets the booking and the label, then closes the popup.
                    selectedBooking = item
                    if (!item.bookingStartTime.isNullOrEmpty() &&
                        !item.bookingEndTime.isNullOrEmpty()) {
                        val pattern = "yyyy-MM-dd'T'HH:mm:ssZ"
                        val dateFormat = SimpleDateFormat(pattern, Locale.US)
                        val bookingStartDate = dateFormat.parse(item.bookingStartTime ?: "")
                        val bookingEndDate = dateFormat.parse(item.bookingEndTime ?: "")
                        Duration(bookingStartDate, bookingEndDate).durationInDateHourMinute()
                    }
                    "${getBookingAPIDate(item.bookingStartTime ?: "", "")} : ".split(",")
                    basicBinding?.txvVehicleRefuel?.text = formatVehicleRefuel(item)
                    popupWindow?.dismiss()
                }
        })
        popupWindow?.contentView = parent
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the popup so it does not stay attached to a window whose views are gone.
        popupWindow?.dismiss()
    }

    companion object {
        private const val EXTRA_REIMBURSEMENT_SELECTED_VEHICLE_KEY = "EXTRA_REIMBURSEMENT_SELECTED_VEHICLE"
        private const val EXTRA_REIMBURSEMENT_EDITABLE_FUEL_REIMBURSEMENT = "EXTRA_REIMBURSEMENT_EDITABLE_FUEL_REIMBURSEMENT"

        /**
         * No arguments, so the fragment starts in new-request mode.
         */
        @JvmStatic
        fun newInstance() = FuelReimbursementStep2Fragment()

        /**
         * Tag for this step.
         */
        const val REIMBURSEMENT_STEP2_TAG = "REIMBURSEMENT_STEP2"

        /**
         * Tag for this step without back navigation.
         */
        const val REIMBURSEMENT_STEP2_WITHOUT_BACK_TAG = "REIMBURSEMENT_STEP2_WITHOUT_BACK"

        /**
         * The booking is stored under the EDITABLE key, and its presence locks the booking picker;
         * a non-null editFuelReimbursement switches on edit mode.
         */
        @JvmStatic
        fun newInstance(
            editFuelReimbursement: FuelReimbursement?,
            selectedBooking: FuelReimbursementBooking?,
        ) =
            FuelReimbursementStep2Fragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_REIMBURSEMENT_SELECTED_VEHICLE_KEY, editFuelReimbursement)
                    putParcelable(EXTRA_REIMBURSEMENT_EDITABLE_FUEL_REIMBURSEMENT,
                        selectedBooking)
                }
            }
    }
}
