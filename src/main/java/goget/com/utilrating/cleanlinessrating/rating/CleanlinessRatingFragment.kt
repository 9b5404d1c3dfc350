/*
 * Shows a three-face cleanliness rating prompt for a booked vehicle, normally inside a dialog.
 * newInstance puts the booking into the arguments, and onViewCreated reads it back to fill the
 * title, widen the dialog window and wire the buttons. Tapping a face stores 1, 2 or 3 in
 * ratingNumber and reveals the next button. Pressing next turns that number into one of two
 * events, and the cross icon posts a close event carrying TAG. Every view access goes through the
 * nullable binding, which exists only between onCreateView and onDestroyView.
 */
package goget.com.utilrating.cleanlinessrating.rating

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.utilrating.R
import com.solrimex.utilrating.databinding.FragmentCleanlinessRatingBinding

import goget.com.utilrating.cleanlinessrating.Extension.addCircleRipple
import goget.com.utilrating.cleanlinessrating.details.events.OnSubmitRatingEventHandler
import goget.com.utilrating.cleanlinessrating.location.events.OnReplaceLocationFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.rating.events.OnCloseDialogEventHandler

class CleanlinessRatingFragment : BaseFragment() {

    private var _binding: FragmentCleanlinessRatingBinding? = null
    /**
     * Nullable getter, so each view access uses null-checked calls and does nothing once
     * onDestroyView has cleared _binding.
     */
    private val binding get() = _binding

    private var currentBooking : VehicleBooking? = null
    /**
     * Stays 0 until a face icon is tapped; the listeners then set it to 1, 2 or 3.
     */
    private var ratingNumber : Int = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCleanlinessRatingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The booking has to be read before the title is set, because setRatingDescription takes
        // it as input.
        currentBooking = getBooking()
        setRatingDescription(currentBooking)
        setFullWidth()
        configButtons()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setFullWidth() {
        // This only has an effect when the fragment is shown as a dialog; without a window nothing
        // changes. The transparent background, inset by 40 px on every side, leaves a margin
        // around the full-width content.
        dialog?.window?.run {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(
                InsetDrawable(
                    ColorDrawable(Color.TRANSPARENT), 40)
            )
        }
    }

    private fun configButtons() {
        binding?.crossIcon?.setOnClickListener {
            closeDialog()
        }
        binding?.ratingFaceLayout?.redIcon?.setOnClickListener {
            ratingNumber = 1
            binding?.btnNext?.visibility =  View.VISIBLE
            setEmojiSelector(1)
        }
        binding?.ratingFaceLayout?.yellowIcon?.setOnClickListener {
            ratingNumber = 2
            binding?.btnNext?.visibility =  View.VISIBLE
            setEmojiSelector(2)
        }
        binding?.ratingFaceLayout?.greenIcon?.setOnClickListener {
            ratingNumber = 3
            binding?.btnNext?.visibility =  View.VISIBLE
            setEmojiSelector(3)
        }
        // Low ratings continue to the location step; the top rating is submitted directly
        binding?.btnNext?.setOnClickListener {
            if (ratingNumber == 1 || ratingNumber == 2) {
                replaceLocationFragment()
            } else {
                submitRating()
            }
        }
    }

    /**
     * Every icon gets addCircleRipple first, and then only the icon that matches selected gets the
     * ic_emoji_selector background: 1 is red, 2 yellow and 3 green. Any other value selects none.
     * For example, tapping yellow calls this with 2.
     */
    private fun setEmojiSelector(selected: Int) {

        binding?.ratingFaceLayout?.redIcon?.addCircleRipple()
        binding?.ratingFaceLayout?.yellowIcon?.addCircleRipple()
        binding?.ratingFaceLayout?.greenIcon?.addCircleRipple()
        val view = when(selected) {
            1 -> binding?.ratingFaceLayout?.redIcon
            2 -> binding?.ratingFaceLayout?.yellowIcon
            3 -> binding?.ratingFaceLayout?.greenIcon
            else -> null
        }
        view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_emoji_selector)
    }

    private fun setRatingDescription(currentBooking: VehicleBooking?) {
        binding?.ratingBodyTitle?.text = getString(R.string.rating_body, currentBooking?.vehicle?.name)
    }


    private fun closeDialog() {
        postEvent(OnCloseDialogEventHandler(TAG))
    }

    private fun replaceLocationFragment() {
        // Passes the chosen 1 or 2 on with the event.
        postEvent(OnReplaceLocationFragmentEventHandler(ratingNumber))
    }

    private fun submitRating(){
        // Used for the top rating, so the event carries no issues, description or images.
        postEvent(
            OnSubmitRatingEventHandler(
                ratingNumber = ratingNumber,
                issues = listOf(),
                description = null,
                images = listOf()
            )
        )
    }

    private fun getBooking(): VehicleBooking {
        // Falls back to VehicleBooking.NULL when the arguments or the parcelable are missing, so
        // the result is never null.
        return arguments?.getParcelable(BOOKING_KEY) ?: VehicleBooking.NULL
    }

    companion object {
        const val TAG = "CleanlinessRatingFragment.class"
        var BOOKING_KEY = "Booking_key"

        @JvmStatic
        fun newInstance(currentBooking: VehicleBooking?) = CleanlinessRatingFragment().apply {
            arguments = Bundle().apply {
               putParcelable(BOOKING_KEY, currentBooking)
            }
        }
    }

}
