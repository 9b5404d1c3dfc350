/*
 * Hosts a screen with a left drawer: onCreate inflates the binding, finds the DrawerLayout, wires
 * the clear-all button and the navigation listener, and then shows DummyFragment. Subclasses set
 * up the app bar through the view getters and configActionBarIcon, and swap fragments into the
 * content or left-menu containers. openLeftDrawer and closeLeftDrawer call the drawer hooks, which
 * are empty here.
 */
package com.solrimex.drawer

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.solrimex.drawer.databinding.ActivityDrawerBinding
import com.solrimex.layerviewmodel.booking.vehicle.VehicleBookingManager
import com.solrimex.layerviewmodel.pushnotification.PushNotificationViewModel
import com.solrimex.modulebase.base.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import javax.inject.Inject

/**
 * Base activity with a left navigation drawer and a custom app bar
 */
abstract class DrawerActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    IDrawerView, IOnLeftDrawerCloseListener, IOnLeftDrawerOpenListener {

    /**
     * Null until onCreate. Before then, openLeftDrawer and closeLeftDrawer do nothing to the
     * drawer but still call their hooks.
     */
    var drawer: DrawerLayout? = null
    private lateinit var binding: ActivityDrawerBinding

    /**
     * Built on first access, which is the first clear-all tap, so the factory is not used during
     * onCreate.
     */
    private val pushNotificationViewModel by lazy { viewModelFactory.create(PushNotificationViewModel::class.java) }
    @Inject
    lateinit var vehicleBookingManager: VehicleBookingManager

    /**
     * Each getter reads binding, so calling one before onCreate throws
     * UninitializedPropertyAccessException.
     */
    val btnCurrentBooking: RelativeLayout
        get() = binding.appBar.viewCurrentBooking
    val ivNotification: ImageView
        get() = binding.appBar.ivNotification
    val favouriteMenu: RelativeLayout
        get() = binding.appBar.rlFavourite
    val navigationBack: RelativeLayout
        get() = binding.appBar.rlBack
    val bottomNavigation: BottomNavigationView
        get() = this.binding.appBar.bottomNavigation
    val favouriteIcon: ImageView
        get() = binding.appBar.imvFavourite

    fun setAppBarTitle(title: String) {
        binding.appBar.textTitle.text = title
    }

    /**
     * uncheck all bottomNavigation items
     */
    fun setUncheckBottomNavigation() {
        bottomNavigation.uncheckAllItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before config runs, because config reads its views.
        this.binding = ActivityDrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        drawer = findViewById(R.id.drawer_layout)
        config()
    }

    override fun replaceContentFragment(fragment: Fragment) =
        replaceFragment(R.id.fragment_container, fragment)

    override fun replaceAnimatedContentFragment(fragment: Fragment) {
        // The arguments are the enter, exit, popEnter and popExit animations: the new fragment
        // slides in while the old one fades out.
        val extraAnimation = supportFragmentManager.beginTransaction().setCustomAnimations(
            com.solrimex.modulebase.R.anim.fragment_slide_in,
            com.solrimex.modulebase.R.anim.fragment_fade_out,
            com.solrimex.modulebase.R.anim.fragment_fade_in,
            com.solrimex.modulebase.R.anim.fragment_slide_out
        )
        extraAnimation.replace(R.id.fragment_container, fragment)
        // Commit runs asynchronously, and committing after the state is saved throws
        // IllegalStateException.
        extraAnimation.commit()
    }

    override fun replaceLeftMenuFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
        replaceFragment(R.id.fragment_container_drawer_left, fragment)
    }

    override fun onBackPressed() {
        // Compared with true because drawer may be null; when it is null, the default back
        // handling runs.
        if (drawer?.isDrawerOpen(GravityCompat.START) == true) {
            closeLeftDrawer()
        } else {
            super.onBackPressed()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        item.itemId
        closeLeftDrawer()
        // Returning true marks the item as selected; every item only closes the drawer.
        return true
    }

    /**
     * config menu button and navigation view, and show the initial content fragment
     */
    private fun config() {
        configMenuButton()
        configNavigationView()
        // Runs on each onCreate, including recreation, so a new DummyFragment replaces any
        // restored content.
        replaceAnimatedContentFragment(DummyFragment.newInstance())
    }

    /**
     * config menu button
     */
    private fun configMenuButton() {
        binding.appBar.tvNotificationClearAll.setOnClickListener {
            pushNotificationViewModel.deleteAll()
        }
    }

    /**
     * open left navigation
     */
    fun openLeftDrawer() {
        drawer?.openDrawer(GravityCompat.START)
        // The hook fires right after the request, before the slide animation ends.
        onLeftDrawerOpened()
    }

    /**
     * close left navigation
     */
    fun closeLeftDrawer() {
        drawer?.closeDrawer(GravityCompat.START)
        // As with opening, the hook fires at once, even when drawer is null.
        onLeftDrawerClosed()
    }

    /**
     * config navigation view
     */
    private fun configNavigationView() {
        binding.navViewLeft.setNavigationItemSelectedListener(this)
    }

    /**
     * A null argument leaves that view as it is. For example, isBackButton = true shows back and
     * hides favourite, and false does the reverse.
     */
    protected fun configActionBarIcon(
        isCurrentBooking: Boolean? = null,
        isNotification: Boolean? = null,
        isClearNotification: Boolean? = null,
        isBackButton: Boolean? = null
    ) {
        isCurrentBooking?.let { binding.appBar.viewCurrentBooking.isVisible = it
        }
        // Inverted: passing true hides the notification icon.
        isNotification?.let { binding.appBar.ivNotification.isVisible = !it }
        isClearNotification?.let { binding.appBar.tvNotificationClearAll.isVisible = it }
        isBackButton?.let {
            binding.appBar.rlBack.isVisible = it
            binding.appBar.rlFavourite.isVisible = !it
        }
    }

    /**
     * Empty defaults; subclasses override these to react to the drawer state.
     */
    override fun onLeftDrawerOpened() {

    }

    override fun onLeftDrawerClosed() {

    }
}

fun BottomNavigationView.uncheckAllItems() {
    // Making group 0 non-exclusive lets every item be unchecked, since an exclusive group keeps
    // one item checked. Exclusivity is restored afterwards, and items in other groups are not
    // touched.
    menu.setGroupCheckable(0, true, false)
    for (i in 0 until menu.size()) {
        menu.getItem(i).isChecked = false
    }
    menu.setGroupCheckable(0, true, true)
}
