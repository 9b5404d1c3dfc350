/*
 * Runs the detail step of a cleanliness rating, shown in a dialog window when one exists. The user
 * sees a title chosen by the interior flag, a tag list of issues fetched through
 * CleanlinessViewModel, a free-text description and a grid of picked photos. onViewCreated wires
 * the click handlers and creates ImagePickerUtils, whose pick callback rebuilds the photo grid and
 * re-evaluates the submit button. The issue and image adapters report taps back through
 * onIssueClickEvent. Selection state lives on the Issues objects in dirtyLocationValues and in the
 * picker's image list, and the submit handler packs both into an OnSubmitRatingEventHandler sent
 * with postEvent.
 */
package goget.com.utilrating.cleanlinessrating.details

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrimex.layerentity.data.ImageModel
import com.solrimex.layerentity.data.cleanliness.Issues
import com.solrimex.layerviewmodel.cleanliness.CleanlinessViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.camera.FullImageScreenActivity
import com.solrimex.modulebase.util.extensions.hasCameraPermission
import com.solrimex.modulebase.util.extensions.hasReadExternalStoragePermission
import com.solrimex.modulebase.util.extensions.isPhotoPickerAvailable
import com.solrimex.modulebase.util.imagepicker.GridSpacingItemDecoration
import com.solrimex.modulebase.util.imagepicker.ImagePickerListener
import com.solrimex.modulebase.util.imagepicker.ImagePickerUtils
import com.solrimex.modulebase.util.imagepicker.ImageViewerAdapter
import com.solrimex.modulebase.util.imagepicker.IssueClickEventHandler
import com.solrimex.utilrating.R
import com.solrimex.utilrating.databinding.FragmentCleanlinessDetailBinding
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import goget.com.utilrating.cleanlinessrating.details.events.OnSubmitRatingEventHandler
import goget.com.utilrating.cleanlinessrating.interior.events.OnReplaceInteriorFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.rating.events.OnCloseDialogEventHandler

class CleanlinessDetailFragment : BaseFragment(), IssueClickEventHandler {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through safe calls
     * and does nothing once the view is gone, for example when a permission result or an observer
     * fires late.
     */
    private var _binding: FragmentCleanlinessDetailBinding? = null
    private val binding get() = _binding

    /**
     * When true, the issue tags are shown and submit needs a selected issue plus an image. When
     * false, the tags are hidden and one image is enough.
     */
    private var isInteriorRating: Boolean = false
    /**
     * Stays null until onViewCreated, which is why the permission callbacks reach it with safe
     * calls.
     */
    private var imagePickerUtils: ImagePickerUtils? = null

    /**
     * Filled on submit with the keys of the selected issues and sent as the event's issues list.
     */
    private val issueValues: MutableList<String> = mutableListOf()
    /**
     * Passed by reference to SelectedIssuesAdapter, so flipping isSelected here and then notifying
     * the adapter redraws the tags.
     */
    private val dirtyLocationValues: ArrayList<Issues> =
        ArrayList<Issues>()

    /**
     * Created lazily, so viewModelFactory from BaseFragment is first used when
     * getCarCleanlinessIssues runs.
     */
    private val cleanlinessViewModel by lazy {
        viewModelFactory.create(CleanlinessViewModel::class.java)
    }

