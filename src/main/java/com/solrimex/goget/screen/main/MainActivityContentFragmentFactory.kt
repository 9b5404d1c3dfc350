/*
 * Picks the fragment shown as main content for a clicked menu or view id, and the transition style
 * used to show it. getFragmentById first matches fixed resource ids, then treats any other value
 * as an AccountMenu ordinal, and otherwise returns a placeholder DummyFragment. fragmentAnimation
 * is a separate lookup keyed on the same ids. Callers must pass the same id to both methods so
 * that the fragment and its animation agree.
 */
package com.solrimex.goget.screen.main

import androidx.fragment.app.Fragment

import com.solrimex.drawer.DummyFragment
import com.solrimex.drawer.FragmentAnimation
import com.solrimex.goget.R
import com.solrimex.goget.screen.main.favourite.FavoriteFragment
import com.solrimex.moduleaccount.screen.settings.account.AccountMenu
import com.solrimex.moduleaccount.screen.settings.account.AccountSettingsFragment
import com.solrimex.modulebooking.screen.booking.list.BookingListEmptyStateFragment
import com.solrimex.modulebooking.screen.booking.list.BookingListMainFragment
import com.solrimex.modulesearch.screen.search.result.SearchResultFragment
import com.solrimex.pushnotification.NotificationListFragment

/**
 * Factory to be used for creating content fragments for main activity.
 */
object MainActivityContentFragmentFactory {

    /**
     * Resource ids are checked before the ordinal fallback, so any value equal to one of these ids
     * takes the resource branch.
     */
    fun getFragmentById(menuItemId: Int): Fragment {
        return when (menuItemId) {
            R.id.menu_search -> SearchResultFragment.newInstance()
            R.id.menu_bookings -> BookingListMainFragment.newInstance()
            R.id.menu_bookings_empty -> BookingListEmptyStateFragment.newInstance()
            R.id.menu_account -> AccountSettingsFragment.newInstance()
            R.id.rlFavourite -> FavoriteFragment.newInstance()
            R.id.ivNotification -> NotificationListFragment.newInstance()
            else -> getFragmentByAccount(menuItemId)
        }
    }

    /**
     * The id is read as an AccountMenu ordinal. The ten listed entries open account settings,
     * while any other ordinal or unknown id yields DummyFragment.
     */
    private fun getFragmentByAccount(menuItemId: Int): Fragment {
        return if (
            menuItemId == AccountMenu.CONTACT_DETAILS.ordinal
            || menuItemId == AccountMenu.MANAGE_YOUR_PLAN.ordinal
            || menuItemId == AccountMenu.DAMAGE_COVER.ordinal
            || menuItemId == AccountMenu.USER_MANAGE_EXTRA_DRIVER.ordinal
            || menuItemId == AccountMenu.USER_INVOICES.ordinal
            || menuItemId == AccountMenu.USER_PAYMENT_METHOD.ordinal
            || menuItemId == AccountMenu.FUEL_REIMBURSEMENTS.ordinal
            || menuItemId == AccountMenu.MANAGE_YOUR_SMARTCARD.ordinal
            || menuItemId == AccountMenu.CHANGE_PASSWORD.ordinal
            || menuItemId == AccountMenu.USER_TRANSACTIONS.ordinal
        ) {
            // The raw ordinal is passed on, so reordering AccountMenu entries changes the value
            // that arrives here.
            AccountSettingsFragment.newInstance(menuItemId)
        } else {
            DummyFragment.newInstance()
        }
    }

    /**
     * Only these five ids animate. rlFavourite and the account ordinals get STANDARD, even though
     * getFragmentById handles them.
     */
    fun fragmentAnimation(menuItemId: Int): FragmentAnimation {
        return when (menuItemId) {
            R.id.menu_search,
            R.id.menu_bookings,
            R.id.menu_bookings_empty,
            R.id.menu_account,
            R.id.ivNotification -> FragmentAnimation.ANIMATED
            else -> FragmentAnimation.STANDARD
        }
    }
}
