package com.solrimex.layerviewmodel.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Runs block with this collection only when it holds at least one element.
 */
inline fun <T : Collection<*>> T.ifIsNotEmpty(block: (T) -> Unit) {
    if (isNotEmpty()) block(this)
}

/**
 * Hides the soft keyboard opened for the focused view of this fragment's activity, or for the
 * fragment's own view when nothing has focus.
 */
fun Fragment.hideKeyboard() {
    val focusedView = activity?.currentFocus ?: view ?: return
    val inputMethodManager = focusedView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMethodManager?.hideSoftInputFromWindow(focusedView.windowToken, 0)
}
