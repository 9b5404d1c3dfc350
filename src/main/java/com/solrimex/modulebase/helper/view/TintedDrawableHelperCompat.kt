/*
 * Returns a drawable tinted with a color state list resource. The first overload loads the
 * drawable from its id and hands it to the second, which wraps it and applies the tint.
 */
package com.solrimex.modulebase.helper.view

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.jvm.JvmStatic

object TintedDrawableHelperCompat {
    fun getTintedDrawable(resources: Resources?, drawableId: Int, colorId: Int): Drawable {

        // Resources must be non-null; the cast throws otherwise, before any drawable is loaded.
        return getTintedDrawable(
            resources as Resources,
            ResourcesCompat.getDrawable(resources, drawableId, null),
            colorId
        )
    }

    @JvmStatic
    fun getTintedDrawable(resources: Resources?, originalDrawable: Drawable?, colorId: Int): Drawable {
        // The tint is set on the wrapper, and that wrapper is what callers get back; a null
        // drawable makes this cast throw.
        val wrappedDrawable = DrawableCompat.wrap(originalDrawable as Drawable)
        DrawableCompat.setTintList(
            wrappedDrawable,
            ResourcesCompat.getColorStateList(resources as Resources, colorId, null)
        )
        return wrappedDrawable
    }
}
