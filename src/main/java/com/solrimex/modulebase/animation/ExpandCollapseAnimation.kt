/*
 * Adds View extensions that animate layout height: collapse shrinks from the measured height to a
 * target, expand measures full content height and grows to it. Each frame rewrites
 * layoutParams.height and requests layout; duration equals the height travelled in dp, as
 * milliseconds.
 */
package com.solrimex.modulebase.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.Transformation

private fun getCollapseAnimation(view: View, targetHeight: Int): Animation {

    // Uses the last measured height, so the view should already be laid out.
    val initialHeight = view.measuredHeight

    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // Linear in time: 400 px to 100 px at 0.5 gives 250 px. A null layoutParams leaves
            // height unchanged.
            view.layoutParams?.height =
                initialHeight - ((initialHeight - targetHeight) * interpolatedTime).toInt()
            view.requestLayout()
            // Hide the view once it has fully collapsed to zero height
            if (interpolatedTime == 1f && view.layoutParams?.height == 0) {
                view.visibility = View.GONE
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    animation.interpolator = AccelerateDecelerateInterpolator()
    // Pixels over density give dp as milliseconds: 400 px at density 2 lasts 200 ms.
    animation.duration = (initialHeight / (view.context?.resources?.displayMetrics?.density ?: 1f)).toLong()

    return animation
}

private fun getExpandAnimation(view: View): Animation {

    // Exact parent width wraps content as displayed, falling back to unspecified if the parent is
    // unmeasured; unspecified height yields full content height.
    val parentWidth = (view.parent as? View)?.width ?: 0
    view.measure(
        if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = view.measuredHeight

    view.layoutParams?.height = 1
    view.visibility = View.VISIBLE

    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            view.layoutParams?.height =
                if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
            view.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    animation.interpolator = AccelerateDecelerateInterpolator()
    animation.duration = (targetHeight / (view.context?.resources?.displayMetrics?.density ?: 1f)).toLong()

    return animation
}

fun View.collapse() {
    // Target 0 leaves the view GONE at the end.
    collapseTo(0, null)
}

fun View.collapseTo(targetHeight: Int, listener: AnimationListener?) {
    val animation = getCollapseAnimation(this, targetHeight)
    animation.setAnimationListener(listener)
    startAnimation(animation)
}

fun View.expand(listener: AnimationListener? = null) {
    val animation = getExpandAnimation(this)
    animation.setAnimationListener(listener)
    startAnimation(animation)
}
