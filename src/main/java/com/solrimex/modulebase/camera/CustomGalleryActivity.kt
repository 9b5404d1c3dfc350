/*
 * Shows device images in a grid, lets the user tick some, and returns the ticked file paths to the
 * caller. On start it takes one of two paths. In preview mode it reads a path list and selection
 * flags from the intent; otherwise it loads every image from MediaStore on a background coroutine.
 * Either way it hands both arrays to ImageAdapter. The adapter flips entries of that same
 * selection array as checkboxes are tapped, and the select button reads the array back to pick
 * paths by index. Tapping a thumbnail opens FullImageScreenActivity on that path.
 */
package com.solrimex.modulebase.camera

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import com.solrimex.modulebase.R
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.camera.Constants.BUNDLE_IMAGE_PATH
import com.solrimex.modulebase.camera.Constants.BUNDLE_IMAGE_SELECTION
import com.solrimex.modulebase.camera.Constants.BUNDLE_IS_PREVIEW

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomGalleryActivity : BaseActivity(), ImageAdapter.Callback {

    private var selectBtn: Button? = null
    private lateinit var imageAdapter: ImageAdapter
    private var phoneImageGrid: GridView? = null
    private var isFromPreview = false
    /**
     * arrPath and thumbnailsSelection are parallel arrays indexed by grid position: arrPath[i] is
     * the file path of item i and thumbnailsSelection[i] is whether it is ticked.
     */
    private var arrPath: Array<String?>? = null
    private var thumbnailsSelection: BooleanArray? = null
    private var toolbar: Toolbar? = null
    private var count = 0
    private var ids: IntArray? = null
    private var selectedPath = ArrayList<String>()
    private var textNoImageGallery: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_view)

        toolbar = findViewById(R.id.toolbar)
        phoneImageGrid = findViewById(R.id.phoneImageGrid)
        selectBtn = findViewById(R.id.selectBtn)
        textNoImageGallery = findViewById(R.id.text_no_image_gallery)

        toolbar?.setNavigationIcon(R.drawable.ic_cross)

        imageAdapter = ImageAdapter(this, this)
        phoneImageGrid?.adapter = imageAdapter

        // The MediaStore fallback runs only when the intent has no extras at all. Otherwise the
        // let block returns Unit, so extras without the selection key leave the grid unfilled.
        intent.extras?.let { extras ->
            if (extras.containsKey(BUNDLE_IMAGE_SELECTION)) {
                toolbar?.title = getString(R.string.label_preview_selected_images)
                isFromPreview = true
                thumbnailsSelection = extras.getBooleanArray(BUNDLE_IMAGE_SELECTION)
                arrPath = extras.getStringArrayList(BUNDLE_IMAGE_PATH)?.toTypedArray()
                // Preview mode shows only the given paths with their earlier ticks, and MediaStore
                // is not queried.
                imageAdapter.setDataInAdapter(arrPath, thumbnailsSelection)
            }
        } ?: run {
            toolbar?.title = getString(R.string.label_choose_image_from_gallery)
            configData()
        }

        configToolbar(toolbar)

        selectBtn?.setOnClickListener {
            selectedPath = ArrayList()
            arrPath?.let { paths ->
                val selectionArray = imageAdapter.getSelectionArray()
                selectionArray?.forEachIndexed { index, isSelected ->
                    if (isSelected) {
                        // A null path is added as an empty string rather than skipped.
                        val data = paths[index].orEmpty()
                        selectedPath.add(data)
                    }
                }
            }

            val resultIntent = Intent().apply {
                putExtra(BUNDLE_IMAGE_PATH, selectedPath)
                // The flag lets the caller tell a preview round from a fresh gallery pick.
                putExtra(BUNDLE_IS_PREVIEW, isFromPreview)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onItemClicked(imageUrl: String?) {
        imageUrl?.let {
            FullImageScreenActivity.startActivity(this, it)
        }
    }

    private fun configData() {
        try {
            val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED)

            // The query and cursor walk run off the main thread; views are touched only inside
            // runOnUiThread below.
            lifecycleScope.launch(Dispatchers.Default) {
                var cursor: Cursor? = null
                try {
                    // Images come newest first, sorted by DATE_ADDED descending.
                    cursor = contentResolver.query(uri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")
                    cursor?.let { cursor ->
                        val columnIndexData = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                        count = cursor.count
                        arrPath = arrayOfNulls(count)
                        ids = IntArray(count)
                        // Selection flags start all false, one per image.
                        thumbnailsSelection = BooleanArray(count)
                        var i = 0
                        while (i < count) {
                            cursor.moveToPosition(i)
                            ids?.set(i, cursor.getInt(columnIndexData))
                            val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                            arrPath?.set(i, cursor.getString(columnIndex))
                            i++
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while querying or reading sets count to 0, which leads to the
                    // empty view.
                    count = 0
                    e.printStackTrace()
                }
                // The cursor is closed here, after the loop has finished. If the query returned
                // null, count keeps its previous value, which is 0 on first load, so the empty
                // view shows.
                runOnUiThread {
                    cursor?.close()
                    if (count > 0) {
                        imageAdapter.setDataInAdapter(arrPath, thumbnailsSelection)
                    }else {
                        showEmptyView()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showEmptyView() {
        textNoImageGallery?.visibility = View.VISIBLE
        selectBtn?.visibility = View.GONE
    }
}