    //camera permission before opening the photo options
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // On grant, the photo options open anchored at cameraLayout. That anchor is null
                // if the view was already destroyed.
                imagePickerUtils?.openPhotoOption(binding?.cameraLayout)
            } else {
                popMessage(getString(R.string.label_you_dont_have_permission_to_continue_on_gallery))
            }
        }

    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perms ->
            val permissionGranted = perms.values.all { it }
            if (permissionGranted) {
                imagePickerUtils?.openPhotoOption(binding?.cameraLayout)
            } else {
                popMessage(getString(R.string.label_you_dont_have_permission_to_continue_on_gallery))
            }
        }

    companion object {
        private const val DIRTY_LOCATION_KEY = "DIRTY_LOCATION_KEY"
        const val TAG = "CleanlinessDetailFragment.class"

        @JvmStatic
        fun newInstance(
            isInteriorRating: Boolean
        ): CleanlinessDetailFragment {
            val args = Bundle()
            // onCreate reads the flag back from this key.
            args.putBoolean(DIRTY_LOCATION_KEY, isInteriorRating)
            val fragment = CleanlinessDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, isInteriorRating keeps its default of false.
            isInteriorRating = it.getBoolean(DIRTY_LOCATION_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCleanlinessDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    private fun getCarCleanlinessIssues() {
        // Each fetched issue is appended to dirtyLocationValues and the tag list is rebuilt. A
        // null result or a null issue list leaves everything unchanged.
        cleanlinessViewModel.getIssue().observeOnce {
            it?.cleanlinessIssues?.let { issue ->
                Log.e("Cleanliness", "->$issue")
                issue.forEach {
                    dirtyLocationValues.add(it)
                }
                setIssuesTag()
            }
        }

    }

    private fun setIssuesTag() {
        setIssueTagAdapter(dirtyLocationValues)
    }

    private fun setIssueTagAdapter(list: ArrayList<Issues>) {
        // FlexboxLayoutManager needs a context, so a detached fragment skips the rebuild. Tags
        // flow in rows that wrap and align to the start.
        if (context == null) return
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.FLEX_START
        binding?.rvSelectedIssue?.layoutManager = flexboxLayoutManager
        val adapter = SelectedIssuesAdapter(
            listItems = list,
            issueClickEvent = this
        )
        binding?.rvSelectedIssue?.adapter = adapter


    }

    private fun setSelectedImageAdapter() {
        // Builds the grid from the list that clearPickerImageList() returns, or from an empty list
        // when there is no picker, with three columns and no spacing.
        val adapter = ImageViewerAdapter(
            imagePicked = imagePickerUtils?.clearPickerImageList() ?: ArrayList(),
            handler = this
        )
        binding?.rvSelectedImages?.apply {
            layoutManager = GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
            addItemDecoration(GridSpacingItemDecoration(3, 0, true))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners set up in configButton only run on later taps, so the picker created
        // afterwards exists by then. setIssuesTag shows the current list before the fetch adds to
        // it.
        setFullScreen()
        configIssueLayoutVisibility()
        configButton()
        setIssuesTag()
        // The callback ignores imageList; configCameraLayout reads the picker's own list instead.
        imagePickerUtils = ImagePickerUtils(this, this, null, object : ImagePickerListener {
            override fun onImagePick(imageList: ArrayList<String>) {
                configCameraLayout()
            }
        })
        getCarCleanlinessIssues()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setFullScreen() {
        // Fills the window and draws a transparent background inset 40 pixels on each side.
        // Without a dialog window this does nothing.
        dialog?.window?.also { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 40))
        }
    }

    private fun configIssueLayoutVisibility() {
        if (isInteriorRating) {
            binding?.detailTitle?.text = getString(R.string.inside_detail_body)
            binding?.rvSelectedIssue?.isVisible = true
        } else {
            binding?.detailTitle?.text = getString(R.string.outside_detail_body)
            binding?.rvSelectedIssue?.isGone = true
        }

    }

    private fun configButton() {
        binding?.crossIcon?.setOnClickListener {
            // TAG tells the event's receiver which dialog to close.
            postEvent(OnCloseDialogEventHandler(TAG))
        }
        binding?.backIcon?.setOnClickListener {
            // The interior flag is sent as isLocationOutsideActivated, with "DETAIL" as the
            // origin.
            postEvent(
                OnReplaceInteriorFragmentEventHandler(
                    isLocationOutsideActivated = isInteriorRating, isFrom = "DETAIL"
                )
            )
        }
        binding?.edtIssueDetail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Hides the description heading once any text is typed and shows it again when the
                // field is emptied.
                if ((binding?.edtIssueDetail?.text.toString()).isNotEmpty()) {
                    binding?.tvDescTitle?.isGone = true
                } else {
                    binding?.tvDescTitle?.isVisible = true
                }
            }
        })
        binding?.cameraLayout?.setOnClickListener {
            // Three cases. If the picker is available and the camera permission is missing, only
            // CAMERA is requested. If the picker is available and camera or read-storage is
            // granted, the options open at once. If the picker is unavailable, CAMERA and
            // READ_EXTERNAL_STORAGE are both requested, even if already granted.
            if (!hasCameraPermission(requireContext()) && isPhotoPickerAvailable()) {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            } else {
                if ((hasCameraPermission(requireContext()) || hasReadExternalStoragePermission(
                        requireContext()
                    )) && isPhotoPickerAvailable()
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
        }

        binding?.tvMenuEdit?.setOnClickListener {
            // Flips the image adapter between edit and normal mode, then redraws every item.
            binding?.rvSelectedImages?.adapter.apply {
                val adapter = this as ImageViewerAdapter
                adapter.setEditOption(!adapter.isEditable())
            }
            binding?.rvSelectedImages?.adapter?.notifyDataSetChanged()
        }
        binding?.tvMenuDelete?.setOnClickListener {
            // Removes the images the picker has marked as selected, then rebuilds the grid from
            // its remaining list.
            imagePickerUtils?.removeSelectedImage()
            setSelectedImageAdapter()
        }

        binding?.submitButton?.setOnClickListener {
            // A selected issue with a null key adds "". A blank description is sent as null, and a
            // missing picker sends no images.
            dirtyLocationValues.forEach {
                if (it.isSelected) {
                    issueValues.add(it.key ?: "")
                }
            }
            val description =
                binding?.edtIssueDetail?.text.toString().run { if (isBlank()) null else this }
            val imagePath = imagePickerUtils?.getPickImageList() ?: emptyList()
            postEvent(
                OnSubmitRatingEventHandler(
                    issues = issueValues,
                    description = description,
                    images = imagePath
                )
            )

        }
    }

    /**
     * Applies isDoneButtonShouldBeVisible to the submit button's visibility.
     */
    private fun configSubmitButton() {
        val condition = isDoneButtonShouldBeVisible()
        if (condition) {
            binding?.submitButton?.isVisible = true
        } else {
            binding?.submitButton?.isGone = true
        }
    }

    /**
     * Example: interior with two images but no selected issue gives false, so submit is hidden.
     * Exterior with one image gives true.
     */
    private fun isDoneButtonShouldBeVisible(): Boolean {
        val hasImage = imagePickerUtils?.getPickImageList()?.isNotEmpty() ?: false
        return if (isInteriorRating) {
            val hasIssue = dirtyLocationValues.any { it.isSelected }
            hasIssue && hasImage
        } else {
            hasImage
        }
    }

    private fun configCameraLayout() {
        // Runs after each pick. It rebuilds the grid, shows the edit/delete menu only while the
        // picker holds images, and applies the same submit rule as configSubmitButton.
        setSelectedImageAdapter()
        if (!imagePickerUtils?.getPickImageList().isNullOrEmpty()) {
            binding?.editLayout?.isVisible = true
        } else {
            binding?.editLayout?.isGone = true
        }
        if (isDoneButtonShouldBeVisible()) {
            binding?.submitButton?.isVisible = true
        } else {
            binding?.submitButton?.isGone = true
        }

    }

    /**
     * Routes each tap by view id, with the tapped model carried in the view's tag. A tag of the
     * wrong type is ignored.
     */
    override fun onIssueClickEvent(view: View) {
        if (view.id == R.id.btnSelectedArea) {
            val model = view.tag
            val issue = if (model is Issues) model else null
            if (issue != null) {
                dirtyLocationValues.forEach { issues ->
                    if (issues.key == issue.key) {
                        // Every entry with the tapped key takes the opposite of the tapped issue's
                        // current flag, so tapping the same object toggles it.
                        issues.isSelected = !issue.isSelected
                    }
                }
                binding?.rvSelectedIssue?.adapter?.notifyDataSetChanged()
            }
        } else if (view.id == R.id.cbImage) {
            val model = view.tag
            val image = if (model is ImageModel) model else null
            if (image != null) {
                // The picker records the image as selected for the delete menu, then the grid
                // redraws its checkboxes.
                imagePickerUtils?.setSelectedImage(image)
                binding?.rvSelectedImages?.adapter?.notifyDataSetChanged()
            }
        } else if (view.id == R.id.ivImage) {
            val model = view.tag
            val image = if (model is ImageModel) model else null
            if (image != null) {
                // Opens a full-screen view of the tapped image's path.
                FullImageScreenActivity.startActivity(requireActivity(), image.image)
            }
        }
        // Runs after every tap, including unmatched ids, so issue selection changes update the
        // submit button.
        configSubmitButton()
    }
}
