/*
 * A contract for showing and hiding a given progress dialog on behalf of an activity.
 */
package com.solrimex.modulesearch

import android.app.Activity
import android.app.Dialog

interface ISearchBaseFragment {
    fun showProgressDialog(activity: Activity, progressDialog: Dialog)

    fun hideProgressDialog(activity: Activity, progressDialog: Dialog)

}
