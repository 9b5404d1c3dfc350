/*
 * A damage-report form screen that gathers a contact number, damage location, exterior parts,
 * description, occurrence answer and photos for one booking, then submits them in two stages. On
 * submit, after validation, it fetches the current member once, builds a DamageReportZenDeskDto
 * and posts a StartZenDeskDamageReportEvent on the event bus. The outcome comes back through
 * zenDeskRequestResult, which on success builds a DamageReportDto and hands it to
 * DamageFormPresenter before calling apolloClientCall. The final outcome arrives in
 * onDamageReportSuccess or onDamageReportFailure. The booking, member and image picker fields are
 * shared across these stages, and the screen expects to be opened through the companion
 * startActivity so that its extras are present.
 */
package com.solrimex.modulereportdamage.damageform

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.solrimex.layerentity.data.DamageReportZenDeskDto
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.data.ImageModel
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.damage.IDamageReportInteractionHandler
import com.solrimex.layereventbus.handler.event.damage.StartZenDeskDamageReportEvent
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.camera.FullImageScreenActivity
import com.solrimex.modulebase.util.extensions.callGoGet
import com.solrimex.modulebase.util.extensions.hasCameraPermission
import com.solrimex.modulebase.util.extensions.hasReadExternalStoragePermission
import com.solrimex.modulebase.util.extensions.isPhotoPickerAvailable
import com.solrimex.modulebase.util.imagepicker.GridSpacingItemDecoration
import com.solrimex.modulebase.util.imagepicker.ImagePickerListener
import com.solrimex.modulebase.util.imagepicker.ImagePickerUtils
import com.solrimex.modulereportdamage.R
import com.solrimex.modulereportdamage.databinding.ActivityDamageFormBinding
import com.solrimex.modulereportdamage.databinding.DialogVehicleDamageBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The activity serves as the click listener for the submit, add-photo, dialog close and call
 * buttons, and as the handler for damage-report and form events.
 */
