/*
 * Shows the pending-invoice bottom sheet when an overdue-invoice event arrives, using the fragment
 * manager that the event carries.
 */
package com.solrimex.goget.handler.event.invoice

import androidx.fragment.app.FragmentManager
import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartOverdueInvoiceEvent
import com.solrimex.layereventbus.handler.event.activity.start.invoice.IStartOverdueInvoiceEventHandler
import com.solrimex.modulebooking.invoice.PendingInvoiceBottomSheetDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StartOverdueInvoiceEventHandler :
  AppBaseEventHandler(),
  IStartOverdueInvoiceEventHandler {

  @Subscribe(threadMode = ThreadMode.MAIN)
  override fun onEvent(event: StartOverdueInvoiceEvent?) {
    // A null event or a null fragment manager shows nothing; the tag given to show() lets the
    // dialog be found again through the same fragment manager's findFragmentByTag.
    event?.fragmentManager?.let { fragmentManager: FragmentManager ->
      PendingInvoiceBottomSheetDialog().show(fragmentManager, "PendingInvoiceBottomSheetDialog")
    }
  }
}
