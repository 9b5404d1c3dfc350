/*
 * Builds and shows dialogs from a Context: a shared, non-cancelable spinner dialog tracked through
 * a top-level weak reference, an alert dialog built from string resources with optional negative
 * and neutral buttons, a dialog built from a custom layout, and small builder extensions for
 * setting up an AlertDialog inside a lambda. showProgressDialog first dismisses whatever spinner
 * the reference still holds, then points the reference at the new one. dismissProgressDialog can
 * later close it from anywhere without needing the Context. The builder extensions such as
 * okButton or onDismiss are meant to be called inside the alertDialog lambda, before create.
 */
package com.solrimex.modulebase.util.extensions

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.solrimex.modulebase.R
import java.lang.ref.WeakReference

/**
 * Shared by showProgressDialog and dismissProgressDialog. It is held weakly so the dialog, and the
 * Context it wraps, can be collected once nothing else refers to them; get() then returns null and
 * the later calls do nothing.
 */
var dialogWeakReference: WeakReference<Dialog?>? = null

fun Context?.showProgressDialog() {
    // Closes the previous spinner, if it is still showing, before the reference is replaced, so
    // overlapping calls leave one visible spinner.
    if (dialogWeakReference != null) dismissProgressDialog()

    var dialogTemp: Dialog? = null
    if (dialogWeakReference == null || dialogTemp == null) {
        // With a null receiver no dialog is created, the reference wraps null, and each safe call
        // below is skipped.
        dialogTemp = if (this != null) Dialog(this) else null
    }

    dialogWeakReference = WeakReference(dialogTemp)

    dialogWeakReference?.get()?.window?.run {
        // A transparent decor view means the ProgressBar shows without the default dialog frame.
        decorView.setBackgroundColor(Color.TRANSPARENT)
    }
    dialogWeakReference?.get()?.setTitle(null)
    // Back presses and outside taps cannot close it, so it has to be closed through
    // dismissProgressDialog.
    dialogWeakReference?.get()?.setCancelable(false)
    dialogWeakReference?.get()?.setOnCancelListener(null)
    dialogWeakReference?.get()?.addContentView(
        ProgressBar(this), ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    )

    dialogWeakReference?.get()?.show()
}

/**
 * Gives Java callers a static-style entry point that takes the Context as an argument.
 */
@JvmName("showProgressDialogIn")
fun showProgressDialog(context: Context?) = context.showProgressDialog()

fun dismissProgressDialog() {
    dialogWeakReference?.apply {
        get()?.run {
            // Dismisses only while the dialog is showing; a closed or collected dialog is left
            // alone and the reference is not cleared.
            if (isShowing) dismiss() else null
        }
    }
}

/**
 * Builds an AlertDialog from string resource ids and shows it at once; it does nothing when the
 * receiver is null. The positive button is always added and forwards to its listener if one is
 * given. Negative and neutral buttons appear only when their id is non-null, and they dismiss the
 * dialog if no listener is supplied. isCancelable controls both back-press cancel and cancel on an
 * outside touch.
 */
fun Context?.showAlertDialog(
    @StringRes messageResId: Int,
    @StringRes titleResId: Int = R.string.app_name,
    isCancelable: Boolean = false,
    @StringRes positiveButtonResId: Int = R.string.dialog_ok,
    positiveClickListener: DialogInterface.OnClickListener? = null,
    @StringRes negativeButtonResId: Int? = null,
    negativeClickListener: DialogInterface.OnClickListener? = null,
    @StringRes neutralButtonResId: Int? = null,
    neutralClickListener: DialogInterface.OnClickListener? = null,
    showTitle: Boolean = true
) {
    this?.run {
        val materialAlertDialogBuilder = AlertDialog.Builder(this)
            .setMessage(messageResId)

        materialAlertDialogBuilder.setTitle(titleResId)

        materialAlertDialogBuilder.setPositiveButton(positiveButtonResId) { dialog, i ->
            positiveClickListener?.onClick(dialog, i)
        }

        negativeButtonResId?.let {
            materialAlertDialogBuilder.setNegativeButton(it) { dialog, i ->
                negativeClickListener?.onClick(dialog, i) ?: dialog.dismiss()
            }
        }

        neutralButtonResId?.let {
            materialAlertDialogBuilder.setNeutralButton(it) { dialog, i ->
                neutralClickListener?.onClick(dialog, i) ?: dialog.dismiss()
            }
        }

        val dialog = materialAlertDialogBuilder.create()

        if (showTitle) {
            materialAlertDialogBuilder.setTitle(titleResId)
        }
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelable)

        dialog.show()
    }
}


