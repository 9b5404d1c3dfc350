/*
 * Shows the details of one pod. The activity reads its launch extras, asks PodViewModel for the
 * pod by id, and once the pod arrives fills the info header, toolbar, mode buttons and optional
 * warning panel. Every companion start overload funnels into the eleven-argument one, which packs
 * the extras that onCreate unpacks under the same keys. Two buttons swap the content container
 * between a detail fragment and a vehicle list fragment, and isFromMap picks which one is clicked
 * first. When opened as notification type, the back button and toolbar navigation post a
 * search-screen event.
 */
package com.solrimex.modulesearch.screen.pod.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.VehicleLocation
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layerentity.filter.VehicleTypeFilter
import com.solrimex.layereventbus.handler.event.activity.start.search.StartMainActivityFragmentSearchEvent
import com.solrimex.layereventbus.handler.event.activity.start.search.StartPodDetailActivityEvent
import com.solrimex.layerviewmodel.pod.PodViewModel
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.segment.SegmentAnalyticsKeys
import com.solrimex.modulebase.segment.SegmentAnalyticsParamKeys
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SearchBaseActivity
import com.solrimex.modulesearch.utils.WalkingDistanceCalculator
import com.solrimex.uipodinfoview.PodInfoView
import com.solrimex.uipodwarningview.PodWarningFragment
import com.solrimex.uipodwarningview.VehicleWarningContext
import com.google.android.gms.maps.model.LatLng
import com.segment.analytics.Properties
import java.util.Date

class PodDetailActivity : SearchBaseActivity() {

