/*
 * Base for every tutorial page. Subclasses inflate their own layout in getPageView and then call
 * configIconView, which expects an img_page_icon image view in that layout.
 */
package com.solrimex.goget.screen.tutorial.pages

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat

import com.solrimex.goget.R

abstract class TutorialPage(val icon: Int, val iconBGColor: Int) {
    abstract fun getPageView(context: Context, container: ViewGroup): View

    fun configIconView(context: Context, pageView: View) {
        val iconView = pageView.findViewById<View>(R.id.img_page_icon) as AppCompatImageView
        iconView.setImageResource(icon)
        val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.shape_circle, null)
        // iconBGColor is a color resource id resolved into a tint list. The tint is set on the
        // view, so it colours the circle drawable assigned on the next line.
        ViewCompat.setBackgroundTintList(iconView, ContextCompat.getColorStateList(context, iconBGColor))
        iconView.background = drawable
    }
}
