/*
 * Event that opens the search filter screen from a Fragment. The only public constructor takes the
 * Fragment, derives the Activity from it and keeps the Fragment. The companion object holds the
 * extra keys and the request code.
 */
package com.solrimex.layereventbus.handler.event.activity.start.search

import android.app.Activity

import androidx.fragment.app.Fragment

import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartSearchFilterActivityEvent private constructor(activity: Activity) : BaseStartActivityEvent(activity) {

    companion object {
        const val EXTRA_VEHICLE_FEATURE_FILTER_KEY = "EXTRA_VEHICLE_FEATURE_FILTER_KEY"
        const val EXTRA_VEHICLE_TYPE_FILTER_KEY = "EXTRA_VEHICLE_TYPE_FILTER_KEY"
        const val FILTER_REQUEST_CODE = 100
    }

    /**
     * Has a private setter, so it can be assigned only inside this class; the public constructor
     * sets it.
     */
    var fragment: Fragment? = null
        private set

    /**
     * The fragment must be attached to an Activity, because a null activity makes this cast throw.
     */
    constructor(fragment: Fragment) : this(fragment.activity as Activity) {
        this.fragment = fragment
    }
}
