/*
 * Plays the module's pop-in animation over a set of child views, staggering them through
 * AnimationConfigurator with fixed timing.
 */
package com.solrimex.modulebase.util.animation

import android.content.Context
import android.view.View
import com.solrimex.modulebase.R

/**
 * Configurator of popInAnimation
 */
object PopInAnimationConfigurator {
    private const val DEFAULT_OFFSET_IN_MS = 200
    private const val DEFAULT_INTERVAL_IN_MS = 150

    /**
     * The defaults start the first view at 350 ms (200 plus one 150 ms step) and each later view
     * 150 ms after the one before.
     */
    fun configAnimation(context: Context, view: View, animatedViewIds: IntArray) {
        configAnimation(context, view, animatedViewIds, DEFAULT_OFFSET_IN_MS, DEFAULT_INTERVAL_IN_MS)
    }

    private fun configAnimation(context: Context, view: View, animatedViewIds: IntArray,
                                startOffsetInMS: Int, intervalInMS: Int) {
        AnimationConfigurator.configAnimation(context, view, animatedViewIds, R.anim.pop_in,
                startOffsetInMS, intervalInMS)
    }
}
