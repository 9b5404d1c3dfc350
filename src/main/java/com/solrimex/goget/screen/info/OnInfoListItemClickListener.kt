/*
 * Routes taps on help rows by the tapped item's menu id. Most rows open a help-centre article, or
 * the help centre itself, through the Intercom SDK. The smart card row opens SmartCardActivity for
 * the member, and the fuel reimbursement row opens a web page through the OAuth web view activity.
 * The dirty vehicle row instead posts an event to open the current booking screen and finishes the
 * host activity when a real booking exists. Ids that match no branch do nothing.
 */
package com.solrimex.goget.screen.info

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.solrimex.goget.R
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.IEventPoster
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartCurrentBookingActivityEvent
import com.solrimex.moduleaccount.screen.settings.account.smartcard.SmartCardActivity
import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.IntercomSpace

class OnInfoListItemClickListener(
  private val activity: Activity?,
  private val fragment: Fragment?,
  private val eventPoster: IEventPoster,
  private val memberId: String,
  private val currentBooking: VehicleBooking?,
): AdapterView.OnItemClickListener {
  /**
   * Identifiers handed to IntercomContent.Article when the matching row is tapped.
   */
  companion object {
    private const val INTERCOM_DIRTY_VEHICLE_ARTICLE = "4806597"
    private const val DIRTY_VEHICLE_ARTICLE_ID = 360001980135L
    private const val INTERCOM_DAMAGE_ARTICLE = "4806616"
    private const val INTERCOM_POD_OCCUPIED_ARTICLE = "4806625"
    private const val INTERCOM_LOW_FUEL_ARTICLE = "4806642"
    private const val INTERCOM_CANT_FIND_MY_VEHICLE_ARTICLE = "5659826"
  }

  override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
    // Relies on the adapter holding InfoListItem objects, as InfoListAdapter does; any other item
    // type makes the cast throw.
    val infoListItem = parent.adapter.getItem(position) as InfoListItem

    when (infoListItem.id) {
      R.id.menu_info_dirty_vehicle -> {
        // VehicleBooking.NULL is treated like null here, so both fall through to the dirty vehicle
        // article.
        if (currentBooking != null && currentBooking != VehicleBooking.NULL) {
          eventPoster.postEvent(StartCurrentBookingActivityEvent(activity as Activity, currentBooking,true))
          // The cast on the line above lets the compiler treat activity as non-null here; a null
          // activity would already have thrown at that cast.
          activity.finish()
        } else {
          Intercom?.client()?.presentContent(IntercomContent.Article(INTERCOM_DIRTY_VEHICLE_ARTICLE))
        }
      }
      R.id.menu_info_have_damage ->
        Intercom?.client()?.presentContent(IntercomContent.Article(INTERCOM_DAMAGE_ARTICLE))
      R.id.menu_info_pod_occupied ->
        Intercom?.client()?.presentContent(IntercomContent.Article(INTERCOM_POD_OCCUPIED_ARTICLE))
      R.id.menu_info_low_fuel ->
        Intercom?.client()?.presentContent(IntercomContent.Article(INTERCOM_LOW_FUEL_ARTICLE))
      R.id.menu_info_more ->
        Intercom?.client()?.present(IntercomSpace.HelpCenter)
      R.id.menu_smart_card -> {
        SmartCardActivity.startActivity(activity as Activity, memberId, true)
      }
      R.id.menu_reimbursement_fuel -> {
        val url = "https://app.carshare.example/bookings/fuel-reimbursement/mobile"
        WebViewOauth2Activity.startActivity(
          activity as Activity,
          fragment as Fragment,
          url,
          false
        )
      }
      R.id.menu_cant_find_my_vehicle -> {
        Intercom?.client()?.presentContent(IntercomContent.Article(INTERCOM_CANT_FIND_MY_VEHICLE_ARTICLE))
      }
    }
  }
}
