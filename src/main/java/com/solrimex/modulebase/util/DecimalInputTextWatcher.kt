package com.solrimex.modulebase.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps at most decimals digits after the decimal point in the edit text, e.g. "12.345" becomes
 * "12.34" with 2 decimals.
 */
class DecimalInputTextWatcher(private val editText: EditText, private val decimals: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        val point = text.indexOf('.')
        if (point >= 0 && text.length - point - 1 > decimals) {
            editText.removeTextChangedListener(this)
            s.delete(point + 1 + decimals, text.length)
            editText.addTextChangedListener(this)
        }
    }
}
