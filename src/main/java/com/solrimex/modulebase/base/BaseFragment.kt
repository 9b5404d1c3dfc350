/*
 * Gives dialog-capable fragments one shared base that looks up app-wide services through the
 * hosting application and replays child-fragment swaps that could not run while paused.
 * onViewCreated stores the application, and every service getter and postEvent depend on that
 * field, so they must not run before it. onResume and onPause toggle isSafeToCommit;
 * replaceFragment and addFragment check it and queue requests into pendingFragmentList, which
 * onResume drains. Snackbar helpers attach messages to the activity's content view rather than to
 * this fragment's own view.
 */
package com.solrimex.modulebase.base

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solrimex.layereventbus.handler.event.IEventBusGettable
import com.solrimex.layereventbus.handler.event.IEventHandler
import com.solrimex.layereventbus.handler.event.IEventPoster
import com.solrimex.layereventbus.handler.event.loading.StartLoadingEvent
import com.solrimex.layereventbus.handler.event.loading.StopLoadingEvent
import com.solrimex.layernetwork.ErrorHandlerUtils
import com.solrimex.modulebase.ErrorDialogListener
import com.solrimex.modulebase.IGogetApplication
import com.solrimex.modulebase.IPlacesClientGettable
import com.solrimex.modulebase.MessagePopable
import com.solrimex.modulebase.R
import com.solrimex.modulebase.common.CommonData
import com.solrimex.modulebase.common.ICommonDataGettable
import com.solrimex.modulebase.common.Injectable
import com.solrimex.modulebase.remoteconfig.IRemoteConfigGettable
import com.solrimex.modulebase.segment.ISegmentAnalyticsGettable
import com.solrimex.modulebase.util.extensions.changeFont
import com.solrimex.utilanalytics.IAnalyticsHandler
import com.solrimex.utilanalytics.IAnalyticsHandlerGettable
import com.solrimex.utilgeolocation.gps.IGPSServiceGettable
import com.solrimex.utilgeolocation.gps.IGPSServiceManager
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.segment.analytics.Analytics
import javax.inject.Inject
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class BaseFragment : DialogFragment(), Injectable, IEventPoster ,
    IEventBusGettable, IEventHandler, IPlacesClientGettable, IAnalyticsHandlerGettable, MessagePopable, ICommonDataGettable,
    IRemoteConfigGettable, IGPSServiceGettable, ISegmentAnalyticsGettable {
    // region companion object
    companion object {
        val logger: Logger = LoggerFactory.getLogger(BaseActivity::class.java)
    }
    // endregion companion object

    // region field
    var isCoachMarkVisible: Boolean = false

    @Inject
    lateinit var errorHandlerUtils: ErrorHandlerUtils

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays null until onViewCreated runs.
     */
    protected var application: IGogetApplication? = null
    // endregion field

    // region override method
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails if the activity's application does not implement IGogetApplication.
        this.application = ( requireActivity().application as IGogetApplication )
        this.performDependencyInjection()
    }

    override fun onResume() {
        super.onResume()
        // Queued requests are replayed only after commits are allowed again, and the map is
        // cleared so they run once.
        this.isSafeToCommit = true

        if ( this.pendingFragmentList.isNotEmpty() ) {
            pendingFragmentList.forEach {
                // Replayed entries always go through replaceFragment with an empty tag and no back
                // stack, even when they came from addFragment or asked for a back stack.
                replaceFragment(it.key, it.value)
            }
            this.pendingFragmentList.clear()
        }
    }

    override fun onPause() {
        // Cleared before super.onPause so that requests made during the pause are queued instead
        // of committed.
        this.isSafeToCommit = false
        super.onPause()
    }

    override fun postEvent(event: Any) {
        (this.application?.getEventBus())?.post(event)
    }

    override fun getEventBus(): EventBus {
        // Unlike postEvent, this casts and calls directly, so it fails when the application is
        // still null.
        return (this.application as IEventBusGettable).getEventBus()
    }

    val eventBus: EventBus
        @JvmName("eventBusOf") get() = getEventBus()

    /**
     * Casting the possibly null application result to a non-null type fails when no application is
     * set yet.
     */
    override val placesClient: PlacesClient
        get() = this.application?.placesClient as PlacesClient

    override fun getSegment(): Analytics? {
        return (this.application as ISegmentAnalyticsGettable).getSegment()
    }

    override val analyticsHandler: IAnalyticsHandler
        get() = this.application?.analyticsHandler as IAnalyticsHandler

    override fun getGPSServiceManager() : IGPSServiceManager {
        return this.application?.getGPSServiceManager() as IGPSServiceManager
    }

    override fun register(eventBus: EventBus) {
        eventBus.register(this)
    }

    override fun unregister(eventBus: EventBus) {
        eventBus.unregister(this)
    }

    override fun popMessage(message: String) {
        val activity = this.activity
        if (activity != null) {
            // The snackbar is anchored on the first child of the activity content view, so the
            // cast assumes that content root is a ViewGroup with at least one child.
            val root = activity.findViewById<View>(android.R.id.content)
            val snackbar = Snackbar.make(
                ((root as ViewGroup).getChildAt(0)),
                message,
                Snackbar.LENGTH_LONG
            )
            snackbar.changeFont(activity)
            snackbar.show()
        }
    }

    override fun popCenterMessage(message: String, listener: ErrorDialogListener?) {
        val activity = this.activity
        if (activity != null) {
            val root = activity.findViewById<View>(android.R.id.content)
            // The text is empty because the message is shown in the custom view below, and
            // LENGTH_INDEFINITE keeps it up until the close button dismisses it.
            val snackbar = Snackbar.make(
                (root as ViewGroup).getChildAt(0),
                "",
                Snackbar.LENGTH_INDEFINITE
            )

            val snackbarView = snackbar.view
            val params = snackbarView.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.BOTTOM
            // Converts the dimension resource to whole pixels, for example 16.6 becomes 17.
            params.bottomMargin = resources.getDimension(R.dimen.margin_default).roundToInt()
            snackbarView.layoutParams = params

            val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

            // Inflated with a null parent because it is added to the snackbar layout manually
            // below.
            val snackbarCustomView = this.layoutInflater.inflate(R.layout.custom_snakebar_view, null)
            val descriptionTextView = snackbarCustomView.findViewById<View>(R.id.txvDescription) as AppCompatTextView
            descriptionTextView.text = message

            val closeButton = snackbarCustomView.findViewById<View>(R.id.icClose) as AppCompatImageView
            // The listener is notified before the dismiss call, and a null listener just skips the
            // callback.
            closeButton.setOnClickListener {
                listener?.onErrorDialogCloseEvent()
                snackbar.dismiss()
            }

            snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
            // A transparent background lets only the custom view's own styling show.
            snackbarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )
            // Index 0 places the custom view before the snackbar's default content.
            snackbarLayout.addView(snackbarCustomView, 0)

            snackbar.show()
        }
    }

    override fun getCommonData(): CommonData {
        return (this.application as ICommonDataGettable).getCommonData()
    }

    override fun getRemoteConfig(): FirebaseRemoteConfig {
        return (this.application as IRemoteConfigGettable).getRemoteConfig()
    }
    // endregion override method

    // region common method
    fun replaceFragment(fragmentId: Int, fragment: Fragment, tag: String = "", isNeedBackStack: Boolean = false) {
        // Starts true, so calls made before the first onPause commit immediately.
        if ( isSafeToCommit ) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(fragmentId, fragment, tag)
            if ( isNeedBackStack ) {
                fragmentTransaction.addToBackStack(tag)
            }
            fragmentTransaction.commit()
        } else {
            // Keyed by container id, so a second queued request for the same container replaces
            // the first, and the tag and back-stack flag are not kept.
            pendingFragmentList[fragmentId] = fragment
        }
    }

    fun addFragment(fragmentId: Int, fragment: Fragment, tag: String = "", isNeedBackStack: Boolean = false) {
        if ( isSafeToCommit ) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // Only the back-stack case adds. Without a back stack this behaves like
            // replaceFragment.
            if (isNeedBackStack) {
                fragmentTransaction.add(fragmentId, fragment, tag)
                fragmentTransaction.addToBackStack(tag)
            } else {
                fragmentTransaction.replace(fragmentId, fragment, tag)
            }
            fragmentTransaction.commit()
        } else {
            pendingFragmentList[fragmentId] = fragment
        }
    }

    fun replaceFragmentDialog(fragmentTag: String, fragment: DialogFragment) {
        // Showing through childFragmentManager needs this fragment to be attached, so calls made
        // while detached are ignored.
        if (!isAdded)
            return

        // Non-cancelable, so the dialog leaves only through dismissFragmentDialog or its own code.
        fragment.isCancelable = false
        fragment.show(childFragmentManager, fragmentTag)
    }

    fun dismissFragmentDialog(fragmentTag: String) {
        // A missing tag yields null and nothing is dismissed. A fragment under that tag that is
        // not a DialogFragment makes the cast fail.
        val dialogFragment = childFragmentManager.findFragmentByTag(fragmentTag) as DialogFragment?

        dialogFragment?.dismiss()
    }

    protected fun recursiveSetChildViewToPreLoadMode(parent: ViewGroup) {
        // Walks children from last to first. ViewGroups recurse, so nested text and images are
        // reached at any depth.
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            // ViewGroup is matched first, so container types recurse rather than being greyed.
            // Views that are neither TextView nor ImageView are left untouched.
            when (child) {
                is ViewGroup -> this.recursiveSetChildViewToPreLoadMode(child)
                is TextView -> {
                    logger.debug("TextView")
                    child.setBackgroundColor(Color.LTGRAY)
                    child.text = ""
                }
                is ImageView -> {
                    logger.debug("ImageView")
                    child.setBackgroundColor(Color.LTGRAY)

                    child.setImageDrawable(null)
                }
            }
        }
    }

    /**
     * Always returns false.
     */
    protected fun getDummyFalseTask(): Boolean {
        return false
    }

    /**
     * Posted on the application event bus, so whatever subscribes to StartLoadingEvent decides
     * what is shown. Like postEvent, it does nothing before onViewCreated.
     */
    fun showLoading() {
        postEvent(StartLoadingEvent())
    }

    fun hideLoading() {
        postEvent(StopLoadingEvent())
    }

    fun getEventPoster(): IEventPoster {
        return this
    }

    /**
     * Property form of getEventPoster. The JvmName keeps its generated getter from clashing with
     * that method on the JVM.
     */
    val eventPoster: IEventPoster
        @JvmName("eventPosterOf") get() = this

    @JvmName("viewModelFactoryOf")
    fun getViewModelFactory() = viewModelFactory
    // endregion common method

    // region helper method
    private fun performDependencyInjection() {
    }

    // endregion helper method

    // region fragment commit state
    // fragments requested while commits are unsafe, replayed in onResume
    private val pendingFragmentList: MutableMap<Int, Fragment> = mutableMapOf()
    /**
     * Set false from onPause until the next onResume. While false, fragment requests go to
     * pendingFragmentList.
     */
    private var isSafeToCommit: Boolean = true

    // endregion fragment commit state
}
