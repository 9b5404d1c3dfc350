/*
 * Creates, without showing, a themed alert dialog saying a slot is unavailable, with proceed and
 * cancel buttons bound to the given listeners. A null cancel listener still leaves a working
 * cancel button, since AlertDialog buttons dismiss the dialog on their own. The caller must call
 * show on the result. The JvmName wrapper lets Java call it as a static function.
 */
package com.solrimex.modulesearch.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper

import com.solrimex.modulesearch.R

fun Context.getVehicleUnavailableAlertDialog(confirmListener: DialogInterface.OnClickListener,
                                             cancelListener: DialogInterface.OnClickListener?): AlertDialog =
    AlertDialog.Builder(ContextThemeWrapper(this, R.style.CustomDialogTheme))
        .setTitle(getString(R.string.alert_title_message))
        .setMessage(R.string.slot_unavailable)
        .setPositiveButton(R.string.alert_title_proceed, confirmListener)
        .setNegativeButton(R.string.alert_title_cancel, cancelListener)
        .create()

@JvmName("vehicleUnavailableAlertDialogOf") fun getVehicleUnavailableAlertDialog(context: Context, confirmListener: DialogInterface.OnClickListener,
                                     cancelListener: DialogInterface.OnClickListener?): AlertDialog =
    context.getVehicleUnavailableAlertDialog(confirmListener, cancelListener)
