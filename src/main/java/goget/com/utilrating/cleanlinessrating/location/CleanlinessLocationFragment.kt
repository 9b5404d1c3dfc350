/*
 * Shows an inside/outside location choice in a full-width window and turns the choice into
 * navigation events. Each toggle flips its own activated state, restyles itself through
 * configToggleBackground, and then rechecks whether the next button should be visible. On next, an
 * active inside toggle posts an interior-replace event that carries the outside flag. Otherwise an
 * empty detail-replace event is posted. The back and close icons post their own events. The
 * binding exists only between onCreateView and onDestroyView, so every access uses safe calls.
 */
package goget.com.utilrating.cleanlinessrating.location

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.helper.view.changeBackground
import com.solrimex.utilrating.R
import com.solrimex.utilrating.databinding.FragmentLocationBinding
import goget.com.utilrating.cleanlinessrating.details.events.OnReplaceDetailFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.interior.events.OnReplaceInteriorFragmentEventHandler
import goget.com.utilrating.cleanlinessrating.rating.events.OnCloseDialogEventHandler
import goget.com.utilrating.cleanlinessrating.rating.events.OnReplaceRatingFragmentEventHandler

class CleanlinessLocationFragment : BaseFragment() {

    companion object {

        const val TAG = "CleanlinessLocationFragment.class"

        @JvmStatic
        fun newInstance() = CleanlinessLocationFragment()
    }

    /**
     * Nulled in onDestroyView so the fragment keeps no reference to views after they are torn
     * down.
     */
    private var _binding: FragmentLocationBinding? = null
    private val binding get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentLocationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFullWidth()
        configButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setFullWidth() {
        // Only adjusted when a window is present: full width, wrapped height, and a transparent
        // background inset by 40 px that leaves a margin around the content.
        val window = dialog?.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 40))
        }
    }

    /**
     * with(binding) makes this nullable, so each access needs this?.; the later blocks reach the
     * same object through binding?.
     */
    private fun configButtons() = with(binding) {
        this?.backIcon?.setOnClickListener { postEvent(OnReplaceRatingFragmentEventHandler()) }
        this?.crossIcon?.setOnClickListener { postEvent(OnCloseDialogEventHandler(TAG)) }
        this?.locationInside?.let {

            it.setOnClickListener {
                // Each click flips the state and then restyles. For example, an inactive button
                // becomes activated and gets the selected drawable and GGBlue text.
                if (it.isActivated) {
                    it.isActivated = false
                    configToggleBackground(binding?.locationInside, R.drawable.button_location_unselected, R.color.GGGreyMidDark)
                } else {
                    it.isActivated = true
                    configToggleBackground(binding?.locationInside, R.drawable.button_location_selected, R.color.GGBlue)
                }
                /** - Next Button Visibility */
                configNextButtonVisibility()
            }
        }
        binding?.locationOutside?.let {
            it.setOnClickListener {
                if (it.isActivated) {
                    it.isActivated = false
                    configToggleBackground(binding?.locationOutside, R.drawable.button_location_unselected, R.color.GGGreyMidDark)
                } else {
                    it.isActivated = true
                    configToggleBackground(binding?.locationOutside, R.drawable.button_location_selected, R.color.GGBlue)
                }
                /** - Next Button Visibility */
                configNextButtonVisibility()
            }
        }
        binding?.nextButton?.setOnClickListener { onNextButtonClicked() }
    }

    private fun configToggleBackground(view: Button?,
                                       backgroundView: Int, @ColorRes backgroundColor: Int) {

        view?.apply {
            // Reads the state already flipped by the click listener, so this must run after
            // isActivated changes. Activated shows the check icon on the left with a
            // button_padding gap; deactivated clears the icon and sets the gap to 0.
            val paddingLeft = if (isActivated) {
                setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_selected_button), null, null, null)
                resources.getDimension(R.dimen.button_padding).toInt()
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                0
            }
            compoundDrawablePadding = paddingLeft
            changeBackground(this, backgroundView)
            setTextColor(ContextCompat.getColor(context, backgroundColor))
        }
    }

    private fun onNextButtonClicked() {
        // With inside and outside both active, the interior event gets isLocationOutsideActivated
        // = true. With only outside active, the detail event is posted with an empty list.
        if (binding?.locationInside?.isActivated == true) {
            postEvent(OnReplaceInteriorFragmentEventHandler(binding?.locationOutside?.isActivated, OnReplaceInteriorFragmentEventHandler.FROM_LOCATION))
        } else {
            postEvent(OnReplaceDetailFragmentEventHandler(emptyList()))
        }
    }

    private fun configNextButtonVisibility() {
        // Either active toggle shows next; GONE also removes the button from the layout space.
        if (binding?.locationInside?.isActivated == true || binding?.locationOutside?.isActivated == true) {
            binding?.nextButton?.visibility = View.VISIBLE
        } else {
            binding?.nextButton?.visibility = View.GONE
        }
    }


}
