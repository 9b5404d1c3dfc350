/*
 * Builds a themed, cancelable list dialog of options with a Cancel button. getAlertDialog creates
 * the dialog from the title, items and click listener, then sets gray dividers on its list before
 * returning it unshown.
 */
package com.solrimex.modulebase.util.factory.dialog.alert

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.solrimex.modulebase.R

object OptionsAlertDialogFactory {

    private fun createAlertDialog(
        activity: Activity,
        title: String,
        items: Array<String>,
        listener: DialogInterface.OnClickListener
    ): AlertDialog {
        // Wrapping the activity applies the custom dialog theme without changing the activity's
        // own theme.
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                activity,
                R.style.CustomDialogTheme
            )
        )

        builder.setTitle(title)
            .setItems(items, listener)
            .setCancelable(true)
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }

        return builder.create()
    }


    private fun dividerDecorator(dialog: AlertDialog): AlertDialog {
        // create() already built the list view because items were set, so the dividers can be
        // styled before the dialog is shown.
        val listView: ListView = dialog.listView
        listView.divider = ColorDrawable(Color.GRAY)
        // Divider height is in pixels, so the line stays one pixel thick at any density.
        listView.dividerHeight = 1
        return dialog
    }

    @JvmStatic
    fun getAlertDialog(
        activity: Activity,
        title: String,
        items: Array<String>,
        listener: DialogInterface.OnClickListener
    ): AlertDialog {
        return dividerDecorator(createAlertDialog(activity, title, items, listener))
    }
}
