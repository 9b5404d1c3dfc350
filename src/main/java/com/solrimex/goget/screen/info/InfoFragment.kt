/*
 * Shows the help list. When the view is created, it resolves the reimbursement flag, registers
 * error observers, then runs three one-shot loads in a chain: member, then smart-card info, then
 * current booking, each started inside the previous observer. Once all three results are in, it
 * picks one of two menu resources by replacement-card availability, turns the menu items into list
 * rows and installs a click listener that carries the member id and booking. Loading is shown
 * before the chain and hidden at its end or by any error observer.
 */
package com.solrimex.goget.screen.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.view.menu.MenuBuilder
import com.solrimex.goget.R
import com.solrimex.layerviewmodel.booking.vehicle.VehicleBookingManager
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.smartcard.SmartCardViewModel
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.segment.ISegmentHandler
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import javax.inject.Inject

class InfoFragment : BaseFragment() {
  companion object {
    const val EXTRA_REIMBURSEMENT_KEY = "EXTRA_REIMBURSEMENT_KEY"

    /**
     * A companion field, so every InfoFragment shares one value and loadMenus reads whatever the
     * last onViewCreated set.
     */
    private var isReimbursement = true

    fun newInstance(mReimbursement: Boolean = true): InfoFragment {
      val args = Bundle()
      args.putBoolean(EXTRA_REIMBURSEMENT_KEY, mReimbursement)

      val fragment = InfoFragment()
      fragment.arguments = args

      return fragment
    }

    /**
     * Inflates the menu resource into a detached MenuBuilder only to read its items, copying each
     * item's id, title text and icon into an InfoListItem. An item without an icon makes the !!
     * throw.
     */
    private fun loadMenus(context: Context?, menuId: Int): MutableList<InfoListItem> {
      val menu = MenuBuilder(context)
      MenuInflater(context).inflate(menuId, menu)

      val result = mutableListOf<InfoListItem>()
      for (i in 0 until menu.size()) {
        val item = menu.getItem(i)

        // The fuel reimbursement entry is only listed when reimbursement is enabled
        val isReimbursementMenu =
            item.title != null && item.title == context?.getString(R.string.title_fuel_reimbursement)
        if (isReimbursementMenu && !isReimbursement) {
          continue
        }

        result.add(InfoListItem(item.itemId, item.title.toString(), item.icon!!))
      }
      return result
    }
  }

  private var listView: ListView? = null

  @Inject lateinit var vehicleBookingManager: VehicleBookingManager

  private val vehicleBookingViewModel: VehicleBookingViewModel by lazy {
    viewModelFactory.create(VehicleBookingViewModel::class.java)
  }

  private val memberViewModel: MemberViewModel by lazy {
    viewModelFactory.create(MemberViewModel::class.java)
  }

  private val smartCardViewModel: SmartCardViewModel by lazy {
    viewModelFactory.create(SmartCardViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_info, container, false)
  }

  /**
   * Saving the flag lets a recreated fragment restore it instead of reading the arguments again.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    outState.putBoolean(EXTRA_REIMBURSEMENT_KEY, isReimbursement)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // On a fresh start, a missing key falls back to true, and missing arguments leave the shared
    // value as it was. On restore, getBoolean returns false if the key is absent.
    if (savedInstanceState == null) {
      arguments?.let {
        isReimbursement = if (it.containsKey(EXTRA_REIMBURSEMENT_KEY)) {
          it.getBoolean(EXTRA_REIMBURSEMENT_KEY)
        } else {
          true
        }
      }
    } else {
      isReimbursement = savedInstanceState.getBoolean(EXTRA_REIMBURSEMENT_KEY)
    }

    listView = view.findViewById<ListView>(R.id.listview)

    // Error observers are registered before configFragment starts any request, so a failure in any
    // step can pop its message and hide loading.
    errorHandle()

    configFragment()

    val segmentEventHandler: ISegmentHandler = SegmentEventHandler()
    segmentEventHandler.sendScreenEvent(requireContext(), SegmentScreenParam.PARAM_BOOKING_HELP.key)
  }

  private fun configFragment() {
    // With no host activity there is nothing to load into, and loading is never shown.
    if (activity == null) {
      return
    }
    showLoading()
    memberViewModel.getCurrentMember()
    // Each request starts only inside the previous result's observer, so member, smart card and
    // booking are fetched strictly in that order.
    memberViewModel.currentMemberObserver.observeOnce { member ->
                    smartCardViewModel.getSmartCardInfo().observeOnce { response ->
                            vehicleBookingManager.getCurrentBooking(vehicleBookingViewModel)
                            vehicleBookingViewModel.currentVehicleBooking.observeOnce { currentBooking ->
                                            val showReplacementCard = response?.replacementAvailability?.isAvailable ?: false
                                            val fareCardNumber = response?.mySmartCard?.activationCode

                                            // The chained callbacks can arrive after the fragment
                                            // is detached, so rows are built only while it is
                                            // still attached.
                                            if (isAdded && activity != null) {
                                              val items: List<InfoListItem> =
                                                if (showReplacementCard) {
                                                  loadMenus(activity, R.menu.info1)
                                                } else {
                                                  loadMenus(activity, R.menu.info2)
                                                }

                                              listView?.adapter = InfoListAdapter(this.activity, R.layout.item_dummy, items)
                                            }

                                            // The listener captures the member id and booking as
                                            // they are now; later booking changes are not seen
                                            // until this chain runs again.
                                            listView?.onItemClickListener =
                                              OnInfoListItemClickListener(
                                                activity,
                                                this@InfoFragment,
                                                eventPoster,
                                                member.memberId,
                                                currentBooking,
                                              )

                                            hideLoading()
                                          }

                          }
                  }
  }

  /**
   * All three view models report failures the same way. The observers follow the fragment's
   * lifecycle, so they stop when it is destroyed.
   */
  private fun errorHandle() {
    memberViewModel.errorMessage.observe(this) { errorMessage ->
      popMessage(errorMessage.userMessage)

      hideLoading()
    }

    smartCardViewModel.errorMessage.observe(this) {
          errorMessage ->
      popMessage(errorMessage.userMessage)

      hideLoading()
    }

    vehicleBookingViewModel.errorMessage.observe(this) {
          errorMessage ->
      popMessage(errorMessage.userMessage)

      hideLoading()
    }
  }
}
