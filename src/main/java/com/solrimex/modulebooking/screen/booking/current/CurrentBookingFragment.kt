/*
 * Shows an active vehicle booking and drives the cleanliness-rating flow as a chain of dialog
 * fragments. onViewCreated copies the booking and a show-cleanliness flag from the arguments,
 * wires click listeners that post navigation events, and fetches any existing rating. onResume
 * builds an OnTimTickCallBackImpl that refreshes the countdown, end-trip and floating-bay views on
 * every tick and again once the member loads. The rating dialogs report back through event-bus
 * events, handled only between onStart and onStop. Each handler dismisses dialogs by tag, shows
 * the next one and stores its answers in fields until submitRating sends them all in one request.
 */
package com.solrimex.modulebooking.screen.booking.current

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solrimex.layerentity.data.ACL.ACL_MANAGE_BOOKINGS
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.PodType
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layernetwork.cleanliness.CleanlinessCommentListResponse
import com.solrimex.layernetwork.cleanliness.CleanlinessCommentResponse
import com.solrimex.layernetwork.cleanliness.CleanlinessRatingRequestBody
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.cleanliness.CleanlinessViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.pod.PodViewModel
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartBookingDetailActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.find.my.car.StartFindMyCarActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.startModifyBookingEvent.StartExtendBookingActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.info.StartHaveAnIssueActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.info.StartReportDamageActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.pod.PodAnotherCarActivityEvent
import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity
import com.solrimex.modulebooking.BookingBaseFragment
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.FragmentCurrentBookingBinding
import com.solrimex.modulebooking.screen.pod.occupied.FinishBookingConfirmationDialog
import com.solrimex.utildatetime.Duration
import goget.com.utilrating.cleanlinessrating.Extension.showAlertDialog1
import goget.com.utilrating.cleanlinessrating.Extension.showAlertDialog2
import goget.com.utilrating.cleanlinessrating.Extension.showAlreadyRated
import goget.com.utilrating.cleanlinessrating.details.CleanlinessDetailFragment
import goget.com.utilrating.cleanlinessrating.details.events.IOnReplaceDetailFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.details.events.IOnSubmitRatingEventHandler
import goget.com.utilrating.cleanlinessrating.details.events.OnReplaceDetailFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.details.events.OnSubmitRatingEventHandler
import goget.com.utilrating.cleanlinessrating.interior.CleanlinessInteriorFragment
import goget.com.utilrating.cleanlinessrating.interior.events.IOnReplaceInteriorFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.interior.events.OnReplaceInteriorFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.location.CleanlinessLocationFragment
import goget.com.utilrating.cleanlinessrating.location.events.IOnReplaceLocationFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.location.events.OnReplaceLocationFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.rating.CleanlinessRatingFragment
import goget.com.utilrating.cleanlinessrating.rating.events.IOnCloseDialogEventHandler
import goget.com.utilrating.cleanlinessrating.rating.events.IOnReplaceRatingFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.rating.events.OnCloseDialogEventHandler
import goget.com.utilrating.cleanlinessrating.rating.events.OnReplaceRatingFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.util.AlreadyRatedListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fields below are shared state between the event handlers: each dialog step writes its
 * answers here and submitRating reads them all, so the order in which the events arrive decides
 * what gets sent.
 */
