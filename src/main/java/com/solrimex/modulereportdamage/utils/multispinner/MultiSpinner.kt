/*
 * A spinner that, when tapped, opens an AlertDialog with a checkbox list instead of a dropdown. It
 * keeps the checked flags in a boolean array that lines up by index with the item list. Its only
 * adapter entry is the checked labels joined by ", ", or the default label when none are checked.
 * setItems must run before performClick or selectedItemCount, because items and selected are
 * lateinit. Both OK and back dismiss the dialog through cancel, so onCancel rebuilds the text and
 * notifies the listener each time.
 */
package com.solrimex.modulereportdamage.utils.multispinner

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnCancelListener
import android.content.DialogInterface.OnMultiChoiceClickListener
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import com.solrimex.modulereportdamage.R

class MultiSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatSpinner(context, attrs, defStyle), OnMultiChoiceClickListener, OnCancelListener {
    /**
     * items and selected line up by index and are assigned only in setItems.
     */
    private lateinit var items: List<String?>
    private lateinit var selected: BooleanArray
    private val defaultText: String = context.getString(R.string.label_select_exterior_damage)
    private var spinnerText: String = defaultText
    val selectedItemCount: Int
        get() {
            // Counts the true entries, so this is 0 when nothing is checked.
            val selectedCount: List<Boolean> = selected.filter { bool -> bool }
            return selectedCount.size
        }

    private var spinnerTitle: String? = ""
    private var listener: MultiSpinnerListener? = null

    val selectedItemText: String
        get() = spinnerText

    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        // Each toggle goes straight into selected, so the choices are kept even when the dialog is
        // left with back.
        selected[which] = isChecked
    }

    override fun onCancel(dialog: DialogInterface?) {
        val builder = StringBuilder()
        for (i in 0 until items.size) {
            if (selected[i]) {
                builder.append(items[i])
                builder.append(", ")
            }
        }

        // Every picked label is followed by ", ". For example "Door, Roof, " is trimmed to "Door,
        // Roof", and an empty builder falls back to defaultText.
        spinnerText = builder.toString()
        if (spinnerText.length > 2) spinnerText =
            spinnerText.substring(0, spinnerText.length - 2) else spinnerText = defaultText

        // Swaps in a one-element adapter so the closed spinner shows the summary text.
        adapter = ArrayAdapter(
            context, R.layout.item_spinner_view,
            arrayOf(spinnerText)
        )

        // The listener receives the live selected array itself.
        if (selected.isNotEmpty()) {
            listener?.onItemsSelected(selected)
        }
    }

    override fun performClick(): Boolean {
        val builder = AlertDialog.Builder(context, R.style.myDialog)
        builder.setTitle(spinnerTitle)
        // selected supplies the starting checkbox states and this class receives the clicks.
        builder.setMultiChoiceItems(items.toTypedArray(), selected, this)
        // Cancelling here sends OK through the same onCancel path as back.
        builder.setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int ->
            dialog.cancel()
        }
        builder.setOnCancelListener(this)
        builder.show()
        return true
    }

    fun setItems(
        items: LinkedHashMap<String?, Boolean>,
        listener: MultiSpinnerListener? = null
    ) {
        this.items = items.keys.toList()
        this.listener = listener

        // The values come out in the same insertion order as the keys, because the map is a
        // LinkedHashMap.
        val values = items.values.toList()
        selected = BooleanArray(values.size)
        for (i in 0 until items.size) {
            selected[i] = values[i]
        }
        adapter = ArrayAdapter(
            context,
            R.layout.item_spinner_view,
            arrayOf(defaultText)
        )
        // Computes the first summary right away and reports the preset selections to the listener.
        onCancel(null)
    }

    interface MultiSpinnerListener {
        fun onItemsSelected(selected: BooleanArray)
    }

    init {

        // Reads hintText as the dialog title. If it is absent, spinnerTitle stays "".
        val array = context.obtainStyledAttributes(attrs, R.styleable.MultiSpinner)
        val indexCount = array.indexCount
        for (i in 0 until indexCount) {
            val atr = array.getIndex(i)
            when (atr) {
                R.styleable.MultiSpinner_hintText -> {
                    spinnerTitle = array.getString(atr)
                }
            }
        }
        array.recycle()
    }
}
