/*
 * Lets modules ask for a permission Dialog for an Activity without depending on how it is built;
 * listener and currentMember may be null.
 */
package com.solrimex.modulebase.util

import android.app.Activity
import android.app.Dialog
import com.solrimex.layerentity.data.Member
import com.karumi.dexter.listener.single.PermissionListener

interface NotificationDialogGettable {
    fun getPermissionDialog(
        activity: Activity,
        listener: PermissionListener?,
        backgroundView: Int,
        title: String,
        body: String,
        currentMember: Member?
    ): Dialog
}
