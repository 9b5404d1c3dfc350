/*
 * Collects a front and a back image of a driver licence and submits them with the fragment's
 * argument bundle through DriverLicenseViewModel. A "choose file" tap records which side was
 * chosen in isFrontClicked, checks permissions through one of four result launchers, and opens
 * ImagePickerUtils. The picker's single listener sends the picked path to the front or back slot,
 * rejecting files over 2 MB. manageSubmitButtonVisibility shows the submit button only while both
 * paths are non-empty. Submitting writes both paths into savedData and calls updateDriverLicense;
 * an error re-enables the button.
 */
package com.solrimex.moduleinsurance

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.solrimex.layereventbus.handler.event.loading.StopLoadingEvent
import com.solrimex.layerviewmodel.driverlicense.DriverLicenseViewModel
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.util.extensions.getSizeInMb
import com.solrimex.modulebase.util.extensions.hasCameraPermission
import com.solrimex.modulebase.util.extensions.hasReadExternalStoragePermission
import com.solrimex.modulebase.util.extensions.isPhotoPickerAvailable
import com.solrimex.modulebase.util.imagepicker.ImagePickerListener
import com.solrimex.modulebase.util.imagepicker.ImagePickerUtils
import com.solrimex.moduleinsurance.databinding.FragmentDriverLicenseUpdateStep2Binding
import com.solrimex.moduleinsurance.event.OnOpenDamageCoverEvent
import java.io.File

class DriverLicenseUpdateStep2Fragment : BaseFragment() {
    companion object {
        const val DAMAGE_COVER_PLAN_UPDATE_LICENSE2_TAG = "DAMAGE_COVER_PLAN_UPDATE_LICENSE2"

        @JvmStatic
        fun newInstance(bundle: Bundle?): DriverLicenseUpdateStep2Fragment {
            return DriverLicenseUpdateStep2Fragment().apply {
                this.arguments = bundle
            }
        }
    }

    /**
     * Three states: true routes the next pick to the front slot, false to the back slot, and null
     * is set after each pick; the listener treats null like false.
     */
    var isFrontClicked: Boolean? = null
    /**
     * Holds the path of the last accepted front image; an empty string means none is accepted,
     * which keeps submit hidden.
     */
    var selectedFrontImage: String = ""
    var selectedBackImage: String = ""

    private var imagePickerUtils: ImagePickerUtils? = null
    private var savedData: Bundle? = null
    /**
     * Captured when submit disables the button, so the error observer can put the original
     * background back.
     */
    private var submitButtonBackground: Drawable? = null

    /**
     * Created on first use, which is the initListener call during onViewCreated.
     */
    private val driverLicenseViewModel by lazy {
        viewModelFactory.create(DriverLicenseViewModel::class.java)
    }