class CurrentBookingFragment : BookingBaseFragment(),
        IOnCloseDialogEventHandler,
        IOnReplaceLocationFragmentEventHandler, IOnReplaceInteriorFragmentEventHandler,
        IOnReplaceDetailFragmentEventHandler, IOnSubmitRatingEventHandler, IOnReplaceRatingFragmentEventHandler {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every view access goes through safe calls,
     * so network callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentCurrentBookingBinding? = null
    /**
     * Assigned from the arguments in onViewCreated, which runs before onStart and onResume, so
     * those methods read the parsed booking. It holds VehicleBooking.NULL when no booking was
     * passed.
     */
    private var currentBooking: VehicleBooking? = null
    /**
     * Rebuilt on each onResume because it captures views and the ACL result at that moment.
     */
    private var callBack: OnTimTickCallBackImpl? = null
    /**
     * Written by the location event when positive, or by the submit event only while still null,
     * so the first value stored wins.
     */
    private var ratingNumber: Int? = null
    private var issues: List<String> = emptyList()
    private var description: String? = null
    private var images: List<String> = emptyList()
    private var vehicleId: Int? = null
    private var bookingId: Int? = null
    private var isLocationOutsideActivated: Boolean? = false
    /**
     * Replaced by the detail event. It stays mutable because submitRating may insert the outside
     * key at index 0.
     */
    private var dirtyLocations: MutableList<String>? = mutableListOf()
    /**
     * When true, getCarCleanliness opens the rating dialog by itself if the booking is not yet
     * rated.
     */
    private var shouldShowCleanliness: Boolean? = false

    /**
     * Each view model is created by the base class's viewModelFactory on first access, not when
     * the fragment is built.
     */
    private val cleanlinessViewModel by lazy { viewModelFactory.create(CleanlinessViewModel::class.java) }
    val podViewModel: PodViewModel by lazy { viewModelFactory.create(PodViewModel::class.java) }
    private val memberViewModel by lazy { viewModelFactory.create(MemberViewModel::class.java) }
    private val aclViewModel by lazy { viewModelFactory.create(ACLViewModel::class.java) }

    companion object {
        /**
         * Argument keys that are read back by the booking and showCleanliness getters further
         * down.
         */
        var BOOKING_KEY = "Booking_key"
        var CLEANLINESS_KEY = "Cleanliness_key"
        fun newInstance(currentBooking: VehicleBooking?, shouldShowCleanliness: Boolean): CurrentBookingFragment {
            val currentBookingFragment = CurrentBookingFragment()
            val bundle = Bundle()
            bundle.putParcelable(BOOKING_KEY, currentBooking)
            bundle.putBoolean(CLEANLINESS_KEY, shouldShowCleanliness)
            currentBookingFragment.arguments = bundle
            return currentBookingFragment
        }
        /**
         * OnTimTickCallBackImpl shows the end-trip button once durationInMinute from now to the
         * booking end is 60 or less.
         */
        const val END_BUTTON_VISIBILITY = 60 // minute
        /**
         * At 30 minutes or less before the end, the floating-bay view switches to its bordered
         * background.
         */
        const val POD_OCCUPIED_VISIBILITY = 30 // minute
        /**
         * Matched against member.abTests. Without a match, the end-trip button or floating-bay
         * view stays hidden.
         */
        const val END_TRIP_AB_TEST = "end_trip_button_survey"
        const val FLOATING_AB_TEST = "floating_bay_report"
    }

    /**
     * Passed to the already-rated dialogs by getCommentList. It posts the extra comment against
     * the given rating id and shows the thank-you message on the first response.
     */
    private val alreadyRatedListener = object : AlreadyRatedListener {
        override fun onAlreadyRatedListener(comment: String, ratingId: String) {
            cleanlinessViewModel.postComment(
                    ratingId,
                    comment
            ).observeOnce { response: CleanlinessCommentResponse ->
                popMessage(getString(R.string.thanks_additional_feedback))
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCurrentBookingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        eventBus?.register(this)
        binding?.txtCbFuelPin?.text = currentBooking?.fuelPin
    }

    override fun onStop() {
        // Unregisters before super.onStop so that no event is delivered to a stopping fragment.
        eventBus?.unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The booking getter reads the arguments again on each access, so the copy is made once
        // here.
        currentBooking = booking
        shouldShowCleanliness = showCleanliness
        // errorHandle runs before config so the cleanliness error observer is already attached
        // when config starts the getRating request.
        errorHandle()
        config()
    }

    override fun onResume() {
        super.onResume()
        // The end-trip and extend buttons belong to the host activity, so this cast throws if the
        // fragment sits in any activity other than CurrentBookingActivity. The ACL check is done
        // once per resume and fixed inside the callback.
        callBack = OnTimTickCallBackImpl(
            currentBooking,
            binding?.titleCbTimeRemain,
            binding?.bodyCbTimeRemain,
            binding?.viewCbAnotherCardMyPod,
            (requireActivity() as CurrentBookingActivity).btnEndTrip,
            (requireActivity() as CurrentBookingActivity).btnExtend,
            aclViewModel.aclLocalList.contains(ACL_MANAGE_BOOKINGS.value)
        )
        registerTimeTickReceiver(callBack!!)
        // Calling onTimeTick directly fills the countdown at once instead of waiting for the first
        // system tick.
        callBack!!.onTimeTick(requireContext())
        memberViewModel.getCurrentMember()
        // Both the floating-bay and end-trip checks depend on member.abTests, which is null until
        // setMember runs, so they are repeated here once the member arrives.
        memberViewModel.currentMemberObserver.observe(viewLifecycleOwner, {
            callBack?.setMember(it)
            callBack?.checkFloatingBay(requireContext())
            callBack?.checkEndTrip(requireContext(), currentBooking)
        })
    }

    override fun onPause() {
        // Pairs with the registration in onResume, so ticks only update the views while the
        // fragment is resumed.
        unregisterTimeTickReceiver()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnCloseDialogEventHandler) {
        dismissFragmentDialog(event.tag)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnReplaceRatingFragmentEventHandler) {
        // Going back from the location step closes that dialog and opens the star-rating dialog
        // again.
        dismissFragmentDialog("CleanlinessLocationFragment.class")
        replaceRatingFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnReplaceLocationFragmentEventHandler) {
        // A positive rating is stored; a zero or null rating counts as going back and closes the
        // location and interior dialogs. Example: ratingNumber 4 is stored and the location dialog
        // opens; 0 closes both dialogs, then the location dialog opens again.
        if ((event.ratingNumber ?: 0) > 0) {
            ratingNumber = event.ratingNumber
        } else {
            dismissFragmentDialog("CleanlinessLocationFragment.class")
            dismissFragmentDialog("CleanlinessInteriorFragment.class")
        }
        replaceLocationFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnReplaceInteriorFragmentEventHandler) {
        // All three follow-up dialogs are closed first so only one is shown. isFrom equal to
        // "DETAIL" leads back to the location step; any other value leads to the interior step.
        dismissFragmentDialog("CleanlinessDetailFragment.class")
        dismissFragmentDialog("CleanlinessLocationFragment.class")
        dismissFragmentDialog("CleanlinessInteriorFragment.class")
        isLocationOutsideActivated = event.isLocationOutsideActivated
        if (event.isFrom == "DETAIL") {
            replaceLocationFragment()
        } else {
            replaceInteriorFragment()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnReplaceDetailFragmentEventHandler) {
        // Copied into a new mutable list so submitRating can insert into it. A null key list
        // leaves dirtyLocations null.
        dirtyLocations = event.dirtyLocationKeys?.toMutableList()
        replaceDetailFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: OnSubmitRatingEventHandler) {
        // Keeps a rating stored by the location step; the submit event's rating is used only if
        // none was stored.
        if (ratingNumber == null && event.ratingNumber != null) {
            ratingNumber = event.ratingNumber
        }
        issues = event.issues ?: emptyList()
        description = event.description
        images = event.images
        // Vehicle and booking ids are read from the booking at submit time. bookingId stays null
        // until then, so the booking-detail listener falls back to -1 before any submit.
        vehicleId = currentBooking?.vehicleId
        bookingId = currentBooking?.id
        submitRating()
    }

    private fun replaceRatingFragment() {
        // The string tags act as dialog keys: dismissFragmentDialog finds dialogs by the same
        // exact strings, so a tag changed here must be changed at every dismiss call.
        replaceFragmentDialog(
                "CleanlinessRatingFragment.class",
                CleanlinessRatingFragment.newInstance(currentBooking)
        )
    }

    private fun replaceLocationFragment() {
        dismissFragmentDialog("CleanlinessRatingFragment.class")
        replaceFragmentDialog(
                "CleanlinessLocationFragment.class",
                CleanlinessLocationFragment.newInstance()
        )
    }

    private fun replaceInteriorFragment() {
        dismissFragmentDialog("CleanlinessLocationFragment.class")
        replaceFragmentDialog(
                "CleanlinessInteriorFragment.class",
                CleanlinessInteriorFragment.newInstance(currentBooking?.vehicleId ?: -1)
        )
    }

    private fun replaceDetailFragment() {
        dismissFragmentDialog("CleanlinessLocationFragment.class")
        dismissFragmentDialog("CleanlinessInteriorFragment.class")
        replaceFragmentDialog(
                "CleanlinessDetailFragment.class",
                CleanlinessDetailFragment.newInstance(dirtyLocations?.isNotEmpty() == true)
        )
    }

    private fun submitRating() {
        // The last two dialogs are closed and the progress bar is shown before the request starts.
        dismissFragmentDialog("CleanlinessRatingFragment.class")
        dismissFragmentDialog("CleanlinessDetailFragment.class")
        binding?.progressBar?.visibility = View.VISIBLE
        // The outside location is put first in the dirty location list
        if (isLocationOutsideActivated == true || dirtyLocations?.isEmpty() == true) {
            // Example: outside activated with ["seats"] gives [outside_key string, "seats"]; an
            // empty list becomes [outside_key string]. A null list adds nothing and null is sent.
            dirtyLocations?.add(0, getString(R.string.outside_key))
        }
        // The request body's constructor arguments are positional and follow the field order
        // shown.
        cleanlinessViewModel.submitRating(
                CleanlinessRatingRequestBody(
                ratingNumber, dirtyLocations, issues, description, bookingId, vehicleId
        )).apply {
            // With images, the progress bar is hidden by the upload callback; without them, it is
            // hidden right away and the latest comment is shown in the after-submit dialog.
            observeOnce { response ->
                if (images.isNotEmpty()) {
                    // An empty string is sent as the rating id when the response carries no
                    // rating.
                    cleanlinessViewModel.uploadImages(
                            requireActivity().applicationContext,
                            response.cleanlinessRating?.id ?: "",
                            images.toMutableList<String?>()
                    ).apply {
                        observeOnce { imageResp ->
                            imageResp.images?.run {
                                // The bar is hidden and the dialog shown only when the upload
                                // returns a non-empty image list.
                                if (this.isNotEmpty()) {
                                    binding?.progressBar?.visibility =
                                            View.GONE
                                    // The upload finishes later, so isAdded makes sure the
                                    // fragment is still attached before a dialog is built from it.
                                    if (isAdded) {
                                        this@CurrentBookingFragment.showAlertDialog2(booking).show()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    binding?.progressBar?.visibility = View.GONE
                    getCommentList(response.cleanlinessRating?.id ?: "", true)
                }
                // Visibility of the report-cleanliness view is checked again after every submit
                // response.
                checkCleanlinessVisibility()
            }
        }
    }

    private fun config() {
        // The damage-report and have-an-issue entries need ACL_MANAGE_BOOKINGS in the local ACL
        // list; otherwise they are removed from the layout.
        binding?.viewBdReportADamage?.visibility = if (aclViewModel.aclLocalList.contains(ACL_MANAGE_BOOKINGS.value)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.viewCbHaveAnIssue?.visibility = if (aclViewModel.aclLocalList.contains(ACL_MANAGE_BOOKINGS.value)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.viewCbBookingDetail?.setOnClickListener { eventPoster.postEvent(
                StartBookingDetailActivityEvent(
                        activity as Activity,
                        currentBooking,
                        null,
                        bookingId ?: -1
                )
        ) }
        binding?.viewCbHaveAnIssue?.setOnClickListener {
            val now = Date()
            // The end time is parsed as date-time with a numeric zone offset; parse throws on text
            // in another form. With no end time, endDate is built after now, so the flag passed
            // (booking already ended) is false.
            val end = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            val endDate: Date = currentBooking?.endTime?.let { end.parse(it) } ?: Date()
            eventPoster.postEvent(StartHaveAnIssueActivityEvent(activity as Activity, now.time > endDate.time))
            // The current activity is closed once the issue screen's event is posted.
            activity?.finish()
        }
        binding?.viewBdReportADamage?.setOnClickListener {
            // Falls back to VehicleBooking.NULL and to an empty root URL when the application has
            // no common data.
            eventPoster.postEvent(
                    StartReportDamageActivityEvent(
                            requireActivity(),
                            currentBooking ?: VehicleBooking.NULL,
                            application?.getCommonData()?.rootURL ?: ""
                    )
            )
        }
        binding?.viewCbFuelReimbursement?.setOnClickListener {
            // Opens a fixed help article in the web view, titled by the fuel-reimbursement string.
            WebViewOauth2Activity.startActivity(
                    activity as Activity, this,
                    "https://help.carshare.example/en/articles/6787300-i-ve-paid-for-fuel-during-a-booking",
                    false,
                    getString(R.string.menu_fuel_reimbursement_info)
            )
        }
        binding?.viewCbAnotherCardMyPod?.setOnClickListener {
            getParkingInstruction()
        }

        // Tapping the time-remaining view opens the extend-booking screen for this booking.
        binding?.viewCbTimeRemain?.setOnClickListener {
            eventPoster.postEvent(
                    StartExtendBookingActivityEvent(
                            activity as Activity,
                            currentBooking
                    )
            )
        }

        // Find-my-car needs both valid vehicle coordinates on the booking and ACL_MANAGE_BOOKINGS;
        // failing either, it stays hidden.
        if (currentBooking?.hasPC2ValidVehicleLocationCoordinates() == true) {
            binding?.viewCbFindMyCar?.visibility =
                if (aclViewModel.aclLocalList.contains(ACL_MANAGE_BOOKINGS.value)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding?.viewCbFindMyCar?.setOnClickListener {
                eventPoster.postEvent(
                        StartFindMyCarActivityEvent(
                                requireActivity(),
                                currentBooking ?: VehicleBooking.NULL
                        )
                )
            }
        } else {
            binding?.viewCbFindMyCar?.visibility = View.GONE
        }
        // Runs last so the listeners above are wired before the rating response can open a dialog.
        getCarCleanliness()
    }

    private fun getParkingInstruction() {
        // Loading shows until either the instruction response or an error arrives; both paths call
        // hideLoading.
        showLoading()
        // 0 stands in for a missing vehicle or booking id in the request.
        val vehicleId = currentBooking?.vehicleId ?: 0
        val bookingId = currentBooking?.id ?: 0
        podViewModel.getParkingInstruction(vehicleId, bookingId).observeOnce { response ->
            hideLoading()
            // Only an explicit reportFound of false opens the finish-booking confirmation. true,
            // null or a null response posts the another-car event with that response.
            if (response?.reportFound == false) {
                FinishBookingConfirmationDialog(currentBooking, response)
                    .show(
                        requireActivity().supportFragmentManager,
                        "Finish Booking confirm dialog"
                    )
            } else {
                eventPoster.postEvent(
                    PodAnotherCarActivityEvent(
                        requireActivity(),
                        currentBooking,
                        response
                    )
                )
            }
        }
        // The observer from an earlier tap is removed before a new one is added, so one error
        // shows once.
        podViewModel.errorMessage.removeObservers(this)
        podViewModel.errorMessage.observe(this, { error: ErrorMessage ->
            var errorMessage = error.userMessage
            // Message fallback: userMessage, then message, then developerMessage, else an empty
            // string. Example: empty userMessage, null message and developerMessage "timeout"
            // shows "timeout".
            if (error.userMessage.isEmpty()) {
                errorMessage =
                    if (!error.message.isNullOrEmpty()) error.message ?: "" else error.developerMessage ?: ""
            }
            popMessage(errorMessage)
            hideLoading()
        })
    }

    /**
     * Each access unparcels the booking from the arguments; missing arguments give
     * VehicleBooking.NULL.
     */
    private val booking: VehicleBooking
        get() = arguments?.getParcelable(BOOKING_KEY) ?: VehicleBooking.NULL

    /**
     * Defaults to false when the arguments or the key are missing.
     */
    private val showCleanliness: Boolean
        get() = arguments?.getBoolean(CLEANLINESS_KEY, false) ?: false

    private fun checkCleanlinessVisibility() {
        val calendar: Calendar = Calendar.getInstance()
        val end = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        val endDate: Date = currentBooking?.endTime?.let {
            end.parse(it)
        } ?: Date()
        calendar.time = endDate
        // Cleanliness can be reported until 24 hours after the booking ends
        calendar.add(Calendar.HOUR_OF_DAY, 24)
        // Example: a booking ending at 10:00 keeps the view visible until 10:00 the next day, if
        // ACL_MANAGE_BOOKINGS is held. With no end time, the base is now, so the view shows
        // whenever the ACL is held.
        if (calendar.timeInMillis >= Calendar.getInstance().timeInMillis && aclViewModel.aclLocalList.contains(ACL_MANAGE_BOOKINGS.value)) {
            binding?.viewBdReportCleanliness?.visibility = View.VISIBLE
        } else {
            binding?.viewBdReportCleanliness?.visibility = View.GONE
        }
    }

    private fun getCarCleanliness() {
        // A null booking id becomes the text "null" through Kotlin's nullable toString.
        cleanlinessViewModel.getRating(currentBooking?.id.toString()).observeOnce { response ->
            val rating = response.cleanlinessRatings?.getOrNull(0)?.rating
            // Opens the flow by itself only when the flag was set; otherwise the user has to tap.
            if (shouldShowCleanliness == true) {
                if (rating == null || rating == -1) {
                    replaceRatingFragment()
                } else {
                    response.cleanlinessRatings?.let { getCommentList(it[0].id ?: "", false)
                    }
                }
            }
            checkCleanlinessVisibility()
            // A tap uses the rating from this response: an unrated booking opens the rating
            // dialog, and a rated one shows its latest comment.
            binding?.viewBdReportCleanliness?.setOnClickListener {
                if (rating == null || rating == -1) {
                    replaceRatingFragment()
                } else {
                    response.cleanlinessRatings?.let { getCommentList(it[0].id ?: "", false)
                    }
                }
            }
        }
    }

    /**
     * Fetches the rating's comments and shows the newest by createdAt, or an empty message when
     * there are none. isSubmit chooses the after-submit dialog over the already-rated one.
     */
    private fun getCommentList(ratingId: String, isSubmit: Boolean) {
        cleanlinessViewModel.getComment(
                ratingId,
                ""
        ).observeOnce { response: CleanlinessCommentListResponse ->
            val commentList = response.commentList
            var message = ""
            if (commentList.isNotEmpty()) {
                message = commentList.sortedByDescending { it.createdAt }[0].comment ?: ""
            }
            if (isSubmit) {
                showAlertDialog1(
                    alreadyRatedListener, ratingId, message
                ).show()
            } else {
                // showAlreadyRated can return null, in which case nothing is shown.
                showAlreadyRated(
                    alreadyRatedListener, ratingId, message
                )?.show()
            }
        }
    }

    /**
     * Holds the booking and the views it updates, and has no reference to the fragment. Because
     * the views are captured at creation, the fragment builds a new instance on each resume.
     */
    class OnTimTickCallBackImpl(
        private val currentBooking: VehicleBooking?,
        private val timeRemainTitleTextView: TextView?,
        private val timeRemainBodyTextView: TextView?,
        private val anotherCarMyPodView: View?,
        private val endTripButton: Button?,
        private val extendButton: Button?,
        private val isVisibleManageBooking: Boolean
    ) : BookingBaseFragment.OnTimTickCallBack {
        /**
         * Null until setMember runs, and while null both A/B-test checks fail, keeping the
         * end-trip button and floating-bay view hidden.
         */
        private var member: Member? = null
        override fun onTimeTick(context: Context) {
            var startTime: Date
            var endTime: Date
            // Ticks do nothing for the NULL booking or when either time is missing.
            if (currentBooking != VehicleBooking.NULL && currentBooking?.startTime != null && currentBooking?.endTime != null) {
                startTime = currentBooking?.startTime?.let {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(it)
                } ?: Date()
                endTime = currentBooking?.endTime?.let {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(it)
                } ?: Date()
                val duration = Duration(startTime, endTime)
                val currentTime = Date()
                // Example: start 10:00, end 12:00. At 09:30 the header reads time-until-booking
                // with 30 minutes; at 11:15 it reads time-remaining with 45 minutes, formatted by
                // durationInHMString.
                if (currentTime.before(duration.start)) {
                    timeRemainTitleTextView?.setText(R.string.text_time_until_booking_header)
                    timeRemainBodyTextView?.setText(
                            Duration(
                                    currentTime,
                                    duration.start
                            ).durationInHMString
                    )
                } else {
                    timeRemainTitleTextView?.setText(R.string.text_time_remaining_header)
                    timeRemainBodyTextView?.setText(
                            Duration(
                                    currentTime, duration.end
                            ).durationInHMString
                    )
                }
                // Both checks run on every tick because they depend on the remaining time.
                checkFloatingBay(context)
                checkEndTrip(context, currentBooking)
            }
        }

        fun checkEndTrip(context: Context, currentBooking: VehicleBooking?) {
            if (currentBooking == null) return
            // Recomputed from the booking passed in, which the fragment gives from its own field.
            endTripButton?.visibility = if (isEndTripEnable(currentBooking)) View.VISIBLE else View.GONE
            // Orange styling is applied only while the end-trip and extend buttons are both
            // visible.
            if (endTripButton?.visibility == View.VISIBLE && extendButton?.visibility == View.VISIBLE) {
                endTripButton?.setTextColor(ContextCompat.getColor(context, R.color.GGOrange))
                endTripButton?.setBackground(
                        ContextCompat.getDrawable(
                                context,
                                R.drawable.orange_rounder_rect
                        )
                )
            }
        }

        private fun isEndTripEnable(currentBooking: VehicleBooking): Boolean {
            // Three conditions must all hold: the member has the end-trip test, the booking is not
            // finished, and the end is at most END_BUTTON_VISIBILITY minutes away. Example: 45
            // minutes left with the test gives true; 90 minutes gives false.
            return member?.abTests?.contains(END_TRIP_AB_TEST) == true && currentBooking.bookingFinishedAt == null && Duration(
                    Date(),
                    currentBooking.endTime?.let {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(it)
                    } ?: Date()
            ).durationInMinute <= END_BUTTON_VISIBILITY
        }

        fun checkFloatingBay(context: Context) {
            // Visibility and background are decided apart: the background follows the remaining
            // time even while the view is hidden.
            anotherCarMyPodView?.visibility = if (isFloatingBayEnable()) View.VISIBLE else View.GONE
            // Example: 20 minutes to the end gives the bordered drawable; 90 minutes gives the
            // plain bg_light colour. With no end time, now is used and the bordered drawable
            // applies.
            if (Duration(
                    Date(),
                    currentBooking?.endTime?.let {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(it)
                    } ?: Date()
            ).durationInMinute <= POD_OCCUPIED_VISIBILITY) anotherCarMyPodView?.setBackground(
                    ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_oborder_gbg_1dp
                    )
            ) else anotherCarMyPodView?.setBackgroundColor(
                    ContextCompat.getColor(
                            context,
                            R.color.bg_light
                    )
            )
        }

        fun setMember(member: Member?) {
            this.member = member
        }

        /**
         * Needs the manage-bookings ACL, a pod type of one of the three floating kinds, and the
         * floating A/B test on the member, checked in that order.
         */
        private fun isFloatingBayEnable(): Boolean {
            if (!isVisibleManageBooking) return false
            if (currentBooking?.podType != PodType.TYPE_FLOATING_ON_STREET.value
                    && currentBooking?.podType != PodType.TYPE_FLOATING_COUNCIL_PERMIT.value
                    && currentBooking?.podType != PodType.TYPE_FLOATING_UNRESTRICTED.value
            ) return false
            return member?.abTests?.contains(FLOATING_AB_TEST) == true
        }
    }

    private fun errorHandle() {
        // Tied to the view lifecycle. Any cleanliness error shows its user message and hides the
        // progress bar that submitRating showed.
        cleanlinessViewModel.errorMessage.observe(viewLifecycleOwner, { error: ErrorMessage ->
            popMessage(error.userMessage)
            binding?.progressBar?.visibility = View.GONE
        })
    }

}
