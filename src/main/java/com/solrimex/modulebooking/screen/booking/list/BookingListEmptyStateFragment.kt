/*
 * Shows the screen for an empty booking list, with a reload button and an action button that
 * appears only when the user holds the car-search permission. Both buttons post an event asking
 * the main activity to replace its content fragment: reload shows the bookings menu again, and the
 * action button shows search. Once the fragment has been paused, every later resume posts the same
 * reload event, so coming back to this screen refreshes the bookings.
 */
package com.solrimex.modulebooking.screen.booking.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.solrimex.layerentity.data.ACL
import com.solrimex.layereventbus.handler.event.activity.main.fragment.content.replace.MainActivityReplaceContentFragmentEvent
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.modulebase.util.animation.PopInAnimationConfigurator
import com.solrimex.modulebooking.BookingBaseFragment
import com.solrimex.modulebooking.R

class BookingListEmptyStateFragment : BookingBaseFragment() {
    /**
     * Created on first access, which happens in config during onViewCreated.
     */
    private val aclViewModel: ACLViewModel by lazy { viewModelFactory.create(ACLViewModel::class.java) }

    private var reloadButton: ImageButton? = null
    // Set once the fragment has been paused, so returning to it reloads the bookings
    private var resumeFromPaused = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_booking_list_empty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadButton = view.findViewById(R.id.btn_reload)
        config()
    }

    override fun onResume() {
        super.onResume()
        // The flag is false on the first resume after creation, so simply showing the screen does
        // not post a reload.
        if (resumeFromPaused) reloadBookings()
    }

    override fun onPause() {
        resumeFromPaused = true
        super.onPause()
    }

    private fun reloadBookings() {
        postEvent(MainActivityReplaceContentFragmentEvent(R.id.menu_bookings))
    }

    private fun config() {
        reloadButton?.setOnClickListener {
            reloadBookings()
        }
        val emptyStateActionButton: View = requireView().findViewById(R.id.btn_empty_state_action)
        // The listener below is attached either way, but a button set to GONE cannot be tapped.
        if (aclViewModel.aclLocalList.contains(ACL.ACL_SEARCH_CARS.value)) {
            emptyStateActionButton.visibility = View.VISIBLE
        } else {
            emptyStateActionButton.visibility = View.GONE
        }
        emptyStateActionButton.setOnClickListener {
            postEvent(MainActivityReplaceContentFragmentEvent(R.id.menu_search))
        }
        PopInAnimationConfigurator.configAnimation(requireContext(), requireView(), ANIMATED_VIEW_IDS)
    }

    companion object {
        private val ANIMATED_VIEW_IDS = intArrayOf(
                R.id.img_right_side
        )

        @JvmStatic
        fun newInstance(): BookingListEmptyStateFragment {
            // The bundle stays empty because this fragment reads no arguments.
            val args = Bundle()
            val fragment = BookingListEmptyStateFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
