/*
 * Runs place-search and favourite-vehicle jobs end to end on a Robolectric host with native
 * graphics. Each test signs in through start, drives the app with the step strings handed to
 * steps, and then checks the activity that steps returns. The helpers read the visible texts back
 * through AppHost.texts, taken either from the first row of the search list or from the single
 * favourites fragment.
 */
package com.solrimex.goget

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.goget.screen.main.MainActivity
import com.solrimex.goget.screen.main.favourite.FavoriteFragment
import com.solrimex.goget.start.AppHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Searching a place (typed, or a favourite location) and the favourite vehicles, each from the start as a user runs it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchPlaceJobsTest : JobTest() {
    /** The texts of the search list's first row: the pod nearest the place searched. */
    private fun firstRow(screen: Activity): List<String> {
        // The list is looked up by its resource name at run time, so the test needs no
        // compile-time id from the app module.
        val list = screen.findViewById<RecyclerView>(screen.resources.getIdentifier("rvSearchList", "id", screen.packageName))
        return AppHost.texts(list.getChildAt(0))
    }

    private fun favourites(screen: Activity): List<String> {
        // single() fails the test unless exactly one FavoriteFragment is attached, and the cast
        // fails if the screen is any other activity.
        val favourites = (screen as MainActivity).supportFragmentManager.fragments.filterIsInstance<FavoriteFragment>().single()
        return AppHost.texts(favourites.requireView())
    }

    @Test
    fun a_place_typed_and_picked_from_the_suggestions_is_searched() {
        start("alex", "drive123")
        val search = steps("txt_location=Tide", "text:Tidewater")
        assertTrue(shows(search, "Tidewater Station"))
        // The place must be in the first row, not just somewhere on screen, which shows that it is
        // ranked nearest.
        assertTrue("Tidewater Station" in firstRow(search))
    }

    @Test
    fun a_favourite_location_picked_from_the_empty_field_is_searched() {
        start("alex", "drive123")
        val search = steps("txt_location", "text:Ferncliff")
        assertTrue(shows(search, "Ferncliff Plaza Level 2"))
        assertTrue("Ferncliff Plaza Level 2" in firstRow(search))
    }

    @Test
    fun a_liked_vehicle_is_under_my_favourites() {
        start("alex", "drive123")
        val screen = steps("btn_fav_vehicle@Pebble", "rlFavourite")
        assertTrue(favourites(screen).containsAll(listOf("Favourite vehicles", "Pebble")))
    }

    @Test
    fun a_favourite_vehicle_deleted_leaves_my_favourites() {
        start("alex", "drive123")
        // The delete icon is reached only after Edit is tapped on the Favourite vehicles section,
        // so these steps must run in this order.
        val screen = steps("btn_fav_vehicle@Pebble", "rlFavourite", "btnEdit@Favourite vehicles", "img_item_icon_delete@Pebble")
        assertFalse("Pebble" in favourites(screen))
    }
}