    /**
     * Launchers are created as field initializers because AndroidX requires
     * registerForActivityResult before the fragment is created. This one asks only for the camera
     * permission and opens the picker anchored on the front chooser if it is granted.
     */
    private val requestFrontFilePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                imagePickerUtils?.openPhotoOption(binding?.txvChooseFrontFile)
            } else {
                popMessage(getString(R.string.label_you_dont_have_permission_to_continue_on_gallery))
            }
        }

    /**
     * Opens the front picker only when every requested permission was granted; one denial shows
     * the gallery-permission message.
     */
    private val requestFrontFileMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                imagePickerUtils?.openPhotoOption(binding?.txvChooseFrontFile)
            } else {
                popMessage(
                    getString(R.string.label_you_dont_have_permission_to_continue_on_gallery)
                )
            }
        }

    /**
     * Back-side counterpart of the single camera-permission launcher, anchored on the back
     * chooser.
     */
    private val requestBackFilePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                imagePickerUtils?.openPhotoOption(binding?.txvChooseBackFile)
            } else {
                popMessage(getString(R.string.label_you_dont_have_permission_to_continue_on_gallery))
            }
        }

    /**
     * Back-side counterpart of the multiple-permission launcher; all permissions must be granted.
     */
    private val requestBackFileMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                imagePickerUtils?.openPhotoOption(binding?.txvChooseBackFile)
            } else {
                popMessage(
                    getString(R.string.label_you_dont_have_permission_to_continue_on_gallery)
                )
            }
        }


    private var _binding: FragmentDriverLicenseUpdateStep2Binding? = null

    /**
     * Nullable view binding; every access below goes through ?. so a call with no view is a no-op.
     */
    private val binding get() = _binding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        FragmentDriverLicenseUpdateStep2Binding.inflate(inflater, container, false).let {
            _binding = it
            return binding?.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before the picker exists; this is harmless because the picker is
        // only used after a click.
        initObserver()
        initView()
    }

    private fun initView() {
        imagePickerUtils =
            ImagePickerUtils(
                this,
                this,
                null,
                listener = object : ImagePickerListener {
                    override fun onImagePick(imageList: ArrayList<String>) {
                        // Example: a tap on the front chooser sets the flag to true, so the picked
                        // path lands in selectedFrontImage. Otherwise it goes to the back slot.
                        if (isFrontClicked == true) {
                            binding?.txvChooseFrontFile?.visibility = View.GONE
                            // The picker hands over every image picked so far; this pick is the last.
                            // Images larger than 2 MB are rejected
                            if (File(imageList.last()).getSizeInMb() > 2.0) {
                                binding?.txvFrontErrorText?.visibility = View.VISIBLE
                                binding?.txvFrontRetryImage?.visibility = View.VISIBLE
                                // Clearing the slot on rejection means a previously accepted front
                                // image is dropped and submit gets hidden.
                                selectedFrontImage = ""
                            } else {
                                binding?.txvFrontSuccessText?.visibility = View.VISIBLE
                                binding?.imvFrontRemoveImage?.visibility = View.VISIBLE
                                // Example: "/a/b/lic.jpg" gives "lic.jpg"; a path with no slash
                                // gives lastIndexOf -1, so substring(0) keeps the whole string.
                                val fileName =
                                    imageList.last()
                                        .substring(imageList.last().lastIndexOf("/") + 1)
                                binding?.txvFrontSuccessText?.text = fileName
                                selectedFrontImage = imageList.last()
                            }
                        } else {
                            // Also reached when isFrontClicked is null, so a pick without a
                            // recorded side fills the back slot.
                            binding?.txvChooseBackFile?.visibility = View.GONE
                            if (File(imageList.last()).getSizeInMb() > 2.0) {
                                binding?.txvBackErrorText?.visibility = View.VISIBLE
                                binding?.txvBackRetryImage?.visibility = View.VISIBLE
                                selectedBackImage = ""
                            } else {
                                binding?.txvBackSuccessText?.visibility = View.VISIBLE
                                binding?.imvBackRemoveImage?.visibility = View.VISIBLE
                                val fileName =
                                    imageList.last()
                                        .substring(imageList.last().lastIndexOf("/") + 1)
                                binding?.txvBackSuccessText?.text = fileName
                                selectedBackImage = imageList.last()
                            }
                        }
                        // Both slot updates above feed this check; the flag is then reset so the
                        // next pick needs a fresh chooser tap.
                        manageSubmitButtonVisibility()
                        isFrontClicked = null
                    }
                },
                isImageCompress = true,
            )

        // Limits the picker to one image, so imageList.last() is that image.
        imagePickerUtils?.setSingleImageSelection(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // savedData refers to the argument bundle itself, so the putString calls on submit
            // also change the fragment's arguments.
            savedData = arguments
        }
    }

    private fun initObserver() {
        initListener()
    }

    private fun initListener() {
        // Retry only restores the chooser; the rejected pick already emptied selectedFrontImage,
        // so the submit state is already current.
        binding?.txvFrontRetryImage?.setOnClickListener {
            binding?.txvFrontRetryImage?.visibility = View.GONE
            binding?.txvFrontErrorText?.visibility = View.GONE

            binding?.txvFrontSuccessText?.visibility = View.GONE
            binding?.imvFrontRemoveImage?.visibility = View.GONE
            binding?.txvChooseFrontFile?.visibility = View.VISIBLE
        }

        binding?.txvBackRetryImage?.setOnClickListener {
            binding?.txvBackRetryImage?.visibility = View.GONE
            binding?.txvBackErrorText?.visibility = View.GONE

            binding?.txvBackSuccessText?.visibility = View.GONE
            binding?.imvBackRemoveImage?.visibility = View.GONE
            binding?.txvChooseBackFile?.visibility = View.VISIBLE
        }

        // Removing an accepted image empties its slot and rechecks submit, which hides the button
        // because one side is now missing.
        binding?.imvFrontRemoveImage?.setOnClickListener {
            selectedFrontImage = ""
            binding?.txvFrontSuccessText?.visibility = View.GONE
            binding?.imvFrontRemoveImage?.visibility = View.GONE
            binding?.txvChooseFrontFile?.visibility = View.VISIBLE
            manageSubmitButtonVisibility()
        }

        binding?.imvBackRemoveImage?.setOnClickListener {
            selectedBackImage = ""
            binding?.txvBackSuccessText?.visibility = View.GONE
            binding?.imvBackRemoveImage?.visibility = View.GONE
            binding?.txvChooseBackFile?.visibility = View.VISIBLE
            manageSubmitButtonVisibility()
        }

        // Both example links open the same dialog class and differ only in the fragment tag.
        binding?.lblViewBackExample?.setOnClickListener {
            LicenseViewExampleDialog().show(
                requireActivity().supportFragmentManager,
                "BackViewExampleTag"
            )
        }

        binding?.lblViewFrontExample?.setOnClickListener {
            LicenseViewExampleDialog().show(
                requireActivity().supportFragmentManager,
                "FrontViewExampleTag"
            )
        }

        // The flag must be set before the picker opens, because the listener reads it when the
        // result arrives.
        binding?.txvChooseFrontFile?.setOnClickListener {
            isFrontClicked = true
            openFrontFilePicker(it)
        }

        binding?.txvChooseBackFile?.setOnClickListener {
            isFrontClicked = false
            openBackFilePicker(it)
        }

        binding?.btnSubmitForReview?.setOnClickListener {
            showLoading()
            savedData?.putString("front-image", selectedFrontImage)
            savedData?.putString("back-image", selectedBackImage)
            // Each value the returned LiveData emits hides loading, shows the review message, and
            // posts OnOpenDamageCoverEvent.
            savedData?.let { data ->
                driverLicenseViewModel.updateDriverLicense(data).observe(this) {
                    hideLoading()
                    popMessage(getString(R.string.string_review_request_for_update_request))
                    postEvent(OnOpenDamageCoverEvent())
                }
            }
            // The button is disabled and greyed straight after the request starts, to block repeat
            // submits until an error re-enables it.
            binding?.btnSubmitForReview?.apply {
                submitButtonBackground = background
                isEnabled = false
                background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_border_grey_graybg)
            }
        }

        // On error, loading is stopped through a posted StopLoadingEvent. The button is
        // re-enabled, and its background is restored only if submit saved one. An empty
        // userMessage shows nothing.
        driverLicenseViewModel.errorMessage.observe(viewLifecycleOwner) {
            postEvent(StopLoadingEvent())
            binding?.btnSubmitForReview?.apply {
                isEnabled = true
                submitButtonBackground?.let { saved -> background = saved }
            }
            if (it.userMessage.isNotEmpty()) {
                popMessage(it.userMessage)
            }
        }
    }

    private fun openFrontFilePicker(view: View) {
        // With the photo picker available, a missing camera permission asks for the camera alone.
        // If camera or storage access is granted, the picker opens directly. Without the photo
        // picker, camera and storage are always requested, even if one is already granted.
        if (!hasCameraPermission(requireContext()) && isPhotoPickerAvailable()) {
            requestFrontFilePermissionLauncher.launch(android.Manifest.permission.CAMERA)
        } else if (
            (hasCameraPermission(requireContext()) ||
                    hasReadExternalStoragePermission(requireContext())) &&
            isPhotoPickerAvailable()
        ) {
            imagePickerUtils?.openPhotoOption(view)
        } else {
            requestFrontFileMultiplePermissions.launch(
                arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                ),
            )
        }
    }

    /**
     * Same decision as the front picker, but it uses the back launchers.
     */
    private fun openBackFilePicker(view: View) {
        if (!hasCameraPermission(requireContext()) && isPhotoPickerAvailable()) {
            requestBackFilePermissionLauncher.launch(android.Manifest.permission.CAMERA)
        } else if (
            (hasCameraPermission(requireContext()) ||
                    hasReadExternalStoragePermission(requireContext())) &&
            isPhotoPickerAvailable()
        ) {
            imagePickerUtils?.openPhotoOption(view)
        } else {
            requestBackFileMultiplePermissions.launch(
                arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                ),
            )
        }
    }

    /**
     * Example: a front path set with an empty back path hides submit and the spacer and shows the
     * warning; once both are non-empty this is reversed.
     */
    private fun manageSubmitButtonVisibility() {
        if (selectedFrontImage.isNotEmpty() && selectedBackImage.isNotEmpty()) {
            binding?.btnSubmitForReview?.visibility = View.VISIBLE
            binding?.spaceView?.visibility = View.VISIBLE
            binding?.warnView?.root?.visibility = View.GONE
        } else {
            binding?.btnSubmitForReview?.visibility = View.GONE
            binding?.spaceView?.visibility = View.GONE
            binding?.warnView?.root?.visibility = View.VISIBLE
        }
    }

}
