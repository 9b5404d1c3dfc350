/*
 * Hides the soft keyboard for the window that holds the given view, and does nothing when no input
 * method service is returned.
 */
package com.solrimex.uisearchbarview.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/***
 * Hide soft keyboard when user select the view
 */
fun Context.hideKeyboard(view: View?) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (inputMethodManager != null) {
        // A flags value of 0 requests the hide with no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
