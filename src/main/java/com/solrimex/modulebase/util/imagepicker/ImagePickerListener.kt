/*
 * Callback that receives the picked images as a list of strings.
 */
package com.solrimex.modulebase.util.imagepicker

import java.util.ArrayList

interface ImagePickerListener {
    fun onImagePick(imageList: ArrayList<String>)
}