class DamageFormActivity : BaseActivity(), IDamageReportInteractionHandler,
    View.OnClickListener, IDamageFormEventHandler {

    /**
     * Read from the intent extras in onCreate and null when they are absent; in that case the
     * Kotlin toString() calls below produce the text "null" for the ids.
     */
    private var booking: VehicleBooking? = null
    /**
     * Filled only when the submit observer receives a non-null member, so an earlier value
     * survives a later null; zenDeskRequestResult reads it afterwards.
     */
    private var member: Member? = null

    private lateinit var binding: ActivityDamageFormBinding
    private lateinit var bindingDialog: DialogVehicleDamageBinding
    private lateinit var vehicleDamageDialog: AlertDialog
    /**
     * Created in configData and holds pickImageList, the single source of the photos shown,
     * counted and submitted.
     */
    private var imagePickerUtils: ImagePickerUtils? = null
    private lateinit var damageFormPresenter: DamageFormPresenter
    /**
     * Passed to the presenter's apolloClientCall; getString with a default gives an empty string
     * when the stored value is null.
     */
    private var rootUrl: String? = null
    /**
     * Created on first access, which happens in onStart when the booking has a vehicleId.
     */
    private val vehicleViewModel: VehicleViewModel by lazy {
        getViewModelFactory().create(VehicleViewModel::class.java)
    }


    /**
     * Used when the system photo picker exists, so only CAMERA is asked for; a grant opens the
     * photo options straight away.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            imagePickerUtils?.openPhotoOption(binding.txvLabelPhotoAttached)
        } else {
            popMessage(getString(R.string.label_you_dont_have_permission_to_continue_on_gallery))
        }
    }

    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.none { it == false }) {
            imagePickerUtils?.openPhotoOption(binding.txvLabelPhotoAttached)
        } else {
            popMessage(getString(R.string.label_you_dont_have_permission_to_continue_on_gallery))
        }
    }

    companion object {
        /**
         * Starts activity given the context.
         *
         * @param activity The activity from which this method was called.
         */
        fun startActivity(activity: Activity, rootUrl: String, booking: VehicleBooking) {
            // The bundle keys must match the ones onCreate reads; request code 501 identifies the
            // result, which carries bundle_is_at_fault.
            activity.apply {
                val i = getStartIntent(this)
                val bundle = Bundle()
                bundle.putParcelable("bundle_booking", booking)
                bundle.putString("bundle_root_url", rootUrl)
                i.putExtras(bundle)
                startActivityForResult(i, 501)
            }

        }

        /**
         * Gets an instance of start intent.
         *
         * @param activity The context.
         * @return The start intent.
         */
        private fun getStartIntent(activity: Activity): Intent {
            val intent = Intent(activity, DamageFormActivity::class.java)
            // The enter animation is configured while the intent is built, before the launch in
            // startActivity.
            configEnterAnimation(activity)
            return intent
        }
    }

    /**
     * Lifecycle. To get and assign values passed through the bundle.
     *
     * @param savedInstanceState when the activity is re-initialized
     * after being previously shutdown.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDamageFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configToolbar(binding.toolbar)
        intent.extras?.let {
            if (it.containsKey("bundle_booking")) {
                // Bundle.get is deprecated, which is what the Suppress annotation on onCreate
                // covers; the cast throws if the key holds another type.
                booking = it.get("bundle_booking") as VehicleBooking
            }

            if (it.containsKey("bundle_root_url")) {
                rootUrl = it.getString("bundle_root_url", "")
            }
        }

        // configData runs before the presenter exists, so no listener it installs may use
        // damageFormPresenter until onCreate returns.
        configData()
        damageFormPresenter = DamageFormPresenter(this, getViewModelFactory())
    }

    private fun configData() {
        // Compression is on and up to 20 items can be picked; the listener ignores its imageList
        // argument and rebuilds the grid from clearPickerImageList instead.
        imagePickerUtils = ImagePickerUtils(
            lifecycleOwner = this,
            fragment = null,
            activity = this,
            listener = object : ImagePickerListener {
                override fun onImagePick(imageList: java.util.ArrayList<String>) {

                    val list = imagePickerUtils?.clearPickerImageList() ?: arrayListOf()
                    setSelectedImageAdapter(list)

                    configImageCountToShow()
                }

            },
            isImageCompress = true,
            pickMultiMediaCount = 20
        )

        // Initialize the vehicleDamageDialog
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.CustomDialogTheme))
        // The dialog is built once and reused; an outside touch cannot dismiss it, so the close
        // button in onClick is the way out.
        bindingDialog = DialogVehicleDamageBinding.inflate(LayoutInflater.from(this))
        builder.setView(bindingDialog.root)
        vehicleDamageDialog = builder.create()
        vehicleDamageDialog.setCanceledOnTouchOutside(false)
        bindingDialog.ivClose.setOnClickListener(this)
        bindingDialog.btnCallGoGet.setOnClickListener(this)



        //spinner damage location listener
        val damageLocation = resources.getStringArray(R.array.array_damage_input_type)
        val arrayAdapter = ArrayAdapter(this, R.layout.item_spinner_view, damageLocation)
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner)
        binding.spinnerDamageInput.adapter = arrayAdapter
        binding.spinnerDamageInput.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Positions 0 and 1 hide the exterior chooser and any higher position shows it;
                // for example, position 2 shows it. Submit and isValidData use the same threshold.
                if (position > 1) {
                    binding.lblExteriorType.visibility = View.VISIBLE
                    binding.spinnerDamageExteriorInput.visibility = View.VISIBLE
                } else {
                    binding.lblExteriorType.visibility = View.GONE
                    binding.spinnerDamageExteriorInput.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Only choosing Yes reacts, by showing the damage dialog; choosing No changes nothing
        // here.
        binding.rgDamage.setOnCheckedChangeListener { _, i ->
            if (i == R.id.rb_damage_yes) {
                if (!vehicleDamageDialog.isShowing) {
                    vehicleDamageDialog.show()
                }
            }
        }

        // damage occurrence spinner
        val damageOccurance = resources.getStringArray(R.array.array_damage_occurance)
        val occuranceArrayAdapter =
            ArrayAdapter(this, R.layout.item_spinner_view, damageOccurance)
        occuranceArrayAdapter.setDropDownViewResource(R.layout.item_spinner)
        binding.spinnerDamageOccurance.adapter = occuranceArrayAdapter

        // exterior damage options, none selected initially
        val damageExterior = resources.getStringArray(R.array.array_exterior_damage)
        // A linked map keeps the resource order, and every value starts false, meaning no exterior
        // part is selected.
        val damageExteriorMap = linkedMapOf<String?, Boolean>()
        for (i in damageExterior.indices) {
            damageExteriorMap[damageExterior[i]] = false
        }
        binding.spinnerDamageExteriorInput.setItems(damageExteriorMap)



        binding.btnAddPhoto.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

    }

    /**
     * A new adapter is created for each list change rather than mutating the old one.
     */
    private fun setSelectedImageAdapter(list: ArrayList<ImageModel>) {
        val adapter = SelectedImageViewerAdapter(list, object : DeleteClickEventHandler {
            override fun onDeleteClickEvent(view: View) {
                when (view.id) {
                    R.id.ivDelete -> {
                        (view.tag as? ImageModel)?.apply {

                            // Deleting marks the tapped image as selected, removes it through the
                            // picker, then rebuilds the grid and the count from the picker's list.
                            imagePickerUtils?.setSelectedImage(this)

                            binding.rvSelectedImages.adapter?.notifyDataSetChanged()
                            imagePickerUtils?.removeSelectedImage()

                            val list = imagePickerUtils?.clearPickerImageList() ?: arrayListOf()
                            setSelectedImageAdapter(list)

                            configImageCountToShow()

                        }
                    }

                    R.id.ivImage -> {

                        (view.tag as? ImageModel)?.apply {
                            // Tapping an image opens it full-screen instead of deleting it.
                            FullImageScreenActivity.startActivity(this@DamageFormActivity, image)
                        }

                    }
                }


            }

        })
        binding.rvSelectedImages.apply {
            // This is a three-column grid. The adapter is rebuilt on every change, but the spacing
            // decoration is added only once.
            this.layoutManager = GridLayoutManager(this.context, 3, GridLayoutManager.VERTICAL, false)
            this.adapter = adapter
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        1,
                        true
                    )
                )
            }

        }

    }

    /**
     * Callbacks are moved to the UI thread before touching views; the submit button is re-enabled
     * so the user can retry.
     */
    override fun onDamageReportFailure(exception: String) {
        runOnUiThread {
            stopLoading()

            getEventPoster().postEvent(ErrorMessage(userMessage = exception))
        }
    }

    override fun onDamageReportSuccess() {
        runOnUiThread {
            stopLoading()
            val returnIntent = Intent()

            // An occurrence position above 1 marks the user at fault; positions 0 and 1 do not.
            // For example, position 2 gives true, and validation never lets position 0 through.
            if (binding.spinnerDamageOccurance.selectedItemPosition > 1) {
                returnIntent.putExtra("bundle_is_at_fault", true)
            } else {
                returnIntent.putExtra("bundle_is_at_fault", false)
            }

            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * To handle onClick events.
     *
     * @param view View instance.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_submit -> {
                // On failure isValidData has already posted a message or shown the dialog, so
                // nothing else happens.
                if (isValidData()) {
                    startLoading()

                    // Observe the LiveData for Member details changes
                    memberViewModel.also { it.getCurrentMember() }.currentMemberObserver
                        .observeOnce { it ->
                            it?.let {
                                member = it
                            }
                            // Missing member details are sent as empty strings instead of blocking
                            // the report.
                            val email = member?.email ?: ""
                            val accountName = member?.accountName ?: ""
                            var partSource = ""
                            // The exterior part text is included only when the location position
                            // is above 1, the same rule that shows the chooser.
                            if (binding.spinnerDamageInput.selectedItemPosition > 1) {
                                partSource = binding.spinnerDamageExteriorInput.selectedItemText
                            }
                            val damageText = binding.textDamageDescription.text.toString()
                            // Despite the name, this value is the selected damage-location text in
                            // lower case.
                            val bookingNumber = binding.spinnerDamageInput.selectedItem.toString().lowercase(Locale.getDefault())
                            val vehicleName = binding.textDamageCarName.text.toString()
                            // startTime is parsed with an RFC 822 offset pattern and reformatted
                            // as a year-month-day string; a missing startTime falls back to the
                            // current date, and text that does not match the pattern makes parse
                            // throw.
                            val date =
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(booking?.startTime?.let {
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ssZ",
                                        Locale.US
                                    ).parse(it)
                                } ?: Date()).toString()
                            // This uses the booking id, while zenDeskRequestResult later sends
                            // booking.vehicleId as its vehicle id.
                            val vehicleId = booking?.id.toString()
                            // The picked images are copied into a new list at this moment.
                            val images = ArrayList(imagePickerUtils?.pickImageList.orEmpty())
                            val damageReportDto = DamageReportZenDeskDto(
                                damageText,
                                email,
                                accountName,
                                partSource,
                                bookingNumber,
                                vehicleName,
                                date,
                                vehicleId,
                                images
                            )


                            runOnUiThread {
                                // The activity passes itself as the handler, so the result returns
                                // through zenDeskRequestResult.
                                getEventBus()?.post(StartZenDeskDamageReportEvent(this@DamageFormActivity, damageReportDto, this))
                            }
                        }

                }
            }

            R.id.btn_add_photo -> {
                // Because && binds tighter than ||, the checks read: missing camera permission
                // with a picker present asks for CAMERA only; otherwise, missing both permissions,
                // or no picker at all, asks for both; otherwise the picker opens. For example,
                // without a picker both are requested even if already granted.
                if (!hasCameraPermission(this) && isPhotoPickerAvailable()) {
                    requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                } else if (!hasCameraPermission(this) && !hasReadExternalStoragePermission(this) || !isPhotoPickerAvailable()) {
                    requestMultiplePermissions.launch(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    )
                } else {
                    imagePickerUtils?.openPhotoOption(binding.txvLabelPhotoAttached)
                }
            }

            R.id.btn_call_go_get -> {
                // Request code 103 from requestCallPhonePermission is handled in
                // onRequestPermissionsResult.
                if (hasCallPhonePermission()) {
                    // Permission granted, proceed with the phone call
                    callGoGet(this)
                } else {
                    // Permission not granted, request the permission
                    requestCallPhonePermission()
                }
            }

            R.id.iv_close -> {
                if (vehicleDamageDialog.isShowing) {
                    vehicleDamageDialog.dismiss()
                }
            }
        }
    }

    private fun hasCallPhonePermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestCallPhonePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CALL_PHONE),
            103
        )
    }

    private fun startLoading() {
        // Disabling submit stops a second report while one is in flight; each result callback
        // calls stopLoading.
        binding.btnSubmit.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun stopLoading() {
        binding.btnSubmit.isEnabled = true
        binding.progressBar.visibility = View.GONE
    }

    /**
     * On success the message is stored as externalCrmId for the second-stage report; on failure a
     * generic error is shown.
     */
    override fun zenDeskRequestResult(success: Boolean, message: String) {
        runOnUiThread {
            stopLoading()
            if (success) {
                // Form fields are read again here, so any edits made after tapping submit go into
                // this report.
                val damageReportDto = DamageReportDto(
                    currentMember = member,
                    vehicleId = booking?.vehicleId.toString(),
                    bookingStartTime = booking?.startTime?.let {
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ssZ",
                            Locale.US
                        ).parse(it)
                    } ?: Date(),
                    bookingId = booking?.id.toString(),
                    carName = binding.textDamageCarName.text.toString(),
                    damageOccurrencePosition = binding.spinnerDamageOccurance.selectedItemPosition,
                    damageDescription = binding.textDamageDescription.text.toString(),
                    damageInputPosition = binding.spinnerDamageInput.selectedItemPosition,
                    damageExteriorInputText = binding.spinnerDamageExteriorInput.selectedItemText,
                    damageImagesPath = ArrayList(imagePickerUtils?.pickImageList.orEmpty()),
                    damageOccurrenceText = binding.spinnerDamageOccurance.selectedItem.toString(),
                    damageInputText = binding.spinnerDamageInput.selectedItem.toString(),
                    contactNumber = binding.textDamageContactNumber.text.toString(),
                    relatedDriverId = booking?.driverId.toString(),
                    externalCrmId = message
                )
                // setUpData must run before apolloClientCall so the presenter has the report and
                // handler to send and notify.
                damageFormPresenter.setUpData(damageReportDto, this)
                damageFormPresenter.apolloClientCall(rootUrl)
            } else {
                getEventPoster().postEvent(ErrorMessage(userMessage = getString(R.string.error_trouble_submitting_damage_report)))
            }
        }


    }

    /**
     * Validates the data entered by the user.
     *
     * @return [Boolean] value of whether the data is valid or not.
     */
    private fun isValidData(): Boolean {
        // Checks run in order and only the first failure is reported. Answering Yes opens the
        // damage dialog and returns false, so only a No answer can pass.
        if (binding.textDamageContactNumber.text.isNullOrEmpty()) {
            val errorMessage = getString(R.string.error_contact_number_missing)
            postEvent(ErrorMessage(userMessage = errorMessage))
            return false
        } else if (binding.spinnerDamageInput.selectedItemPosition <= 0) {
            val errorMessage = getString(R.string.error_damage_location_not_specified)
            postEvent(ErrorMessage(userMessage = errorMessage))
            return false
        } else if (!(binding.rgDamage.checkedRadioButtonId == R.id.rb_damage_yes || binding.rgDamage.checkedRadioButtonId == R.id.rb_damage_no)) {
            val errorMessage = getString(R.string.error_damage_confirmation_missing)
            postEvent(ErrorMessage(userMessage = errorMessage))
            return false
        } else if (binding.rgDamage.checkedRadioButtonId == R.id.rb_damage_yes) {
            if (!vehicleDamageDialog.isShowing) {
                vehicleDamageDialog.show()
            }
            return false
        } else if (binding.textDamageDescription.text.isNullOrEmpty()) {
            val errorMessage = getString(R.string.error_damage_description_missing)
            postEvent(ErrorMessage(userMessage = errorMessage))
            return false
        } else if (binding.spinnerDamageOccurance.selectedItemPosition <= 0) {
            val errorMessage = getString(R.string.error_damage_occurance_not_confirmed)
            postEvent(ErrorMessage(userMessage = errorMessage))
            return false
        } else if (binding.spinnerDamageInput.selectedItemPosition > 1 && binding.spinnerDamageExteriorInput.selectedItemCount <= 0) {
            val errorMessage = getString(R.string.error_exterior_damage_not_selected)
            postEvent(ErrorMessage(userMessage = errorMessage))
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The call is placed for this request code without checking grantResults.
        if (requestCode == 103) {
            callGoGet(this)
        }
    }

    fun configImageCountToShow() {

        // The count text is set through the plural resource, with the size used both to choose the
        // form and as the number; an empty list clears the text.
        if (imagePickerUtils?.pickImageList?.isNotEmpty() == true) {
            binding.textDamagePhotoCount.text =
                resources.getQuantityString(
                    R.plurals.label_photos_count,
                    imagePickerUtils?.pickImageList?.size ?: 0,
                    imagePickerUtils?.pickImageList?.size ?: 0
                )
        } else {
            binding.textDamagePhotoCount.text = ""
        }

    }

    override fun onStart() {
        super.onStart()
        // The vehicle name is reloaded on each onStart and observed under this activity's
        // lifecycle, filling the car name field used in both report stages.
        booking?.vehicleId?.let { vehicleId ->
            vehicleViewModel.getVehicleById(vehicleId).observe(this) { vehicle ->
                binding.textDamageCarName.setText(vehicle?.name)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation is applied after super.onBackPressed.
        configExitAnimation()
    }

}
