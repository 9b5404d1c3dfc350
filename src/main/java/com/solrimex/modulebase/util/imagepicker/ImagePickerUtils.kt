/*
 * Shows a popup with a photo-library item and a take-photo item, opens the system photo picker or
 * the camera for the hosting fragment or activity, and collects the resulting file paths in
 * pickImageList. Every Activity Result launcher is registered while the object is being built, and
 * the init block runs after those initializers to set mContext and build the menu, so the object
 * must be created before its host is started. Picked or captured paths go through
 * startNormalCompress when compression is on, and straight to listener.onImagePick otherwise.
 * imageList is a selectable ImageModel copy of pickImageList that clearPickerImageList rebuilds
 * and removeSelectedImage reads.
 */
package com.solrimex.modulebase.util.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.solrimex.layerentity.data.ImageModel
import com.solrimex.modulebase.R
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.camera.getAuthorizedUri
import com.solrimex.modulebase.popupmenu.IconMenuAdapter
import com.solrimex.modulebase.popupmenu.IconPowerMenuItem
import com.solrimex.modulebase.popupmenu.PopupMenuUtils
import com.solrimex.modulebase.util.getPath
import com.solrimex.modulebase.util.extensions.createImageFile
import com.solrimex.modulebase.util.extensions.getSizeInMb
import com.skydoves.powermenu.CustomPowerMenu
import calsaza.image.compress.CompressException
import calsaza.image.compress.CompressListener
import calsaza.image.compress.CompressResult
import calsaza.image.compress.ImgCompress
import calsaza.image.compress.OnCompressCompletedListener
import java.io.File

/**
 * A fragment takes precedence over an activity: when both are given, only the fragment's context
 * and launchers are used. With neither, mContext stays null, no menu is built and openPhotoOption
 * does nothing. isImageCompress is read inside the launcher callbacks, and pickMultiMediaCount
 * caps the multi-pick picker.
 */