    companion object {

        /**
         * Sentinel meaning no precomputed distance was passed. getWalkingDistanceString compares
         * against it to fall back to GPS, so a real distance of -1 cannot be expressed.
         */
        private const val DEFAULT_DISTANCE = -1

        /**
         * These keys are written in the full start overload and read back in onCreate, so renaming
         * one side silently drops that value.
         */
        const val EXTRA_POD_ID = "PodId"
        const val EXTRA_DISTANCE = "Distance"
        const val EXTRA_BOOKING_START_TIME = "BookingStartTime"
        const val EXTRA_BOOKING_END_TIME = "BookingEndTime"
        const val EXTRA_VEHICLE_FEATURE_FILTER = "VehicleFeatureFilter"
        const val EXTRA_VEHICLE_TYPE_FILTER = "VehicleTypeFilter"
        const val EXTRA_VEHICLE_LOCATION = "VEHICLE LOCATION"
        const val IS_FROM_MAP = "IS_FROM_MAP"
        const val IS_NOTIFICATION_TYPE_KEY = "notificationType"

        private val DEFAULT_BOOKING_START_TIME = StartPodDetailActivityEvent.DEFAULT_BOOKING_START_TIME

        /**
         * Same as the full overload with isNotificationType forced to false.
         */
        @JvmStatic
        fun start(
            activity: Activity,
            podId: Int?,
            vehicleClickable: Boolean,
            distanceInMetres: Int,
            bookingStartTime: Date?,
            bookingEndTime: Date?,
            vehicleFeatureFilter: VehicleFeatureFilter?,
            vehicleTypeFilter: VehicleTypeFilter?,
            vehicleLocation: VehicleLocation?,
            isFromMap: Boolean
        ) {
            start(activity, podId, vehicleClickable, distanceInMetres, bookingStartTime, bookingEndTime, vehicleFeatureFilter, vehicleTypeFilter, vehicleLocation, isFromMap, false)
        }

        @JvmStatic
        fun start(
            activity: Activity,
            podId: Int?,
            vehicleClickable: Boolean,
            distanceInMetres: Int,
            bookingStartTime: Date?,
            bookingEndTime: Date?,
            vehicleFeatureFilter: VehicleFeatureFilter?,
            vehicleTypeFilter: VehicleTypeFilter?,
            vehicleLocation: VehicleLocation?,
            isFromMap: Boolean,
            isNotificationType: Boolean,
        ) {
            // Null arguments are left out of the bundle rather than stored as null. onCreate then
            // reads them back as null, or, for the pod id, as Pod.NULL.id.
            val intent = Intent(activity, PodDetailActivity::class.java)
            val bundle = Bundle().apply {
                // Uses a literal key instead of a constant; onCreate reads the same literal, so
                // both must change together.
                putBoolean("vehicleClickable", vehicleClickable)
                podId?.let { putInt(EXTRA_POD_ID, it) }
                putInt(EXTRA_DISTANCE, distanceInMetres)
                bookingStartTime?.let { putSerializable(EXTRA_BOOKING_START_TIME, it) }
                bookingEndTime?.let { putSerializable(EXTRA_BOOKING_END_TIME, it) }
                vehicleFeatureFilter?.let { putSerializable(EXTRA_VEHICLE_FEATURE_FILTER, it) }
                vehicleTypeFilter?.let { putSerializable(EXTRA_VEHICLE_TYPE_FILTER, it) }
                vehicleLocation?.let { putParcelable(EXTRA_VEHICLE_LOCATION, it) }
                putBoolean(IS_FROM_MAP, isFromMap)
                putBoolean(IS_NOTIFICATION_TYPE_KEY, isNotificationType)
            }

            intent.putExtras(bundle)
            activity.startActivity(intent)
            // Runs after startActivity so the transition applies to the activity just launched.
            BaseActivity.configEnterAnimation(activity)
        }

        /**
         * Adds no vehicle location and keeps isNotificationType false.
         */
        @JvmStatic
        fun start(
            activity: Activity,
            podId: Int?,
            vehicleClickable: Boolean,
            distanceInMetres: Int,
            bookingStartTime: Date?,
            bookingEndTime: Date?,
            vehicleFeatureFilter: VehicleFeatureFilter?,
            vehicleTypeFilter: VehicleTypeFilter?,
            isFromMap: Boolean
        ) {
            start(activity, podId, vehicleClickable, distanceInMetres, bookingStartTime, bookingEndTime, vehicleFeatureFilter, vehicleTypeFilter, null, isFromMap, false)
        }

        /**
         * Also drops the type filter.
         */
        @JvmStatic
        fun start(
            activity: Activity,
            podId: Int?,
            vehicleClickable: Boolean,
            distanceInMetres: Int,
            bookingStartTime: Date?,
            bookingEndTime: Date?,
            vehicleFeatureFilter: VehicleFeatureFilter?,
            isFromMap: Boolean
        ) {
            start(activity, podId, vehicleClickable, distanceInMetres, bookingStartTime, bookingEndTime, vehicleFeatureFilter, null, null, isFromMap, false)
        }

        /**
         * Neither filter is passed, so the vehicle list fragment receives null for both.
         */
        @JvmStatic
        fun start(
            activity: Activity,
            podId: Int?,
            vehicleClickable: Boolean,
            distanceInMetres: Int,
            bookingStartTime: Date?,
            bookingEndTime: Date?,
            isFromMap: Boolean
        ) {
            start(activity, podId, vehicleClickable, distanceInMetres, bookingStartTime, bookingEndTime, null, null, null, isFromMap, false)
        }

        /**
         * The end time is filled with DEFAULT_BOOKING_START_TIME, the same default used for the
         * start time in the shorter overloads.
         */
        @JvmStatic
        fun start(
            activity: Activity,
            podId: Int?,
            vehicleClickable: Boolean,
            distanceInMetres: Int,
            bookingStartTime: Date?,
            isFromMap: Boolean
        ) {
            start(activity, podId, vehicleClickable, distanceInMetres, bookingStartTime, DEFAULT_BOOKING_START_TIME, null, null, null, isFromMap, false)
        }

        /**
         * Both booking times take the default.
         */
        @JvmStatic
        fun start(
            activity: Activity,
            podId: Int?,
            vehicleClickable: Boolean,
            distanceInMetres: Int,
            isFromMap: Boolean
        ) {
            start(activity, podId, vehicleClickable, distanceInMetres, DEFAULT_BOOKING_START_TIME, DEFAULT_BOOKING_START_TIME, null, null, null, isFromMap, false)
        }

        @JvmStatic
        fun start(
            activity: Activity,
            podId: Int?,
            vehicleClickable: Boolean,
            isFromMap: Boolean
        ) {
            // Also passes DEFAULT_DISTANCE, so the walking distance is computed from the last GPS
            // fix, or left empty if there is none.
            start(activity, podId, vehicleClickable, DEFAULT_DISTANCE, DEFAULT_BOOKING_START_TIME, DEFAULT_BOOKING_START_TIME, null, null, null, isFromMap, false)
        }
    }

