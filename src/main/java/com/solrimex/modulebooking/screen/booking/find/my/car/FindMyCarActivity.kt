/*
 * Shows where a booked vehicle is: pod details, a map, an optional pod warning and the vehicle's
 * details with a favourite toggle. start passes the booking as a parcelable extra. onCreate reads
 * it and observes the pod by id, and each pod result fills the pod view, puts the map and warning
 * fragments into their containers and then begins observing the vehicle by id. Clicks on the pod
 * or vehicle views post events to open their detail screens.
 */
package com.solrimex.modulebooking.screen.booking.find.my.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layereventbus.handler.event.activity.start.search.StartPodDetailActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.search.StartVehicleDetailActivityEvent
import com.solrimex.layerviewmodel.fav.FavoriteVehicleViewModel
import com.solrimex.layerviewmodel.pod.PodViewModel
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.util.update
import com.solrimex.modulesearch.screen.pod.detail.PodDetailFragment
import com.solrimex.uipodinfoview.PodInfoView
import com.solrimex.uipodwarningview.PodWarningFragment
import com.solrimex.uipodwarningview.VehicleWarningContext
import com.solrimex.uivehicleinfoview.VehicleInfoView
import com.like.LikeButton
import com.like.OnLikeListener

class FindMyCarActivity : BaseActivity() {

    companion object {
        /**
         * Key under which start stores the booking and onCreate reads it back.
         */
        const val EXTRA_VEHICLE_BOOKING_KEY = "EXTRA_VEHICLE_BOOKING_KEY"

        fun start(activity: Activity, booking: VehicleBooking) {
            val intent = Intent(activity, FindMyCarActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_VEHICLE_BOOKING_KEY, booking)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            configEnterAnimation(activity)
        }
    }

    /**
     * Each view model is created on first use from the base activity's factory.
     */
    private val podViewModel: PodViewModel by lazy { getViewModelFactory().create(PodViewModel::class.java) }
    private val vehicleViewModel: VehicleViewModel by lazy { getViewModelFactory().create(VehicleViewModel::class.java) }
    private val favoriteVehicleViewModel: FavoriteVehicleViewModel by lazy { getViewModelFactory().create(FavoriteVehicleViewModel::class.java) }

    private var toolbar: Toolbar? = null
    private var progressBar: ProgressBar? = null
    private var podInfoView: PodInfoView? = null
    private var vehicleInfoView: VehicleInfoView? = null

    /**
     * Stays null when the intent has no booking extra; later code then uses -1 for both ids.
     */
    private var booking: VehicleBooking? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_my_car)


        toolbar = findViewById(R.id.toolbar)
        progressBar = findViewById(R.id.progress_bar)
        podInfoView = findViewById(R.id.view_booking_pod_info)
        vehicleInfoView = findViewById(R.id.view_booking_vehicle_info)

        intent.extras?.let {
            booking = it.getParcelable(EXTRA_VEHICLE_BOOKING_KEY)
        }

        // finish() only asks for the activity to close, so the rest of onCreate still runs; for
        // example, with a null booking the pod is requested with id -1.
        if (booking?.startTime == null || booking?.endTime == null) {
            finish()
        }

        val liveData = podViewModel.getPodById(booking?.podId ?: -1)
        // Each pod emission repeats all the steps below, so a second emission also starts a second
        // vehicle observation; a null pod is replaced by Pod.NULL.
        liveData.observe(this, Observer { pod ->
            config(podInfoView as PodInfoView, pod ?: Pod.NULL)
            loadMapContent(pod ?: Pod.NULL)
            loadPodWarningContent()
            getVehicle(booking?.vehicleId ?: -1)
        })

        config()
    }

    private fun config() {
        configToolbar(toolbar)
    }

    private fun getVehicle(vehicleId: Int) {
        val liveData = vehicleViewModel.getVehicleById(vehicleId)
        liveData.observe(this, Observer {
            config(vehicleInfoView as VehicleInfoView, it ?: Vehicle.NULL)
        })
    }

    private fun config(podInfoView: PodInfoView, pod: Pod) {
        podInfoView.update(pod) {
            // The booking's vehicle location, which may be null, is passed with the pod id to the
            // detail event.
            getActivity().postEvent(StartPodDetailActivityEvent(getActivity() as Activity, pod.id, true, booking?.vehicleLocation,false))
        }
    }

    private fun config(vehicleInfoView: VehicleInfoView, vehicle: Vehicle) {
        // The heart starts in the state isFavorite reports for this vehicle id; liking or unliking
        // stores the change through the event bus passed in.
        vehicleInfoView.update(vehicle,
            favoriteVehicleViewModel.isFavorite(vehicle.id),
            {
                getActivity().postEvent(StartVehicleDetailActivityEvent(getActivity() as Activity, vehicle))
            },
            object : OnLikeListener {
                override fun liked(likeButton: LikeButton) {
                    favoriteVehicleViewModel.change(vehicle, true, getEventBus())
                }
                override fun unLiked(likeButton: LikeButton) {
                    favoriteVehicleViewModel.change(vehicle, false, getEventBus())
                }
            })
    }

    private fun loadMapContent(pod: Pod) {
        val vehicleLocation = booking?.vehicleLocation
        // With a known vehicle location the map fragment gets it too; otherwise it gets only the
        // pod.
        val fragment = if (vehicleLocation != null)
            PodDetailFragment.newInstance(pod, vehicleLocation)
        else
            PodDetailFragment.newInstance(pod)
        replaceFragment(R.id.fragment_container_map_content, fragment)
    }

    private fun loadPodWarningContent() {
        val vehicleLocation = booking?.vehicleLocation
        // Without a vehicle location no warning fragment is added.
        if (vehicleLocation != null) {
            replaceFragment(
                R.id.fragment_container_pod_warning,
                PodWarningFragment.newInstance(vehicleLocation, VehicleWarningContext.FIND_MY_CAR)
            )
        }
    }
}
