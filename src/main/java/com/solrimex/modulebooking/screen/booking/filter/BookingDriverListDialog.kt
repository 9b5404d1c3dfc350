/*
 * Shows the drivers in a popup window covering most of the screen and reports changes back through
 * two listeners. showDriverListDialog inflates the layout, sizes and shows the popup, then fills
 * the list and wires the buttons, so the binding and mActivity exist before setDriverList and
 * setListener run. The adapter and the clear action both change the selection flags on the same
 * driverList objects in place, and every selection callback passes that whole list. Clear and
 * search each call their listener before closing the popup.
 */
package com.solrimex.modulebooking.screen.booking.filter

import android.app.Activity
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrimex.layerentity.data.account.user.ADriver
import com.solrimex.modulebooking.databinding.LayoutAllBookingDialogBinding

class BookingDriverListDialog(val listener: OnSelectionListener,
                              private val searchListener: OnSearchListener,
                              private val driverList: ArrayList<ADriver>) {

    /**
     * Set on each show call; setDriverList reads it for the layout manager, so it must be assigned
     * before that call.
     */
    lateinit var mActivity : Activity
    var binding: LayoutAllBookingDialogBinding? = null

    fun showDriverListDialog(mActivity: Activity, anchor : View) {

        this.mActivity = mActivity
        binding = LayoutAllBookingDialogBinding.inflate(LayoutInflater.from(anchor.context))

        val popUpWindow = PopupWindow(anchor.context)
        // For a 1080 by 1920 pixel display the popup is 972 pixels wide and 1632 tall.
        popUpWindow.width =(anchor.context.resources.displayMetrics.widthPixels * 0.9).toInt()
        popUpWindow.height = (anchor.context.resources.displayMetrics.heightPixels * 0.85).toInt()
        popUpWindow.contentView = binding?.root

        val size = Size(anchor.context.resources.displayMetrics.widthPixels,
                anchor.context.resources.displayMetrics.heightPixels)

        popUpWindow.isFocusable = true
        popUpWindow.update()
        popUpWindow.isOutsideTouchable = true
        popUpWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, size.width,size.height)

        setDriverList()
        setListener(popUpWindow)
    }

    private fun setDriverList() {
        binding?.let { binding ->
            binding.rvDriverList?.let { rvDriverList ->
                rvDriverList.layoutManager = LinearLayoutManager(mActivity)
                rvDriverList.adapter = FilterDriverListAdapter(driverList, object : OnSelectionListener {
                    override fun onSelectionEvent(driverList: List<ADriver>) {
                        listener.onSelectionEvent(driverList)
                    }
                })
            }
        }

    }

    private fun setListener(popUpWindow: PopupWindow) {
        binding?.let{ binding ->
            binding.crossIcon?.setOnClickListener {
                popUpWindow.dismiss()
            }
        }

        binding?.let{ binding ->
            binding.tvClear?.setOnClickListener {
                // Clear falls back to selecting only account owners: a driver whose isAccountOwner
                // is true stays or becomes selected, and every other driver is unselected.
                for (driver in driverList) {
                    driver?.let {
                        it.isSelected = it.isAccountOwner
                    }
                }
                listener.onSelectionEvent(driverList)
                popUpWindow.dismiss()
            }
        }

        binding?.let{ binding ->
            binding.btnSearch?.setOnClickListener {
                searchListener.onSearchEvent()
                popUpWindow.dismiss()
            }
        }
    }
}
