/*
 * Applies a black shadow with zero offset once at construction, so it spreads evenly around every
 * glyph.
 */
package com.solrimex.uivehicleinfoview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose letters carry a dark outline, so they stay readable over the vehicle photo.
 */
class StrokedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // The radius is 2 dp in pixels, e.g. 6 px at density 3.0.
        setShadowLayer(2 * resources.displayMetrics.density, 0f, 0f, Color.BLACK)
    }
}
