/*
 * Shows an interior diagram of a vehicle on which the user taps areas to mark them dirty, then
 * posts an event carrying the chosen location keys. The vehicle id is read from the arguments in
 * onCreate. Once the view model's observable emits, that id decides whether the van or the car
 * layout and image appear. Each tap toggles the tapped view's activated state, adds or removes its
 * tag in dirtyLocationValues, rebuilds the chip list and shows Next only while some area is
 * activated. Back, close and Next post events instead of navigating, and every view access goes
 * through the nullable binding.
 */
package goget.com.utilrating.cleanlinessrating.interior

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.helper.view.changeBackground
import com.solrimex.utilrating.R
import com.solrimex.utilrating.databinding.FragmentInteriorBinding
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import goget.com.utilrating.cleanlinessrating.Extension
import goget.com.utilrating.cleanlinessrating.details.events.OnReplaceDetailFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.interior.model.SelectedModel
import goget.com.utilrating.cleanlinessrating.location.events.OnReplaceLocationFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.rating.events.OnCloseDialogEventHandler
import java.util.ArrayList

/**
 * A simple [DialogFragment] subclass.
 */
class CleanlinessInteriorFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks that arrive later, such
     * as an image load or an observer, find null and change nothing.
     */
    private var binding: FragmentInteriorBinding? = null
    /**
     * Tag strings of the activated areas in tap order; a tap on an active area removes its tag
     * instead of adding it again.
     */
    private val dirtyLocationValues = mutableListOf<String>()
    /**
     * Stays -1 when the fragment has no arguments bundle.
     */
    private var vehicleId = -1

    /**
     * Created on first use, which happens in onViewCreated through configBackgroundImage.
     */
    private val vehicleViewModel: VehicleViewModel by lazy {
        viewModelFactory.create(VehicleViewModel::class.java)
    }

    companion object {
        private const val VEHICLE_ID_KEY = "VEHICLE_ID_KEY"
        const val TAG = "CleanlinessInteriorFragment.class"
        const val VAN_TAG = "the Van"

        @JvmStatic
        fun newInstance(vehicleId: Int) = CleanlinessInteriorFragment().apply {
            arguments = Bundle().apply {
                putInt(VEHICLE_ID_KEY, vehicleId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 if the bundle exists but lacks the key.
            vehicleId = it.getInt(VEHICLE_ID_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInteriorBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFullScreen()
        configBackgroundImage()
        // Listeners are attached to the areas of both layouts, whichever one ends up visible.
        configArea()
        configButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setFullScreen() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // InsetDrawable with 40 insets every side by 40 pixels, leaving a transparent margin
            // around the content.
            setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 40))
        }
    }

    private fun configBackgroundImage() {
        // Tied to the view lifecycle and run on every emission, so a changed vehicle name switches
        // the layout again.
        vehicleViewModel.getVehicleById(vehicleId).observe(viewLifecycleOwner) {
            // Case-insensitive: a name such as "Blue THE VAN" picks the van; a null vehicle or
            // name falls to the car branch.
            val isVordragTheVan = it?.name?.contains(VAN_TAG, true) == true
            if (isVordragTheVan) {
                loadImage(R.drawable.van_cleanliness_interior)
                binding?.vanLayout?.root?.visibility = View.VISIBLE
                binding?.carLayout?.root?.visibility = View.GONE
            } else {
                loadImage(R.drawable.car_cleanliness_interior)
                binding?.carLayout?.root?.visibility = View.VISIBLE
                binding?.vanLayout?.root?.visibility = View.GONE
            }
        }
    }

    private fun configArea() {
        // Indices follow getAreaArray order; each listener captures its own view.
        getAreaArray().forEachIndexed { index, view ->
            view?.setOnClickListener {
                configAreaBackground(view, index)
            }
        }
    }

    private fun configButton() {
        // Back Button
        binding?.backIcon?.setOnClickListener {
            postEvent(OnReplaceLocationFragmentEventHandler(0))
        }
        // Cross Button
        binding?.crossIcon?.setOnClickListener {
            postEvent(OnCloseDialogEventHandler(TAG))
        }
        // Next Button
        binding?.nextButton?.setOnClickListener {
            // With no context the list is empty; null keys returned by the mapping are dropped.
            val dirtyLocationKeys = context?.let { context ->
                with(Extension) { context.getDirtyLocationKeys(dirtyLocationValues) }.filterNotNull()
            } ?: emptyList()
            postEvent(OnReplaceDetailFragmentEventHandler(dirtyLocationKeys))
        }
    }

    private fun configAreaBackground(view: TextView?, index: Int) {
        view?.apply {
            // The activated flag alone decides add or remove. For example, the first tap on a
            // windscreen activates it and appends its tag, and a second tap clears it and removes
            // the tag.
            if (!isActivated) {
                isActivated = true
                changeBackground(this, R.drawable.area_selected)
                dirtyLocationValues.add(tag.toString())
            } else {
                isActivated = false
                changeBackground(this, R.drawable.area_unselected)
                dirtyLocationValues.remove(tag.toString())
            }
            // Rebuilt after every toggle so the chips match dirtyLocationValues.
            setSelectedTag()
        }
        // Derived from the views' activated flags, not from the tag list.
        if (isNextButtonShouldBeVisible()) {
            binding?.nextButton?.visibility = View.VISIBLE
        } else {
            binding?.nextButton?.visibility = View.GONE
        }
    }

    private fun setSelectedTag() {
        // One SelectedModel per stored tag, in tap order.
        val list = mutableListOf<SelectedModel>()
        dirtyLocationValues.forEach {
            list.add(SelectedModel(it))
        }
        setSelectedTagAdapter(list as ArrayList<SelectedModel>)
    }

    private fun setSelectedTagAdapter(list: ArrayList<SelectedModel>) {
        // A new layout manager and adapter are created on every toggle; the previous adapter is
        // replaced, not updated.
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        binding?.rvSelectedCarArea?.layoutManager = layoutManager
        binding?.rvSelectedCarArea?.adapter = SelectedAreaAdapter(list)
        // Scrolls to the chip of the most recently added tag, which is last in the list.
        binding?.rvSelectedCarArea?.scrollToPosition(list.size - 1)
    }

    /**
     * Checks all thirteen areas, including those in the hidden layout.
     */
    private fun isNextButtonShouldBeVisible() = getAreaArray().any { it?.isActivated == true }

    private fun loadImage(drawableId: Int) {
        // Loads asynchronously; the interior layout is made visible only in onSuccess, and a
        // failed load leaves it as the layout defines.
        Picasso.get().load(drawableId)
            .into(binding?.interiorImage, object : Callback {
                override fun onSuccess() {
                    binding?.interiorLayout?.visibility = View.VISIBLE
                }

                override fun onError(e: Exception?) {}
            })
    }

    /**
     * Fixed order: indices 0–6 are the car areas and 7–12 the van areas.
     */
    private fun getAreaArray(): Array<TextView?> {
        return arrayOf(
            binding?.carLayout?.carFrontWindscreen,
            binding?.carLayout?.carPassengerSideFront,
            binding?.carLayout?.carCenterConsole,
            binding?.carLayout?.carDriverSideFront,
            binding?.carLayout?.carPassengerSideRear,
            binding?.carLayout?.carDriverSideRear,
            binding?.carLayout?.carRearWindscreenBoot,
            binding?.vanLayout?.vanFrontWindscreen,
            binding?.vanLayout?.vanPassengerSideFront,
            binding?.vanLayout?.vanCenterConsole,
            binding?.vanLayout?.vanDriverSideFront,
            binding?.vanLayout?.vanCargoArea,
            binding?.vanLayout?.vanRearWindscreenBoot
        )
    }
}
