/*
 * A base fragment for search screens. It lazily builds a SearchVehicleViewModel from the inherited
 * factory and shows or hides progress dialogs with guarded calls.
 */
package com.solrimex.modulesearch

import android.app.Activity
import android.app.Dialog
import com.solrimex.layerviewmodel.booking.vehicle.current.SearchVehicleViewModel
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulesearch.screen.search.result.entity.SearchAction

abstract class SearchBaseFragment: BaseFragment(), ISearchBaseFragment {

    var searchActionBuilder: SearchAction.Builder? = null

    /**
     * Created on first access, so viewModelFactory must be usable by then.
     */
    val searchVehicleViewModel: SearchVehicleViewModel by lazy {
        viewModelFactory.create(SearchVehicleViewModel::class.java)
    }

    override fun showProgressDialog(activity: Activity, progressDialog: Dialog) {
        try {
            // Does nothing if the activity is finishing or the dialog is already showing. Any
            // exception is printed, not rethrown.
            if (!activity.isFinishing && !progressDialog.isShowing) {
                progressDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hideProgressDialog(activity: Activity, progressDialog: Dialog) {
        try {
            if (!activity.isFinishing && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
