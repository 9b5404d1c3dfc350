/*
 * Shows a booking badge: a RelativeLayout that inflates its own layout holding an icon image and a
 * background image. It picks the icon, the background shape and the background tint from a list of
 * feature ids. Both constructors run init, which finds the two child views and applies the
 * standard type with no features, so a newly built view shows the empty icon on a transparent
 * background.
 */
package com.solrimex.uibookingtypeicon

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat

class BookingTypeIconView : RelativeLayout {
    var type: String? = null
    private var icon: ImageView? = null
    private var backgroundImageView: AppCompatImageView? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Inflation has to come before the lookups, and the lookups before setDefaultType, because
     * setType dereferences backgroundImageView with !!.
     */
    private fun init() {
        View.inflate(context, R.layout.layout_booking_type_icon, this)
        icon = findViewById<ImageView>(R.id.btic_icon)
        backgroundImageView = findViewById<AppCompatImageView>(R.id.btic_background)
        setDefaultType()
    }

    private fun setDefaultType() {
        setType(TYPE_STANDARD, emptyList())
    }

    /**
     * The checks run in a fixed order, pet then baby then wheelchair, and the first match wins:
     * featureIds [2, 3] shows the pet icon. Null entries and other ids match no branch and give
     * the empty icon on a transparent background.
     */
    fun setType(bookingType: String, featureIds: List<Int?>) {
        var resourceDrawable = R.drawable.btic_empty
        var resourceColor = R.color.btic_bg_empty

        if (featureIds.contains(PET_FEATURE)) {
            resourceDrawable = R.drawable.ic_pet
            resourceColor = R.color.btic_bg_standard
            backgroundImageView?.background = ContextCompat.getDrawable(context, R.drawable.btic_circle_background)
        } else if (featureIds.contains(BABY_FEATURE)) {
            resourceDrawable = R.drawable.ic_baby
            resourceColor = R.color.btic_bg_standard
            backgroundImageView?.background = ContextCompat.getDrawable(context, R.drawable.btic_circle_background)
        } else if(featureIds.contains(WHEELCHAIR_FEATURE)) {
            resourceDrawable = R.drawable.ic_wheelchair
            resourceColor = R.color.btic_bg_standard
            backgroundImageView?.background = ContextCompat.getDrawable(context, R.drawable.btic_circle_background)
        } else {
            backgroundImageView?.background = ContextCompat.getDrawable(context, R.drawable.btic_transparent_background)
        }

        icon?.setImageResource(resourceDrawable)
        // The tint colours whichever background drawable was set above: the circle gets the
        // standard colour and the transparent background gets the empty colour.
        ViewCompat.setBackgroundTintList(backgroundImageView!!, ResourcesCompat.getColorStateList(resources, resourceColor, null))
    }

    companion object {
        const val BABY_FEATURE = 2
        const val PET_FEATURE = 3
        const val WHEELCHAIR_FEATURE = 9
        const val TYPE_STANDARD = "1"
        const val TYPE_ONEWAY = "3"
        const val TYPE_M2M = "2"
        const val TYPE_NULL = ""
    }
}
