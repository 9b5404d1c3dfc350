/*
 * Shows a warning banner about a vehicle's location. The fragment receives a VehicleLocation and a
 * VehicleWarningContext through its arguments bundle, or restores them from saved state after
 * recreation, and then configures the PodWarningView in its layout. The context chooses which text
 * of the location becomes the description, and the address placeholder in that text is replaced by
 * an HTML anchor. The location's classification code chooses the background, the text colour and
 * the icon. Views are reached only through a nullable binding that exists between onCreateView and
 * onDestroyView.
 */
package com.solrimex.uipodwarningview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solrimex.layerentity.data.VehicleLocation
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.uipodwarningview.databinding.FragmentPodWarningBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PodWarningFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone.
     */
    private var _binding: FragmentPodWarningBinding? = null
    private val binding: FragmentPodWarningBinding? get() = _binding

    /**
     * Read only by setTapListener, which configure calls from onViewCreated. A listener assigned
     * after that point is not attached until the view is created again.
     */
    var listener: View.OnClickListener? = null
    private var vehicleLocation: VehicleLocation? = null
    private var warningContext: VehicleWarningContext? = null

    /**
     * The same keys are used for the arguments bundle and for the saved instance state, so either
     * source can be read back with them.
     */
    companion object {
        @JvmStatic
        val VEHICLE_LOCATION_KEY = "VEHICLE LOCATION"
        @JvmStatic
        val VEHICLE_WARNING_CONTEXT_KEY = "VEHICLE WARNING CONTEXT"
        @JvmStatic
        private val LINK_TEMPLATE = "https://www.google.com/maps/search/?api=1&query=%s,%s"
        @JvmStatic
        private val ADDRESS = "[ADDRESS]"
        @JvmStatic
        private val ADDRESS_COMPONENT_0 = "<a href=\""
        @JvmStatic
        private val ADDRESS_COMPONENT_1 = "\">"
        @JvmStatic
        private val ADDRESS_COMPONENT_2 = "</a>"

        /**
         * The location is stored as a Parcelable and the context as a Serializable, which matches
         * the getters used to read them back in onViewCreated.
         */
        fun newInstance(vehicleLocation: VehicleLocation, warningContext: VehicleWarningContext) = PodWarningFragment().also {
            val args = Bundle()
            args.putParcelable(VEHICLE_LOCATION_KEY, vehicleLocation)
            args.putSerializable(VEHICLE_WARNING_CONTEXT_KEY, warningContext)
            it.arguments = args
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentPodWarningBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state takes priority over the arguments because onSaveInstanceState writes the
        // same keys. On first creation the values placed by newInstance are used.
        if (savedInstanceState != null) {
            vehicleLocation = savedInstanceState.getParcelable(VEHICLE_LOCATION_KEY)
            warningContext = savedInstanceState.getSerializable(VEHICLE_WARNING_CONTEXT_KEY) as VehicleWarningContext?
        } else {
            vehicleLocation = arguments?.get(VEHICLE_LOCATION_KEY) as VehicleLocation
            warningContext = arguments?.get(VEHICLE_WARNING_CONTEXT_KEY) as VehicleWarningContext
        }
        configure()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Sets the description first and then styles the view by classification. A null
     * classification, or a code that matches none of the five cases, leaves the colours and icon
     * as the view had them. OK and INFO look the same. FAILURE and NO_INFO share the unknown
     * colours and differ only in their icon.
     */
    private fun configure() {
        binding?.podWarningView?.setDescription(transformedDescription())
        vehicleLocation?.classification?.let {
            when (it.toInt()) {
                VehicleClassification.LOCATION_OK.value -> {
                    binding?.podWarningView?.setBackColor(ContextCompat.getColor(requireContext(), R.color.pod_warn_bg_normal))
                    binding?.podWarningView?.setDescriptionTextColor(ContextCompat.getColor(requireContext(), R.color.pod_warn_desc_normal))
                    binding?.podWarningView?.setIconVisible(false)
                }
                VehicleClassification.LOCATION_FAILURE.value -> {
                    binding?.podWarningView?.setBackColor(ContextCompat.getColor(requireContext(), R.color.pod_warn_bg_unknown))
                    binding?.podWarningView?.setDescriptionTextColor(ContextCompat.getColor(requireContext(), R.color.pod_warn_desc_unknown))
                    binding?.podWarningView?.setIconVisible(true)
                    binding?.podWarningView?.setIconDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_alert))
                }
                VehicleClassification.LOCATION_INFO.value -> {
                    binding?.podWarningView?.setBackColor(ContextCompat.getColor(requireContext(), R.color.pod_warn_bg_normal))
                    binding?.podWarningView?.setDescriptionTextColor(ContextCompat.getColor(requireContext(), R.color.pod_warn_desc_normal))
                    binding?.podWarningView?.setIconVisible(false)
                }
                VehicleClassification.LOCATION_WARN.value -> {
                    binding?.podWarningView?.setBackColor(ContextCompat.getColor(requireContext(), R.color.pod_warn_bg_warning))
                    binding?.podWarningView?.setDescriptionTextColor(ContextCompat.getColor(requireContext(), R.color.pod_warn_desc_warning))
                    binding?.podWarningView?.setIconVisible(false)
                }
                VehicleClassification.LOCATION_NO_INFO.value -> {
                    binding?.podWarningView?.setBackColor(ContextCompat.getColor(requireContext(), R.color.pod_warn_bg_unknown))
                    binding?.podWarningView?.setDescriptionTextColor(ContextCompat.getColor(requireContext(), R.color.pod_warn_desc_unknown))
                    binding?.podWarningView?.setIconVisible(true)
                    binding?.podWarningView?.setIconDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_question))
                }
            }
        }
        setTapListener()
    }

    /**
     * Only non-null values are written. After a restore, a missing key reads back as null, and
     * getDescription then yields an empty string.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (vehicleLocation != null)
            outState.putParcelable(VEHICLE_LOCATION_KEY, vehicleLocation)
        if (warningContext != null)
            outState.putSerializable(VEHICLE_WARNING_CONTEXT_KEY, warningContext)
        super.onSaveInstanceState(outState)
    }

    // Replaces the address placeholder in the description with a link to the vehicle's location.
    private fun transformedDescription(): String {
        val lat = vehicleLocation?.lat
        val lon = vehicleLocation?.lon
        var mapLink: String? = null
        // Coordinates take priority over addressLink. With lat 51.50740 and lon -0.12780, the
        // query becomes "51.5074" and "-0.1278". If either coordinate is null, addressLink is used
        // instead, and the href is empty if addressLink is null too.
        if (lat != null && lon != null) {
            mapLink = String.format(
                LINK_TEMPLATE,
                lat.format(4),
                lon.format(4)
            )
        }
        val addressLink = ADDRESS_COMPONENT_0 +
                (if (mapLink != null) mapLink else vehicleLocation?.addressLink ?: "") +
                ADDRESS_COMPONENT_1 +
                (vehicleLocation?.addressText ?: "") +
                ADDRESS_COMPONENT_2
        // Every occurrence of the placeholder is replaced. Text without the placeholder is
        // returned unchanged, and a null description gives an empty string.
        return getDescription()?.replace(ADDRESS, addressLink) ?: ""
    }

    /**
     * FIND_MY_CAR reuses the podInfo text, the same as POD_INFO. Because this when is used as an
     * expression, any new VehicleWarningContext constant needs a branch here.
     */
    private fun getDescription() = when (warningContext) {
        null -> ""
        VehicleWarningContext.CURRENT_BOOKING -> vehicleLocation?.currentBooking
        VehicleWarningContext.BOOKING_DETAILS -> vehicleLocation?.bookingDetails
        VehicleWarningContext.POD_INFO -> vehicleLocation?.podInfo
        VehicleWarningContext.CONFIRM_BOOKING -> vehicleLocation?.bookingConfirm
        VehicleWarningContext.FIND_MY_CAR -> vehicleLocation?.podInfo
    }

    /**
     * Both calls are made only when a listener exists. Without a listener, the view gets neither
     * the click listener nor the find-my-car flag.
     */
    private fun setTapListener() {
        if (listener != null) {
            (binding?.podWarningView as PodWarningView).apply {
                setOnClickListener(listener)
                setShouldLaunchFindMyCarOnTap(true)
            }
        }
    }

    /**
     * Rounds to at most fracDigits decimals and drops trailing zeros, e.g. 12.3456789 with 4 gives
     * "12.3457" and 5.0 gives "5". The output uses a dot decimal mark and no grouping separators,
     * whatever the device locale.
     */
    fun Double.format(fracDigits: Int): String {
        // The "0" pattern always keeps at least one integer digit, so 0.5 formats as "0.5" and not
        // ".5".
        val formatter = DecimalFormat("0", DecimalFormatSymbols(Locale.US))
        formatter.maximumFractionDigits = fracDigits
        return formatter.format(this)
    }
}