/**
 * Inflates dialog_normal_view, fills the title and description, and returns the dialog without
 * showing it, so the caller must call show(); the cross icon cancels it.
 */
fun Context.showTextAlertDialog(strTitle: String, strDesc: String): AlertDialog {
    val dialogView =
        View.inflate(this, R.layout.dialog_normal_view, null)
    val dialog = AlertDialog.Builder(this).setView(dialogView).create()
    // The transparent window background leaves only the inflated layout's own drawing visible.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val crossIcon = dialogView.findViewById<ImageView>(R.id.crossIcon)
    dialogView.findViewById<TextView>(R.id.dialog_title).text = strTitle
    dialogView.findViewById<TextView>(R.id.dialog_description).text = strDesc

    crossIcon?.setOnClickListener {
        dialog.cancel()
    }
    return dialog
}

/**
 * Runs the lambda with the builder as its receiver, so calls such as okButton { } configure it,
 * then returns the created dialog without showing it.
 */
fun Context.alertDialog(
    dialogConfig: AlertDialog.Builder.() -> Unit
): AlertDialog {
    val builder = AlertDialog.Builder(this)
    builder.dialogConfig()
    return builder.create()
}

/**
 * Returns the same dialog so the call can be chained before show(); a later setOnShowListener call
 * replaces this listener.
 */
fun AlertDialog.onShow(
    onShowListener: AlertDialog.() -> Unit
): AlertDialog {
    return apply {
        setOnShowListener {
            onShowListener()
        }
    }
}

fun AlertDialog.Builder.onDismiss(
    handler: (DialogInterface) -> Unit
) {
    setOnDismissListener { dialog: DialogInterface ->
        handler.invoke(dialog)
    }
}

fun AlertDialog.Builder.okButton(
    handler: (DialogInterface) -> Unit
) {
    setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int ->
        handler.invoke(dialog)
    }
}

/**
 * With a null listener the button just closes the dialog, with no callback.
 */
fun AlertDialog.Builder.okButton() {
    setPositiveButton(android.R.string.ok, null)
}

fun AlertDialog.Builder.cancelButton(
    handler: (DialogInterface) -> Unit
) {
    setNegativeButton(android.R.string.cancel) { dialog: DialogInterface, _: Int ->
        handler.invoke(dialog)
    }
}

fun AlertDialog.Builder.cancelButton() {
    setNegativeButton(android.R.string.cancel, null)
}

fun AlertDialog.Builder.positiveButton(
    @StringRes textResId: Int,
    handler: (DialogInterface) -> Unit
) {
    setPositiveButton(textResId) { dialog: DialogInterface, _: Int ->
        handler.invoke(dialog)
    }
}

fun AlertDialog.Builder.neutralButton(
    @StringRes textResId: Int,
    handler: (DialogInterface) -> Unit
) {
    setNeutralButton(textResId) { dialog: DialogInterface, _: Int ->
        handler.invoke(dialog)
    }
}

fun AlertDialog.Builder.negativeButton(
    @StringRes textResId: Int,
    handler: (DialogInterface) -> Unit
) {
    setNegativeButton(textResId) { dialog: DialogInterface, _: Int ->
        handler.invoke(dialog)
    }
}
