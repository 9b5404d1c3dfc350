/*
 * Shows the details of one vehicle passed in through the fragment arguments: a header card, a
 * description and a list of detail rows. onViewCreated finds the views, reads the vehicle, fills
 * the header and description right away, and sends a product-viewed analytics event. The detail
 * list is filled only after the feature view model publishes its feature list. That list becomes
 * four fixed rows plus a yes/no row per feature. The field `vehicle` is shared by every config
 * overload, so it must be set before any of them runs.
 */
package com.solrimex.modulesearch.screen.vehicle.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerentity.data.VehicleFeature
import com.solrimex.layerviewmodel.date.DateSharedPreferenceViewModel
import com.solrimex.layerviewmodel.fav.FavoriteVehicleViewModel
import com.solrimex.layerviewmodel.feature.vehicle.VehicleFeatureViewModel
import com.solrimex.modulebase.segment.SegmentAnalyticsKeys
import com.solrimex.modulebase.segment.SegmentAnalyticsParamKeys
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SearchBaseFragment
import com.solrimex.modulesearch.screen.vehicle.detail.list.VehicleDetailItem
import com.solrimex.modulesearch.screen.vehicle.detail.list.VehicleDetailListAdapter
import com.solrimex.modulesearch.utils.VehicleFeatureIconProvider
import com.solrimex.modulesearch.utils.setHeightBasedOnContent
import com.solrimex.uivehicleinfoview.VehicleInfoView
import com.like.LikeButton
import com.like.OnLikeListener
import com.segment.analytics.Properties
import com.squareup.picasso.Picasso

class VehicleDetailFragment : SearchBaseFragment() {

