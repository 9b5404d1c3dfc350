/*
 * Holds request codes and bundle keys. The BUNDLE_ keys carry image paths, the preview flag and
 * selection flags between CustomGalleryActivity and its caller.
 */
package com.solrimex.modulebase.camera

object Constants {
    const val PERMISSION_REQUEST_CODE = 101
    const val CUSTOM_GALLERY_REQUEST_CODE = 102
    const val CAMERA_REQUEST_CODE = 104
    const val BUNDLE_IMAGE_PATH = "bundle_image_path"
    const val BUNDLE_IS_PREVIEW = "bundle_is_preview"
    const val BUNDLE_IMAGE_SELECTION = "bundle_image_selection"
}
