/*
 * A compound view that inflates a pod info layout into itself, caches its text views and colours
 * them from XML attributes. The attribute constructor runs init, then readAttributes, then config,
 * and config must come last because it applies the colour fields readAttributes fills. The
 * one-argument constructor only inflates, so no colours are applied and the special text is not
 * hidden. Callers then toggle the surcharge, time difference and special rows from pod data or
 * flags.
 */
package com.solrimex.uipodinfoview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solrimex.layerentity.data.Pod

class PodInfoView : RelativeLayout {

    companion object {
        private val DEFAULT_TEXT_COLOR = android.R.color.black
    }

    /**
     * Set only from the pod_special_text_color attribute; no public setter exists.
     */
    private var podSpecialColor = 0

    /**
     * Changing these colours after construction does not recolour the views, because config runs
     * only from the attribute constructor.
     */
    var nameTextColor = 0

    var addressTextColor = 0

    var walkingDistanceTextColor = 0


    var nameTextView: TextView? = null

        private set

    var addressTextView: TextView? = null

        private set

    var walkingDistanceTextView: TextView? = null

        private set

    var podSurchargeTextView: TextView? = null

    var podSpecialTextView: TextView? = null

        private set

    private var timeDifferenceTextView : TextView? = null

    constructor(context: Context?): super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet): super (context, attrs) {
        init()
        readAttributes(context, attrs)
        config()
    }

    /**
     * Each field stays null if the inflated layout lacks its id, which is why every use goes
     * through a safe call.
     */
    private fun init() {
        View.inflate(context, R.layout.layout_pod_info, this)
        nameTextView = findViewById(R.id.text_pod_name)
        addressTextView = findViewById(R.id.text_pod_address)
        walkingDistanceTextView = findViewById(R.id.text_walking_distance)

        podSurchargeTextView = findViewById(R.id.text_pod_surcharge)

        timeDifferenceTextView = findViewById(R.id.text_pod_timeDifference)
        podSpecialTextView = findViewById(R.id.text_pod_special)
    }


    private fun config() {
        nameTextView?.setTextColor(nameTextColor)
        addressTextView?.setTextColor(addressTextColor)
        walkingDistanceTextView?.setTextColor(walkingDistanceTextColor)
        podSpecialTextView?.setTextColor(podSpecialColor)

        // The special text starts hidden until showHidePodSpecial(true) is called.
        podSpecialTextView?.visibility = GONE
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PodInfoView, 0, 0)

        try {
            // When an attribute is absent, the colour falls back to black.
            nameTextColor = array.getColor(R.styleable.PodInfoView_name_text_color, ContextCompat.getColor(context, DEFAULT_TEXT_COLOR))
            addressTextColor = array.getColor(R.styleable.PodInfoView_address_text_color, ContextCompat.getColor(context, DEFAULT_TEXT_COLOR))
            walkingDistanceTextColor = array.getColor(R.styleable.PodInfoView_walking_distance_text_color, ContextCompat.getColor(context, DEFAULT_TEXT_COLOR))

            podSpecialColor = array.getColor(R.styleable.PodInfoView_pod_special_text_color, ContextCompat.getColor(context, DEFAULT_TEXT_COLOR))
        } finally {
            // Recycling in finally returns the TypedArray even if reading a colour throws.
            array.recycle()
        }
    }

    fun showHidePodSurcharge(pod: Pod) {
        podSurchargeTextView?.run {
            // A null extraCharges counts as false, so the surcharge is hidden.
            if (pod.extraCharges == true) {
                visibility = VISIBLE
                // Underline the surcharge text when it links somewhere
                if (pod.locationChargeTextLink?.isNotBlank() == true) {
                    // This replaces all existing paint flags with only the underline flag, while a
                    // null or blank link leaves them unchanged.
                    paintFlags = Paint.UNDERLINE_TEXT_FLAG
                }
            } else {
                visibility = GONE
            }
        }
    }

    fun showHideTimeDifference(showOrHide:Boolean){
        timeDifferenceTextView?.visibility = if(showOrHide) VISIBLE else GONE
    }

    fun showHidePodSpecial(showOrHide: Boolean) {
        podSpecialTextView?.visibility = if (showOrHide) View.VISIBLE else View.GONE
    }


}