class ImagePickerUtils(
    lifecycleOwner: LifecycleOwner, private val fragment: Fragment? = null,
    private val activity: AppCompatActivity? = null, private val listener: ImagePickerListener, isImageCompress: Boolean = false,
    private val pickMultiMediaCount: Int = 4
) : SingleImagePickerUtil() {
    /**
     * Set only in initOptionMenu when a context exists; it stays null otherwise.
     */
    private var optionMenu: CustomPowerMenu<IconPowerMenuItem, IconMenuAdapter>? = null
    private var mContext: Context? = null
    /**
     * Selectable copy of pickImageList, filled only by clearPickerImageList; the selection methods
     * work on it.
     */
    private val imageList = arrayListOf<ImageModel>()
    /**
     * Accumulated file paths that are handed to listener.onImagePick; within this class they are
     * added through addImages or the compression callbacks.
     */
    var pickImageList = arrayListOf<String>()
        private set

    @JvmName("pickImageListOf")
    fun getPickImageList() = pickImageList
    /**
     * Created on the first compression and reused afterwards, so its context and listeners come
     * from that first call.
     */
    private var mImgCompress: ImgCompress? = null
    /**
     * photoPath and uriSavedImage are set by getOpenCameraIntent and read when the camera returns.
     */
    private var photoPath = ""
    private var uriSavedImage: Uri? = null
    /**
     * Chooses the single or multiple picker when the library item is tapped; it is read at tap
     * time, so it can change after the menu is built.
     */
    private var isSingleSelection = false

    /**
     * Camera result for a fragment host. A non-null uriSavedImage means the intent carried
     * EXTRA_OUTPUT, so photoPath names the file the camera was asked to write.
     */
    private var resultCamera =
        fragment?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it?.resultCode == Activity.RESULT_OK) {
                if (uriSavedImage != null) {
                    if (isImageCompress) {
                        mContext?.let {
                            startNormalCompress(context = it, listFilePath = arrayListOf(photoPath))
                        }
                    } else {
                        addImages(list = arrayListOf(photoPath))
                        listener.onImagePick(pickImageList)
                    }
                }
                // Reset only inside the RESULT_OK branch, so a cancelled capture leaves both
                // values in place until the next getOpenCameraIntent.
                uriSavedImage = null
                photoPath = ""
            }
        }
    /**
     * Same handling as resultCamera, for an activity host.
     */
    private var resultCameraActivity =
        activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it?.resultCode == Activity.RESULT_OK) {
                if (uriSavedImage != null) {
                    if (isImageCompress) {
                        mContext?.let {
                            startNormalCompress(context = it, listFilePath = arrayListOf(photoPath))
                        }
                    } else {
                        addImages(list = arrayListOf(photoPath))
                        listener.onImagePick(pickImageList)
                    }
                }
                uriSavedImage = null
                photoPath = ""
            }
        }

    /**
     * Single pick for a fragment host. The resolved path goes to the listener on its own and is
     * not added to pickImageList, unlike the multi-pick and camera paths. An empty selection
     * requires the fragment to be a BaseFragment, or the cast throws.
     */
    private val pickMedia =
        fragment?.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { filePath ->
            if (filePath != null) {
                var path = ""
                mContext?.let {
                    // A null from getPath, or a null mContext, leaves an empty string as the path.
                    path = getPath(it, filePath) ?: ""
                }

                if (isImageCompress) {
                    mContext?.let {
                        startNormalCompress(context = it, listFilePath = arrayListOf(path))
                    }
                } else {
                    listener.onImagePick(arrayListOf(path))
                }
            } else {
                (fragment as BaseFragment).popMessage("No media selected")
            }
        }

    /**
     * Activity counterpart of pickMedia; an empty selection requires the activity to be a
     * BaseActivity, or the cast throws.
     */
    private val pickMediaActivity =
        activity?.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { filePath ->
            if (filePath != null) {
                var path = ""
                mContext?.let {
                    path = getPath(it, filePath) ?: ""
                }

                if (isImageCompress) {
                    mContext?.let {
                        startNormalCompress(context = it, listFilePath = arrayListOf(path))
                    }
                } else {
                    listener.onImagePick(arrayListOf(path))
                }
            } else {
                (activity as BaseActivity).popMessage("No media selected")
            }
        }

    /**
     * Multi-pick for a fragment host, limited by the picker to pickMultiMediaCount items.
     */
    private val pickMultipleMedia =
        fragment?.registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(pickMultiMediaCount)
        ) { uris ->
            if (uris.isNotEmpty()) {
                // This local list shadows the imageList field, which stays untouched. URIs that
                // cannot be resolved still add an empty string, so the count matches uris.
                var imageList = arrayListOf<String>()

                uris.forEach {
                    var imagePath = ""
                    mContext?.let { context ->
                        imagePath = getPath(context, it) ?: ""
                    }
                    imageList.add(imagePath)
                }

                if (isImageCompress) {
                    mContext?.let { context ->
                        startNormalCompress(context = context, listFilePath = imageList)
                    }
                } else {
                    // Without compression, a multi-pick appends to pickImageList through
                    // addImages, as the camera path does.
                    addImages(list = imageList)
                    listener.onImagePick(pickImageList)
                }

            } else {
                (fragment as BaseFragment).popMessage("No media selected")
            }
        }

    /**
     * Activity counterpart of pickMultipleMedia.
     */
    private val pickMultipleMediaActivity =
        activity?.registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(pickMultiMediaCount)
        ) { uris ->
            if (uris.isNotEmpty()) {
                var imageList = arrayListOf<String>()

                uris.forEach {
                    var imagePath = ""
                    mContext?.let { context ->
                        imagePath = getPath(context, it) ?: ""
                    }
                    imageList.add(imagePath)
                }

                if (isImageCompress) {
                    mContext?.let { context ->
                        startNormalCompress(context = context, listFilePath = imageList)
                    }
                } else {
                    addImages(list = imageList)
                    listener.onImagePick(pickImageList)
                }

            } else {
                (activity as BaseActivity).popMessage("No media selected")
            }
        }


    /**
     * Runs after all the property initializers above, so mContext is still null when the launchers
     * are registered but is set before any callback can fire.
     */
    init {
        when {
            fragment != null -> {
                mContext = fragment.requireContext()
                initOptionMenu(lifecycleOwner)
            }
            activity != null -> {
                mContext = activity
                initOptionMenu(lifecycleOwner)
            }
        }
    }

    fun setSingleImageSelection(isSingleSelection: Boolean) {
        this.isSingleSelection = isSingleSelection
    }

    /**
     * Appends without checking for duplicates, so the same path can appear twice.
     */
    fun addImages(list: ArrayList<String>) {
        pickImageList.addAll(list)
    }

    fun clearAllImage() {
        imageList.clear()
        pickImageList.clear()
    }

    /**
     * Rebuilds imageList from pickImageList with nothing selected and returns the field itself, so
     * the caller shares the instance that setSelectedImage and removeSelectedImage later change.
     * Example: pickImageList [a, b] yields two unselected ImageModels for a and b.
     */
    fun clearPickerImageList(): ArrayList<ImageModel> {
        imageList.clear()
        pickImageList.forEach {
            imageList.add(ImageModel(image = it, isSelected = false))
        }
        return imageList
    }

    /**
     * Removes the first occurrence of each selected path from pickImageList; imageList keeps its
     * entries until clearPickerImageList runs again.
     */
    fun removeSelectedImage() {
        imageList.forEach {
            if (it.isSelected) {
                pickImageList.remove(it.image)
            }
        }
    }

    /**
     * Sets each item with a matching id to the opposite of the passed model's flag, not the stored
     * item's flag. Example: passing a model with isSelected true makes the match false even if it
     * was already false.
     */
    fun setSelectedImage(model: ImageModel) {
        imageList.forEach {
            if (it.id == model.id) {
                it.isSelected = !model.isSelected
            }
        }
    }


    /**
     * Sums getSizeInMb over each path; an empty list yields 0.0.
     */
    fun getImagesSize() : Double {
        var mImageSize = 0.0
        pickImageList.forEach {
            mImageSize += File(it).getSizeInMb()
        }
        return mImageSize
    }


    /**
     * True if any path is strictly above 2.00. Example: sizes 1.5 and 2.3 give true, while a
     * single file of exactly 2.00 gives false.
     */
    fun isMoreThen2MBImage() : Boolean{
        var mIs2MBImage = false
        pickImageList.forEach {
           if (File(it).getSizeInMb() > 2.00){
               mIs2MBImage = true
           }
        }
        return mIs2MBImage
    }


    /**
     * Clears the selection flags in imageList, then toggles the menu, so a second call while it is
     * shown dismisses it.
     */
    fun openPhotoOption(view: View?) {
        imageList.forEach {
            it.isSelected = false
        }

        optionMenu?.apply {
            if (isShowing) {
                dismiss()
            } else {
                showAsDropDown(view)
            }
        }
    }


    /**
     * On the first call the compressor is built with both listeners and started; later calls add
     * the paths to the same instance through addPaths and call asyncCompress again.
     */
    private fun startNormalCompress(context: Context, listFilePath: ArrayList<String>) {
        if (mImgCompress == null) {
            mImgCompress = ImgCompress.with(context)
                .path(listFilePath)
                .listener(object : CompressListener {
                    override fun onSuccess(compressedPath: String) {
                        Log.e("Compress success", "path->$compressedPath")
                    }

                    // A failed file falls back to its original path, which is added and reported
                    // at once.
                    override fun onError(e: CompressException) {
                        Log.e("Compress error", "->$e")
                        e.originalPath?.let {
                            pickImageList.add(it)
                            listener.onImagePick(pickImageList)
                        }
                    }
                })
                .listener(object : OnCompressCompletedListener {
                    // Adds every non-empty compressed path, then reports the whole pickImageList,
                    // earlier entries included.
                    override fun onCompressCompleted(compressResult: CompressResult) {
                        compressResult.mSuccessPaths.forEach {
                            if (!it.isNullOrEmpty()) {
                                pickImageList.add(it)
                            }
                        }
                        listener.onImagePick(pickImageList)
                    }

                })
                .build()

            //if need asynchronous compress, using asyncCompress
            mImgCompress?.asyncCompress()
        } else {
            mImgCompress?.addPaths(listFilePath)
            mImgCompress?.asyncCompress()
        }
    }

    /**
     * Builds two items, library then camera, and dispatches taps by comparing the item title with
     * the same string resources, so a changed translation still matches; the index is not used.
     */
    private fun initOptionMenu(lifecycleOwner: LifecycleOwner) {
        val mTypeList = arrayListOf<IconPowerMenuItem>()

        mContext?.let {
            mTypeList.apply {
                add(
                    IconPowerMenuItem(
                        this@ImagePickerUtils.getDrawableImage(it, R.drawable.ic_photo_library),
                        it.getString(R.string.photo_library)
                    )
                )
                add(
                    IconPowerMenuItem(
                        this@ImagePickerUtils.getDrawableImage(
                            it,
                            R.drawable.ic_take_photo
                        ),
                        it.getString(
                            R.string.take_photo
                        )
                    )
                )
            }

            optionMenu = PopupMenuUtils.getIconPowerMenu(
                context = it,
                itemList = mTypeList,
                lifecycleOwner = lifecycleOwner,
                widthType = PopupMenuUtils.MenuWidth.FULL_WIDTH
            ) { index, item ->
                when (item.title) {
                    it.getString(R.string.photo_library) -> {
                        if (isSingleSelection) {
                            // Only one host's launcher is used, fragment first, matching the
                            // choice made in init.
                            if (fragment != null) {
                                pickMedia?.launch(
                                    PickVisualMediaRequest(
                                        ActivityResultContracts.PickVisualMedia.ImageOnly
                                    )
                                )
                            } else if (activity != null) {
                                pickMediaActivity?.launch(
                                    PickVisualMediaRequest(
                                        ActivityResultContracts.PickVisualMedia.ImageOnly
                                    )
                                )
                            }
                        } else {
                            if (fragment != null) {
                                pickMultipleMedia?.launch(
                                    PickVisualMediaRequest(
                                        ActivityResultContracts.PickVisualMedia.ImageOnly
                                    )
                                )
                            } else if (activity != null) {
                                pickMultipleMediaActivity?.launch(
                                    PickVisualMediaRequest(
                                        ActivityResultContracts.PickVisualMedia.ImageOnly
                                    )
                                )
                            }
                        }
                    }
                    it.getString(R.string.take_photo) -> {
                        if (fragment != null) {
                            resultCamera?.launch(getOpenCameraIntent())
                        } else if (activity != null) {
                            resultCameraActivity?.launch(getOpenCameraIntent())
                        }
                    }
                }
                // Dismisses after either action; the launchers return their results later, so this
                // runs before any result arrives.
                optionMenu?.dismiss()
            }
        }
    }


    /**
     * The !! throws if the resource cannot be loaded.
     */
    private fun getDrawableImage(context: Context, id: Int): Drawable {
        return ContextCompat.getDrawable(context, id)!!
    }

    /**
     * Creates the output file and its authorized URI and attaches the URI as EXTRA_OUTPUT. If
     * createImageFile throws, photoPath keeps its previous value. If the URI step throws, the
     * intent goes back with no output target and uriSavedImage keeps its previous value.
     */
    private fun getOpenCameraIntent(): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        var file: File? = null
        try {
            file = mContext?.let { createImageFile(it) }
            photoPath = file?.absolutePath ?: ""
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Without an image file the camera is opened without an output target
        val imageFile = file ?: return intent

        try {
            uriSavedImage = mContext?.let { getAuthorizedUri(it, imageFile) }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage)
        } catch (e: Throwable) {
            e.printStackTrace()
            return intent
        }
        return intent
    }
}
