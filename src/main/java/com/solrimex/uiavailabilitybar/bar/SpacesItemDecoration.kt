package com.solrimex.uiavailabilitybar.bar

/**
 * The spacing decoration the bars share with the other lists.
 */
typealias SpacesItemDecoration = com.solrimex.modulebase.util.SpacesItemDecoration
