package com.solrimex.drawer

import androidx.fragment.app.Fragment

/**
 * Interface for navigation drawer activity
 */
interface IDrawerView {

    /**
     * replace content fragment
     */
    fun replaceContentFragment(fragment: Fragment)

    /**
     * replace content fragment with animations
     */
    fun replaceAnimatedContentFragment(fragment: Fragment)

    /**
     * replace left menu fragment
     */
    fun replaceLeftMenuFragment(fragment: Fragment)
}
