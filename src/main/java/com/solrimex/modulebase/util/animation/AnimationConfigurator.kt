/*
 * Starts one animation resource on several child views of a parent, each view delayed one fixed
 * step more than the one before.
 */
package com.solrimex.modulebase.util.animation

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * Animation configurator
 */
object AnimationConfigurator {
    @JvmStatic
    fun configAnimation(context: Context?, parentView: View, animatedViewIds: IntArray,
                        animationRes: Int, startOffset: Int, interval: Int) {
        var startOffsetLocal = startOffset
        for (animatedViewId: Int in animatedViewIds) {
            // The step is added before the first view too, so an offset of 200 and an interval of
            // 150 give delays of 350, 500 and 650 ms.
            startOffsetLocal += interval
            // A fresh Animation is loaded for each view so that each view keeps its own start
            // offset.
            val animation: Animation = AnimationUtils.loadAnimation(context, animationRes)
            animation.startOffset = startOffsetLocal.toLong()
            parentView.findViewById<View>(animatedViewId).startAnimation(animation)
        }
    }
}
