/*
 * Shows the member's push notifications in a list and lets them switch their preferred
 * notification channel between push and SMS. The notification list is observed from
 * PushNotificationViewModel for the life of the view, and each emission either rebuilds the list
 * adapter or shows the empty hint. Tapping an item looks up the linked vehicle booking, checks the
 * locally stored ACL list, opens the booking details and marks the item read. The switch is set
 * from the current member in onStart without saving, while user taps change the shared member
 * field and save it through MemberViewModel, and enabling push may open the system notification
 * settings.
 */
package com.solrimex.pushnotification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.PushNotification
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.pushnotification.PushNotificationViewModel
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulebooking.screen.booking.detail.BookingDetailActivity
import com.solrimex.pushnotification.databinding.FragmentNotificationListBinding

/**
 * Implements NotificationAdapter.Callback so every adapter built in showPushNotification reports
 * taps to onItemClicked.
 */
class NotificationListFragment : BaseFragment(), NotificationAdapter.Callback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding is null outside the view's
     * lifetime and every use goes through safe calls.
     */
    private var _binding: FragmentNotificationListBinding? = null
    /**
     * The view models are created from viewModelFactory on first use.
     */
    private val pushNotificationViewModel: PushNotificationViewModel by lazy {
        viewModelFactory.create(PushNotificationViewModel::class.java)
    }
    private val binding get() = _binding
    private val vehicleBookingViewModel: VehicleBookingViewModel by lazy {
        viewModelFactory.create(VehicleBookingViewModel::class.java)
    }
    /**
     * Starts as Member.ANONYMOUS until getCurrentMember replaces it; setToggleState changes this
     * same instance before saving it.
     */
    private var member: Member? = Member.ANONYMOUS
    private val memberViewModel: MemberViewModel by lazy {
        viewModelFactory.create(MemberViewModel::class.java)
    }
    val aclViewModel: ACLViewModel by lazy {
        viewModelFactory.create(ACLViewModel::class.java)
    }

    companion object {
        /**
         * Attaches an empty argument bundle.
         */
        fun newInstance() = NotificationListFragment().apply {
            arguments = Bundle()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotificationListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // showPushNotification always ends by hiding the loading indicator that is shown here.
        pushNotificationViewModel.getAllPushNotificationList().observe(viewLifecycleOwner, {
            showLoading()
            showPushNotification(it)
        })
        // The click listener runs after the switch has toggled, so isChecked already holds the new
        // state: unchecked means the user turned push off, which shows PushDisableDialog and saves
        // the SMS channel.
        binding?.swEnablePush?.setOnClickListener {
            if (binding?.swEnablePush?.isChecked == false) {
                PushDisableDialog().show(requireActivity().supportFragmentManager, "cancel reason dialog")
                setToggleState(isEnablePush = false, isSave = true)
            } else
                setToggleState(isEnablePush = true, isSave = true)
        }
        SegmentEventHandler().sendScreenEvent(requireContext(), SegmentScreenParam.PARAM_NOTIFICATIONS.key)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onItemClicked(pushNotification: PushNotification) {
        if (!pushNotification.bookingId.isNullOrBlank()) {
            vehicleBookingViewModel.getById(pushNotification.bookingId?.toInt() ?: -1).observe(viewLifecycleOwner) { response ->
                if (response.vehicleBookings != null && response.vehicleBookings!!.isNotEmpty()) {
                    // Even when the booking exists, ACL_VIEW_BOOKINGS must be in the locally
                    // stored ACL list; otherwise a no-access message is shown and the detail
                    // screen stays closed.
                    if (!aclViewModel.getACLLocalList().contains(ACL.ACL_VIEW_BOOKINGS.value)) {
                        popMessage(getString(R.string.lbl_booking_dont_have_access))
                        return@observe
                    }
                    // Only the first booking of the response is passed, together with the
                    // notification's dataLink.
                    BookingDetailActivity.start(activity as Activity, response.vehicleBookings?.get(0), pushNotification.dataLink)
                } else popMessage(getString(R.string.no_detail))
            }
        } else {
            popMessage(getString(R.string.no_detail))
        }
        // The item is marked read as soon as the lookup is requested, whether or not a booking is
        // found; only an explicit false counts as unread, so a null isRead is left alone.
        if (pushNotification.isRead == false) {
            pushNotification.isRead = true
            pushNotificationViewModel.updatePushNotification(pushNotification)
        }
    }

    private fun saveMember(updatedMember: Member) {
        memberViewModel.updateCurrentMember(updatedMember)
    }

    override fun onStart() {
        super.onStart()
        getCurrentMember()
    }

    /**
     * Takes one emission of currentMemberObserver through observeOnce and sets the switch with
     * isSave false, so nothing is written back; a channel other than SMS or PUSH_NOTIFICATION, or
     * null, leaves the switch as it is.
     */
    private fun getCurrentMember() {
        memberViewModel.getCurrentMember()
        memberViewModel.currentMemberObserver.observeOnce {
            member = it
            when (member?.preferredNotificationChannel) {
                "SMS" -> setToggleState(isEnablePush = false, isSave = false)
                "PUSH_NOTIFICATION" -> setToggleState(isEnablePush = true, isSave = false)
            }
        }
    }

    private fun setToggleState(isEnablePush: Boolean, isSave: Boolean) {
        // Returns early when the fragment is detached, because requireActivity would throw, or
        // when its activity is finishing.
        if (activity == null || requireActivity().isFinishing) return
        if (isEnablePush) {
            // With a null member, enabling changes neither the switch nor the member, but a saved
            // enable still reaches launchNotificationSetting.
            if (member != null) {
                binding?.swEnablePush?.isChecked = true
                // The two channels are kept exclusive: enabling push clears smsConfirm, and the
                // disable branch sets it.
                member?.smsConfirm = false
                member?.preferredNotificationChannel = "PUSH_NOTIFICATION"
                if (isSave) {
                    saveMember(member ?: Member.ANONYMOUS)
                }
            }
            // Called only for saved enables, so loading a member whose channel is push does not
            // open system settings when notifications are off at the OS level.
            if (isSave) launchNotificationSetting()
        } else if (!isEnablePush && member != null) {
            binding?.swEnablePush?.isChecked = false
            member?.smsConfirm = true
            member?.preferredNotificationChannel = "SMS"
            if (isSave) {
                saveMember(member ?: Member.ANONYMOUS)
            }
        }
    }

    private fun launchNotificationSetting() {
        // Settings are opened only when notifications are turned off for the app at the OS level;
        // otherwise nothing happens.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // both the older and the newer extras are set so either settings screen finds the app
            intent.putExtra("app_package", activity?.packageName)
            intent.putExtra("app_uid", activity?.applicationInfo?.uid)
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity?.packageName)
            activity?.startActivity(intent)
        }
    }

    private fun showPushNotification(pushNotificationList: List<PushNotification>?) {
        if (pushNotificationList != null && pushNotificationList.isNotEmpty()) {
            binding?.notificationHint?.visibility = View.GONE
            (binding?.recyclerView?.adapter)?.let {
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.recyclerView?.adapter = NotificationAdapter(pushNotificationList, this)
            } ?: run {
                binding?.recyclerView?.let { recyclerView ->
                    recyclerView.visibility = View.VISIBLE
                    recyclerView.layoutManager = LinearLayoutManager(activity)
                    val adapter = NotificationAdapter(pushNotificationList, this)
                    // Reads the orientation from the LinearLayoutManager assigned just above,
                    // which is vertical by default, so the divider matches the list direction.
                    val orientation =
                        (binding?.recyclerView?.layoutManager as LinearLayoutManager).orientation
                    recyclerView.addItemDecoration(
                        DividerItemDecoration(
                            recyclerView.context,
                            orientation
                        )
                    )
                    recyclerView.adapter = adapter
                }
            }
        } else {
            // A null or empty list hides the RecyclerView and shows notificationHint instead.
            binding?.recyclerView?.visibility = View.GONE
            binding?.notificationHint?.visibility = View.VISIBLE

        }
        hideLoading()
    }

}
