package com.solrimex.modulesearch.screen.vehicle.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerviewmodel.pod.PodViewModel
import com.solrimex.layerviewmodel.type.booking.BookingTypeViewModel
import com.solrimex.layerviewmodel.type.vehicle.VehicleTypeViewModel
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SinglePodActivity
import kotlinx.coroutines.launch

/**
 * [VehicleDetailActivity] is an extension of [SinglePodActivity] where this Activity is responsible
 * to display the information about a specific [Vehicle]. The id of the [Vehicle]
 * is passed to this [VehicleDetailActivity] as an extra within the Intent
 *
 * @property vehicleViewModel [VehicleViewModel]
 * To load the [Vehicle] by its id
 *
 * @property podViewModel [PodViewModel]
 * To load the [Pod] of the [Vehicle]
 * @property vehicleTypeViewModel [VehicleTypeViewModel]
 * To load the type of the [Vehicle]
 * @property bookingTypeViewModel [BookingTypeViewModel]
 * To load the booking type of the [Vehicle]
 *
 */
class VehicleDetailActivity : SinglePodActivity() {

    /**
     * Created on first access, so no view model is built until onCreate or configVehicle uses it.
     */
    private val vehicleViewModel: VehicleViewModel by lazy { viewModelFactory.create(VehicleViewModel::class.java) }

    private val podViewModel: PodViewModel by lazy { viewModelFactory.create(PodViewModel::class.java) }

    private val vehicleTypeViewModel: VehicleTypeViewModel by lazy {
        viewModelFactory.create(
            VehicleTypeViewModel::class.java
        )
    }

    private val bookingTypeViewModel: BookingTypeViewModel by lazy {
        viewModelFactory.create(
            BookingTypeViewModel::class.java
        )
    }

    companion object {

        /**
         * Identifier key for a boolean value which indicates the visual state of
         * the action button, if it's visible or invisible
         */
        private const val SHOW_ACTION_BUTTON_KEY = "showActionButton"

        /**
         * Identifier key for the Int [Vehicle] id
         */
        private const val EXTRA_VEHICLE_ID_KEY = "EXTRA_VEHICLE_ID_KEY"

        /**
         * To start this [VehicleDetailActivity], build an Intent
         * carrying the extras and start it
         *
         * Also, don't forget to declare this Activity in the manifest.xml
         * as new Activity
         *
         * Config also the enter animation when starting this Activity
         * over Activity A
         *
         * @param activity [Activity]
         * @param vehicle [Vehicle]
         * @param showActionButton [Boolean]
         *
         */
        @JvmStatic
        fun start(activity: Activity, vehicle: Vehicle, showActionButton: Boolean) {
            // Only the id is passed, not the Vehicle itself, so the detail screen reloads it by
            // id.
            val intent = Intent(activity, VehicleDetailActivity::class.java).apply {
                putExtra(SHOW_ACTION_BUTTON_KEY, showActionButton)
                putExtra(EXTRA_VEHICLE_ID_KEY, vehicle.id)
            }

            // The enter animation is configured after startActivity so it applies to this
            // transition.
            with(activity) {
                startActivity(intent)
                BaseActivity.configEnterAnimation(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /*
         * Retrieve & Receive the bundle intent which has been passed here
         */
        val showActionButton = intent.getBooleanExtra(SHOW_ACTION_BUTTON_KEY, false)
        // When the extra is absent, the id falls back to Vehicle.NULL.id, so the lookup still runs
        // with that id rather than failing here.
        val vehicleId = intent.getIntExtra(EXTRA_VEHICLE_ID_KEY, Vehicle.NULL.id)

        /*
         * Set the UI Visibility state of the components
         */
        showProgress(true)
        if (showActionButton) show(actionButton) else hide(actionButton)

        // The observer can fire more than once; each non-null emission launches configVehicle
        // again and replaces the fragment. Null emissions are ignored, leaving the progress
        // indicator shown.
        vehicleViewModel.getVehicleById(vehicleId).observe(
            this@VehicleDetailActivity,
            { vehicle ->
                if (vehicle != null) configVehicle(vehicle)
            }
        )
    }

    /**
     * Function to handle the [Vehicle] objects which includes [Pod], [VehicleType] and
     * [BookingType] objects within it
     *
     * @param vehicle [Vehicle] the object loaded by its id
     *
     */
    private fun configVehicle(vehicle: Vehicle) {
        lifecycleScope.launch {
            whenStarted {
                // Runs only while the Activity is at least STARTED; if it stops, the work suspends
                // until it starts again. A null podId leaves pod null and skips the pod lookup.
                vehicle.pod = vehicle.podId?.let {
                    val response = podViewModel.podById(it)
                    // The lookup can return no response or an empty list; either leaves pod null,
                    // so no pod info is configured below.
                    response?.pods?.firstOrNull()
                }

                vehicle.pod?.let { config(podInfoView, it) }

                // A null bookingType leaves bookingTypeObject null instead of keeping an earlier
                // value.
                vehicle.bookingTypeObject = vehicle.bookingType?.let { bookingTypeViewModel.bookingTypeById(it) }

                // The type is resolved before the fragment is built so the fragment receives the
                // fully populated vehicle.
                vehicle.type = vehicle.typeId?.let { vehicleTypeViewModel.vehicleTypeById(it) }

                /*
                 * Replace the current Fragment inside this containing Activity
                 */
                replaceFragment(
                    R.id.fragment_container_sp_inner_content,
                    VehicleDetailFragment.newInstance(vehicle)
                )
            }
        }
    }

    override fun onBackPressed() {
        // The exit animation is configured after the default back handling has finished the
        // Activity.
        super.onBackPressed()
        configExitAnimation()
    }
}
