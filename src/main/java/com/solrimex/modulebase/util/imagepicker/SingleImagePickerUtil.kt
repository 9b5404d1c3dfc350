package com.solrimex.modulebase.util.imagepicker

/**
 * Base of the image pickers; holds nothing of its own.
 */
abstract class SingleImagePickerUtil