    companion object {

        private const val INTENT_EXTRA_VEHICLE = "INTENT_EXTRA_VEHICLE"

        /**
         * Stores the vehicle as a Parcelable under INTENT_EXTRA_VEHICLE; onViewCreated reads it
         * back with the same key.
         */
        fun newInstance(vehicle: Vehicle) : VehicleDetailFragment {
            val args = Bundle()
            val fragment = VehicleDetailFragment()
            args.putParcelable(INTENT_EXTRA_VEHICLE, vehicle)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Holds Vehicle.NULL until onViewCreated reads the arguments.
     */
    private var vehicle : Vehicle = Vehicle.NULL
    /**
     * Stays null until the first feature emission; while null, getDetailItems builds only the four
     * fixed rows.
     */
    private var features: List<VehicleFeature>? = null

    private var detailList: ListView? = null
    private var vehicleInfoView: VehicleInfoView? = null
    private var descTextView: TextView? = null

    /**
     * Each view model is created through viewModelFactory on first access and then reused.
     */
    private val vehicleFeatureViewModel: VehicleFeatureViewModel by lazy { viewModelFactory.create(
        VehicleFeatureViewModel::class.java) }

    private val favoriteVehicleViewModel: FavoriteVehicleViewModel by lazy { viewModelFactory.create(
        FavoriteVehicleViewModel::class.java) }

    private val dateSharedPreferenceViewModel: DateSharedPreferenceViewModel by lazy { viewModelFactory.create(
        DateSharedPreferenceViewModel::class.java) }


    // ██████ LifeCycle ██████████████████████████████████████████████████████████████████████████████

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vehicle_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        detailList = view.findViewById(R.id.list_vehicle_detail)
        vehicleInfoView = view.findViewById(R.id.view_vd_vehicle_info)
        descTextView = view.findViewById(R.id.txt_vd_description)


        // A missing argument falls back to Vehicle.NULL rather than failing.
        vehicle = requireArguments().getParcelable(INTENT_EXTRA_VEHICLE) ?: Vehicle.NULL

        // Runs after `vehicle` is assigned, because every config overload reads it.
        config()
        getVehicleFeature()
        handleError()

        SegmentEventHandler().sendTrackEvent(
            requireContext(),
            SegmentAnalyticsKeys.EVENT_PRODUCT_VIEWED.key,
            Properties().apply {
                put(SegmentAnalyticsParamKeys.PARAM_NAME.key,vehicle.name)
                put(SegmentAnalyticsParamKeys.PARAM_VARIANT.key,vehicle.model)
                // The numeric id is sent as a string through the template.
                put(SegmentAnalyticsParamKeys.PARAM_PRODUCT_ID.key,"${vehicle.id}")
            }
        )
    }

    // ██████ PRIVATE FUNCTION ███████████████████████████████████████████████████████████████████████

    private fun handleError() {
        // Every error the feature view model emits is shown through popMessage while the view
        // lifecycle is active.
        vehicleFeatureViewModel.errorMessage.observe(viewLifecycleOwner, Observer { error ->
            popMessage(error.userMessage)
        })
    }

    private fun getVehicleFeature(){
        // The load starts before the observer is attached; LiveData still delivers the latest
        // value once the observer becomes active.
        vehicleFeatureViewModel.getAll()
        vehicleFeatureViewModel.vehicleFeatures.observe(viewLifecycleOwner, Observer {

            // A non-empty result is passed back to updateAllVehicleFeature; an empty one skips
            // that call but is still rendered, giving only the fixed rows.
            if (it.isNotEmpty()) {
                vehicleFeatureViewModel.updateAllVehicleFeature(it)
            }

            // Needed because config(ListView) calls requireContext and resources, which throw once
            // the fragment is detached.
            if (!isAdded) return@Observer

            this.features = it
            config(detailList)

            // Runs after the adapter is replaced, so it acts on the new rows.
            detailList?.setHeightBasedOnContent()
        })
    }

    private fun config() {
        config(vehicleInfoView)
        config(descTextView)
    }

    /**
     * Kotlin picks the overload by argument type; this parameter shadows the field of the same
     * name. A new adapter is built on every emission. Progress is hidden only when the host is a
     * VehicleDetailActivity.
     */
    private fun config(detailList: ListView?) {
        detailList?.adapter = VehicleDetailListAdapter(
            context = requireContext(),
            resource = R.layout.item_dummy,
            objects = getDetailItems(vehicle, features)
        )

        (activity as? VehicleDetailActivity)?.showProgress(false)
    }

    private fun config(descTextView: TextView?) {
        descTextView?.text = vehicle.description
    }

    private fun config(vehicleInfoView: VehicleInfoView?) {
        // The feature view is shown only when the vehicle has one of these feature ids
        val featureIdsAvailable = vehicle.featureIds?.filter {
            it == 3 || it == 2 || it == 9
        }

        // Null featureIds count as zero. Example: featureIds [1, 9] filter to [9], size 1, so the
        // view is shown. setType then receives the full list [1, 9], not the filtered one.
        when (featureIdsAvailable?.size ?: 0) {
            0 -> { vehicleInfoView?.featureView?.visibility = View.GONE }
            else -> {
                vehicleInfoView?.featureView?.visibility = View.VISIBLE

                vehicleInfoView?.bookingTypeIcon
                    ?.setType("${vehicle.bookingType}", vehicle.featureIds ?: listOf())
            }
        }

        vehicleInfoView?.nameTextView?.text = vehicle.name
        vehicleInfoView?.setHourRate(vehicle.type?.hourRate)
        vehicleInfoView?.setDayRate(vehicle.type?.dayRate)
        vehicleInfoView?.capabilityTextView?.text = vehicle.capacity
        vehicleInfoView?.plateNumberTextView?.text = vehicle.numberPlate
        vehicleInfoView?.setShowPodSpecials(false)

        // The initial like state comes from the view model. Toggling passes the vehicle and
        // eventBus with true for liked and false for unliked.
        vehicleInfoView?.likeButton?.isLiked = favoriteVehicleViewModel.isFavorite(vehicle.id)
        vehicleInfoView?.likeButton?.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                favoriteVehicleViewModel.change(vehicle, true, eventBus)
            }

            override fun unLiked(likeButton: LikeButton) {
                favoriteVehicleViewModel.change(vehicle, false, eventBus)
            }
        })

        // A null or empty image string skips the Picasso load and leaves the image view as it is.
        if (!vehicle.image.isNullOrEmpty()) {
            Picasso.get().load(vehicle.image).into(vehicleInfoView?.imageViewVehicle)
        }
    }

    /**
     * Rows appear in this order: booking type, vehicle type, capacity, fuel type, then the feature
     * rows. A missing value shows as an empty string.
     */
    private fun getDetailItems(vehicle: Vehicle, features: List<VehicleFeature>?): List<VehicleDetailItem> {

        return ArrayList<VehicleDetailItem>().apply {

            this.add(VehicleDetailItem(
                iconResId = R.drawable.ic_vehicle_booking_type,
                feature = resources.getString(R.string.title_vehicle_detail_booking_type),
                value = vehicle.bookingTypeObject?.shortName ?: ""
            ))

            this.add(VehicleDetailItem(
                iconResId = R.drawable.ic_vehicle_type,
                feature = resources.getString(R.string.title_vehicle_detail_vehicle_type),
                value = vehicle.type?.name ?: ""
            ))

            this.add(
                VehicleDetailItem(
                    iconResId = R.drawable.ic_capacity,
                    feature = resources.getString(R.string.title_vehicle_detail_capacity),
                    value = vehicle.capacity ?: ""
                )
            )

            this.add(VehicleDetailItem(
                iconResId = R.drawable.ic_fuel,
                feature = resources.getString(R.string.title_vehicle_detail_fuel_type),
                value = vehicle.fuelType ?: ""
            ))

            this.addAll(getVehicleFeatureItems(vehicle, features))
        }
    }

    private fun getVehicleFeatureItems(vehicle: Vehicle, features: List<VehicleFeature>?) : List<VehicleDetailItem> {

        return ArrayList<VehicleDetailItem>().apply {

            val featureIconProvider = VehicleFeatureIconProvider()

            // Each feature gets a row whether or not the vehicle has it. Example: featureIds [2]
            // with features 2 and 5 gives "yes" then "no". Null featureIds make contains return
            // null, which falls to the else branch, so every row shows "no".
            features?.forEach { feature ->
                this.add(
                    VehicleDetailItem(
                        iconResId =  featureIconProvider.getIconById(feature.id),
                        feature = feature.name ?: "",
                        value = resources.getString(
                            when (vehicle.featureIds?.contains(feature.id)) {
                                true -> R.string.yes
                                else -> R.string.no
                            }
                        )
                    )
                )
            }
        }
    }

}