    /**
     * Lazy, so the factory from the base class is touched only on first use, which is the
     * updatePod call after super.onCreate.
     */
    private val podViewModel by lazy { viewModelFactory.create(PodViewModel::class.java) }
    private val vehicleViewModel by lazy { viewModelFactory.create(VehicleViewModel::class.java) }

    /**
     * Placeholder until the observer delivers the real pod. The fragment-building click listeners
     * read this field when clicked, not when set.
     */
    private var pod: Pod = Pod.NULL
    private var distanceInMetres = DEFAULT_DISTANCE
    private var vehicleClickable = false
    private var bookingStartTime: Date? = null
    private var bookingEndTime: Date? = null
    private var vehicleFeatureFilter: VehicleFeatureFilter? = null
    private var vehicleTypeFilter: VehicleTypeFilter? = null
    private var vehicleLocation: VehicleLocation? = null
    private var isFromMap: Boolean = false
    private var isNotificationType: Boolean = false

    private var toolbar: Toolbar? = null
    private var progressBar: ProgressBar? = null
    private var detailModeButton: AppCompatButton? = null
    private var vehicleListModeButton: AppCompatButton? = null
    private var podInfoView: PodInfoView? = null
    private var podWarning: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pod_detail)

        toolbar = findViewById(R.id.toolbar)
        progressBar = findViewById(R.id.progress_bar)
        detailModeButton = findViewById(R.id.btn_pd_detail_mode)
        vehicleListModeButton = findViewById(R.id.btn_pd_vehicle_list_mode)
        podInfoView = findViewById(R.id.view_pd_pod_info)
        podWarning = findViewById(R.id.fragment_container_pod_warning)

        // Without extras, updatePod never runs, so the pod is never loaded and config never runs.
        intent.extras?.run {
            vehicleClickable = getBoolean("vehicleClickable", false)
            distanceInMetres = getInt(EXTRA_DISTANCE, DEFAULT_DISTANCE)
            // The safe casts turn a missing key or a value of another type into null instead of
            // throwing.
            bookingStartTime = getSerializable(EXTRA_BOOKING_START_TIME) as? Date
            bookingEndTime = getSerializable(EXTRA_BOOKING_END_TIME) as? Date
            vehicleFeatureFilter = getSerializable(EXTRA_VEHICLE_FEATURE_FILTER) as? VehicleFeatureFilter
            vehicleTypeFilter = getSerializable(EXTRA_VEHICLE_TYPE_FILTER) as? VehicleTypeFilter
            vehicleLocation = getParcelable(EXTRA_VEHICLE_LOCATION)
            isFromMap = getBoolean(IS_FROM_MAP)
            isNotificationType = getBoolean(IS_NOTIFICATION_TYPE_KEY)
            Log.e("Notification type", "isNotificationType:$isNotificationType")
            // A missing id falls back to Pod.NULL.id, which is still sent to the view model.
            updatePod(getInt(EXTRA_POD_ID, Pod.NULL.id))
        }


        // Start never sets this flag, so it only appears when some other launcher sets it on the
        // intent.
        if (intent?.getBooleanExtra("IS_FROM_NOTIFICATION", false) == true) {
            SegmentEventHandler().sendTrackEvent(
                this,
                SegmentAnalyticsKeys.EVENT_PUSH_NOTIFICATION_TAPPED.key,
                Properties().apply {
                    put(SegmentAnalyticsParamKeys.PARAM_ACTION.key, "Pod Detail")
                }
            )
        }

        // Only notification-type launches post the event here; for other launches this listener
        // does nothing.
        toolbar?.setNavigationOnClickListener {
            if (isNotificationType) {
                eventPoster.postEvent(StartMainActivityFragmentSearchEvent(activity))
            }
        }
    }

    fun showProgress(isShow: Boolean) {
        progressBar?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super has already handled the back press before the event or exit animation runs.
        if (isNotificationType) {
            eventPoster.postEvent(StartMainActivityFragmentSearchEvent(activity))
        } else {
            configExitAnimation()
        }
    }

    /**
     * Runs on every non-null pod emission, so the header, listeners and warning fragment are
     * rebuilt each time the pod updates.
     */
    private fun config() {
        podInfoView.configPodInfoView(pod, getWalkingDistanceString())
        configToolbar(toolbar)
        configDetailModeButton()
        configVehicleListModeButton()
        vehicleLocation.loadPodWarning()
    }


    /**
     * An extension on a nullable view so each line can safe-call. If the layout lacks the view,
     * the whole block is skipped.
     */
    private fun PodInfoView?.configPodInfoView(pod: Pod, walkingDistanceString: String?) {
        this?.nameTextView?.text = pod.podName
        this?.addressTextView?.text = pod.address
        this?.walkingDistanceTextView?.text = walkingDistanceString
        this?.showHidePodSurcharge(pod)
        this?.showHideTimeDifference(pod.isTimeZoneDifferent())
    }

    private fun FrameLayout?.show() {
        this?.visibility = View.VISIBLE
    }

    private fun FrameLayout?.hide() {
        this?.visibility = View.GONE
    }

    /**
     * performClick fires the listeners installed by config, so this must run after config. For
     * example, isFromMap = true opens the vehicle list instead of the detail fragment.
     */
    private fun setDefaultMode() {
        if (isFromMap) vehicleListModeButton?.performClick()
        else detailModeButton?.performClick()
    }

    private fun configDetailModeButton() {
        detailModeButton?.setOnClickListener {
            detailModeButton?.isSelected = true
            vehicleListModeButton?.isSelected = false

            // The pod is captured when clicked, so it reflects the latest emission. The vehicle
            // location is passed only when present.
            replaceFragment(
                R.id.fragment_container_pd_content,
                vehicleLocation?.let {
                    PodDetailFragment.newInstance(pod, it)
                } ?: run {
                    PodDetailFragment.newInstance(pod)
                }
            )
            // Unhides the warning container in detail mode. It still shows nothing unless
            // loadPodWarning has placed a fragment in it.
            podWarning.show()
        }
    }

    /**
     * Adds the warning fragment only when a location exists and shouldShowWarning holds. Otherwise
     * the container is left as it is.
     */
    private fun VehicleLocation?.loadPodWarning() {
        this?.let {
            if (it.shouldShowWarning()) {
                replaceFragment(R.id.fragment_container_pod_warning,
                    PodWarningFragment.newInstance(it, VehicleWarningContext.POD_INFO))
            }
        }
    }

    private fun VehicleLocation.shouldShowWarning(): Boolean {
        // A null podInfo or an empty one both give false.
        return podInfo?.isNotEmpty() == true
    }

    private fun configVehicleListModeButton() {
        vehicleListModeButton?.setOnClickListener {
            // The progress bar is turned on before the list fragment is swapped in. showProgress
            // is public, and nothing in this class hides it again.
            showProgress(true)
            detailModeButton?.isSelected = false
            vehicleListModeButton?.isSelected = true
            // The warning panel stays hidden while the vehicle list is shown. Detail mode brings
            // it back.
            podWarning.hide()

            replaceFragment(
                R.id.fragment_container_pd_content,
                PodVehicleListFragment.newInstance(
                    pod,
                    vehicleClickable,
                    this.bookingStartTime,
                    this.bookingEndTime,
                    this.vehicleFeatureFilter,
                    this.vehicleTypeFilter,
                    0
                )
            )
        }
    }

    /**
     * Picks one of three sources. For example, distanceInMetres = 450 is formatted directly. With
     * -1 and no GPS fix, the result is an empty string. With -1 and a fix, the distance is
     * measured from the pod position to that fix.
     */
    private fun getWalkingDistanceString(): String {
        return if (distanceInMetres != DEFAULT_DISTANCE){
            WalkingDistanceCalculator.getWalkingDistanceStringByDistance(distanceInMetres)
        } else if (getGPSServiceManager().getLastLatLng() == null){
            ""
        } else {
            // A missing pod latitude or longitude is replaced by -1.0 before the distance is
            // measured.
            WalkingDistanceCalculator.getWalkingDistanceString(LatLng(pod.lat ?: -1.0, pod.lon ?: -1.0),
                getGPSServiceManager().getLastLatLng())
        }
    }

    private fun updatePod(id: Int) {
        // The observation is bound to this activity's lifecycle. Null emissions are ignored. Each
        // non-null one replaces the pod, reconfigures the screen and clicks the default mode
        // button again, which resets any mode the user picked.
        podViewModel.getPodById(id).observe(this, Observer {
            it?.let { pod ->
                this@PodDetailActivity.pod = pod
                config()
                setDefaultMode()
            }
        })
    }
}
