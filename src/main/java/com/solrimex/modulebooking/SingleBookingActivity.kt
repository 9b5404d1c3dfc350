/*
 * Base screen for one vehicle booking. onCreate inflates the shared layout and binds the toolbar,
 * progress bar, temp-location panel, warning area, buttons and pod and vehicle info views. It then
 * calls config(), which wires the toolbar and the collapse animation and hides the temp-location
 * panel. Subclasses use the protected config overloads, configTempVehicleLocationView and
 * loadPodWarning to fill those views from a Pod, Vehicle or VehicleBooking, and to swap fragments
 * into the inner-content and pod-warning containers. Loading events from the event bus toggle the
 * progress bar, and the vehicle bound by config is kept so onResume can refresh its favorite
 * state.
 */
package com.solrimex.modulebooking

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.solrimex.layerentity.data.OpeningHoursDetail
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.data.VehicleType
import com.solrimex.layereventbus.handler.event.activity.start.booking.find.my.car.StartFindMyCarActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.search.StartPodDetailActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.search.StartVehicleDetailActivityEvent
import com.solrimex.layereventbus.handler.event.loading.IStartLoadingEventHandler
import com.solrimex.layereventbus.handler.event.loading.IStopLoadingEventHandler
import com.solrimex.layereventbus.handler.event.loading.StartLoadingEvent
import com.solrimex.layereventbus.handler.event.loading.StopLoadingEvent
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.layerviewmodel.fav.FavoriteVehicleViewModel
import com.solrimex.layerviewmodel.pod.PodViewModel
import com.solrimex.layerviewmodel.type.vehicle.VehicleTypeViewModel
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.modulebase.animation.collapse
import com.solrimex.modulebase.animation.expand
import com.solrimex.modulebase.segment.SegmentAnalyticsKeys
import com.solrimex.modulebase.segment.SegmentAnalyticsParamKeys
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.util.string.toHtml
import com.solrimex.modulebooking.util.update
import com.solrimex.uipodinfoview.PodInfoView
import com.solrimex.uipodwarningview.PodWarningFragment
import com.solrimex.uipodwarningview.VehicleWarningContext
import com.solrimex.uivehicleinfoview.VehicleInfoView
import com.solrimex.utildatetime.ISO8601DateTimeFormatter
import com.segment.analytics.Properties

import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class SingleBookingActivity: BookingBaseActivity(),
    IStartLoadingEventHandler, IStopLoadingEventHandler{
    /**
     * EXTRA_VEHICLE_ID_KEY is protected and JvmStatic so subclasses can use it as an extra key.
     * TWO_HOURS_IN_MILLI_SECS is 7,200,000 ms, the window used by shouldShowTempLocationView.
     */
    companion object{
        @JvmStatic
        protected val EXTRA_VEHICLE_ID_KEY = "EXTRA_VEHICLE_ID_KEY"
        private val TWO_HOURS_IN_MILLI_SECS: Long = TimeUnit.HOURS.toMillis(2L)
    }

    /**
     * Each view model is created lazily from getViewModelFactory on first access and then reused
     * for this activity instance. The public ones are also read by VehicleLikeListener.
     */
    val vehicleViewModel by lazy {getViewModelFactory()
        .create(VehicleViewModel::class.java)}

    val vehicleBookingViewModel by lazy {
        getViewModelFactory().create(VehicleBookingViewModel::class.java)
    }

    private val vehicleTypeViewModel by lazy {
        getViewModelFactory().create(VehicleTypeViewModel::class.java)
    }

    val podViewModel by lazy {
        getViewModelFactory().create(PodViewModel::class.java)
    }

    val aclViewModel by lazy {
        getViewModelFactory().create(ACLViewModel::class.java)
    }

    val favoriteVehicleViewModel by lazy {
        getViewModelFactory().create(FavoriteVehicleViewModel::class.java)
    }

    /**
     * These stay null until onCreate binds them. Code in this class reaches them through null
     * checks or safe calls.
     */
    private var toolbar: Toolbar? = null
    private var progressBar: ProgressBar? = null
    private var tempVehicleLocationImageView: ImageView? = null
    private var tempVehicleLocationTxt: TextView? = null
    private var tempVehicleLocationView: View? = null
    var bookingActionBtn: Button? = null
    var warningIcon: AppCompatImageView? = null
    var warningView: ConstraintLayout? = null
    var tvWarning: TextView? = null
    var tvNextBookingMessage: TextView? = null
    var btnEndTrip: Button? = null
    var btnExtend: Button? = null
    var podInfoView:PodInfoView?=null
    var vehicleInfoView:VehicleInfoView?=null
    /**
     * Set from the pod by config(podInfoView, pod, booking), even when no PodInfoView is passed,
     * and null before that call.
     */
    protected var podOpeningHoursDetail: List<OpeningHoursDetail>? = null
    var btnCallGoGet: Button? = null

    /**
     * Holds the last value passed to replaceInnerContentFragment, including null.
     */
    private var currentInnerContentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // config() runs last because it uses the toolbar and temp-location views bound here.
        this.setContentView(R.layout.activity_single_booking)
        this.toolbar = this.findViewById(R.id.toolbar)
        this.progressBar = this.findViewById(R.id.progress_bar)
        this.tempVehicleLocationImageView = this.findViewById(R.id.img_arrow)
        this.tempVehicleLocationTxt = this.findViewById(R.id.text_temp_location)
        this.tempVehicleLocationView = this.findViewById(R.id.view_temp_vehicle_location)
        this.bookingActionBtn = this.findViewById(R.id.btn_booking_action)

        this.warningView=this.findViewById(R.id.warningView)
        this.warningIcon=this.findViewById(R.id.warningIcon)
        this.tvWarning=this.findViewById(R.id.tvWarning)
        this.tvNextBookingMessage=this.findViewById(R.id.tvNextBookingMessage)
        this.btnEndTrip=this.findViewById(R.id.btnEndTrip)
        this.btnExtend=this.findViewById(R.id.btnExtend)
        this.btnCallGoGet=this.findViewById(R.id.btnCallGoGet)
        this.podInfoView=this.findViewById(R.id.view_booking_pod_info)
        this.vehicleInfoView=this.findViewById(R.id.view_booking_vehicle_info)
        this.config()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartLoadingEvent) {
        val progressBar = getProgressBar()
        if (null != progressBar){
            progressBar.visibility = View.VISIBLE
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StopLoadingEvent) {
        val progressBar = getProgressBar()
        if (null != progressBar) {
            // INVISIBLE rather than GONE keeps the bar's layout space, so content does not shift
            // when loading stops.
            progressBar.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the panel only when the text is non-empty and the booking starts within two hours;
     * otherwise the panel keeps its state, which is hidden after config(). The text view is looked
     * up inside the passed view rather than taken from tempVehicleLocationTxt.
     */
    protected fun configTempVehicleLocationView(tempVehicleLocationView: View, tempLocation: String,bookingStartTime:Date) {
        if (!tempLocation.isEmpty()) {
            if(shouldShowTempLocationView(bookingStartTime)){
                tempVehicleLocationView.findViewById<TextView>(R.id.text_temp_location)
                    .text = tempLocation.toHtml()
                show(tempVehicleLocationView)
            }
        }
    }

    // True when the booking starts less than two hours from now
    private fun shouldShowTempLocationView(bookingStartTime:Date):Boolean{
        val currentTime = Date()
       // The difference is negative once the booking has started, so a started booking also
       // returns true. For example, a start 90 minutes away gives 5,400,000 < 7,200,000 (true),
       // and one 3 hours away gives 10,800,000 (false).
       val diff =  bookingStartTime.time - currentTime.time
        return diff < TWO_HOURS_IN_MILLI_SECS
    }

    /**
     * Runs once from onCreate, so the temp-location panel starts hidden until
     * configTempVehicleLocationView shows it.
     */
    private fun config(){
        this.configToolbar(this.toolbar)
        this.configTempLocationAnimation()
        hide(getTempVehicleLocationView())
    }

    /**
     * Does nothing for a null booking. Start and end strings are parsed with the
     * yyyy-MM-dd'T'HH:mm:ssZ pattern, and a null or unparseable value falls back to the current
     * time.
     */
    fun sendSegmentCheckoutStarted(vehicleBooking: VehicleBooking?) {
        if(vehicleBooking!=null) {
            val formatter: DateFormat =
                ISO8601DateTimeFormatter.getInstance()
            // Output times use the pod's time zone. The day-of-week formatter keeps the device
            // default zone, so refDay follows the device zone.
            formatter.timeZone = TimeZone.getTimeZone(vehicleBooking.podTimeZone)
            val dayOfWeek = SimpleDateFormat(
                "EEE",
                Locale.ENGLISH
            )
            val startTime = vehicleBooking.startTime
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            val mstartTime: Date? = if (startTime == null) {
                Date()
            } else {
                dateFormat.parse(startTime, ParsePosition(0))?: Date()
            }
            val refDay = dayOfWeek.format(mstartTime)

            val segment = SegmentEventHandler()
            val properties = Properties()

            val endTime = vehicleBooking.endTime
            val dateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            val mEndTime: Date? = if (endTime == null) {
                Date()
            } else {
                dateFormat1.parse(endTime, ParsePosition(0)) ?: Date()
            }
            val formattedEndTime = formatter.format(mEndTime)
            // Splits the formatted string at index 22 and rejoins the halves with a colon. The
            // formatter output must be at least 22 characters, or substring throws.
            properties.put(SegmentAnalyticsParamKeys.PARAM_BOOKING_END_AT.key, formattedEndTime.substring(0, 22) + ":" + formattedEndTime.substring(22))

            val startStr = vehicleBooking.startTime
            val dateFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            val mstartTime2: Date? = if (startStr == null) {
                Date()
            } else {
                dateFormat2.parse(startStr, ParsePosition(0))?:Date()
            }
            val formattedStartTime = formatter.format(mstartTime2)
            properties.put(SegmentAnalyticsParamKeys.PARAM_BOOKING_START_AT.key, formattedStartTime.substring(0, 22) + ":" + formattedStartTime.substring(22))


            properties.put(SegmentAnalyticsParamKeys.PARAM_BOOKING_START_DAY.key,refDay)
            properties.putCoupon(vehicleBooking.promocodeIdentifier)
            properties.putCurrency("AUD")
            // Missing cost details give a discount and revenue of 0.0. Because amount is a string,
            // a non-numeric value also becomes 0.0.
            val discount = vehicleBooking.costDetails?.promoDiscount ?: 0.0
            properties.putDiscount(discount)
            properties.put(SegmentAnalyticsParamKeys.PARAM_POD_ID.key,vehicleBooking.podId.toString())
            val revenue = vehicleBooking.costDetails?.amount?.toDoubleOrNull() ?: 0.0
            // Tax is 0.1 times the amount, and total is revenue minus discount. For example,
            // amount "50.00" with discount 5.0 gives revenue 50.0, tax 5.0 and total 45.0.
            val tax = (vehicleBooking.costDetails?.amount?.toDoubleOrNull() ?: 0.0) * 0.1
            properties.putRevenue(revenue)
            properties.putTax(tax)
            properties.putTotal(revenue-discount)
            // The usage unit price is half the hourly rate, or 0.0 when there is no rate.
            val usageCost =
                if (vehicleBooking.rates?.hourlyRate == null) 0.0 else (vehicleBooking.rates?.hourlyRate
                    ?: 0.0) / 2
            val usageProduct = Properties.Product("", "", usageCost)
            val durationInSeconds = ((vehicleBooking.duration?.totalSeconds ?: 0.0) as Number).toFloat()
            // Quantity is hours times 2. For example, 5400 seconds gives 1.5 × 2 = 3.0, so the
            // halved unit price times quantity equals the hourly rate times hours.
            val usageQuantity = durationInSeconds / 3600.0 * 2

            usageProduct.put(SegmentAnalyticsParamKeys.PARAM_PRODUCT_ID.key,vehicleBooking.vehicleId.toString())
            usageProduct.put(SegmentAnalyticsParamKeys.PARAM_NAME.key,vehicleBooking.vehicleName)
            usageProduct.put(SegmentAnalyticsParamKeys.PARAM_COUPON.key,vehicleBooking.promocodeIdentifier)
            usageProduct.put(SegmentAnalyticsParamKeys.PARAM_QUANTITY.key,usageQuantity)

            // Insurance
            val insurancePlan = vehicleBooking.insurancePlan
            var insurancePlanRef = ""

            // Plans 1 and 2 get their own reference. Any other value falls to the Reduced variant,
            // and the name mapping below repeats the same split.
            when(insurancePlan){
                1 -> insurancePlanRef = "DC-Standard"
                2 -> insurancePlanRef = "DC-Learner"
                else -> insurancePlanRef = "DC-Reduced"
            }

            // The insurance unit price is half the damage hourly rate when costInsurance is
            // present, and 0.0 otherwise. It reuses usageQuantity.
            val costInsurance = if (vehicleBooking.costDetails?.costInsurance == null) 0.0 else (vehicleBooking.rates?.damageHourlyRate ?: 0.0) / 2
            val insuranceProduct = Properties.Product("","",costInsurance)
            var insurancePlanName = ""
            when(insurancePlan){
                1 -> insurancePlanName = "Standard Damage Cover"
                2 -> insurancePlanName ="Learner Damage Cover"
                else -> insurancePlanName = "Reduced Damage Cover"
            }

            insuranceProduct.put(SegmentAnalyticsParamKeys.PARAM_PRODUCT_ID.key,insurancePlanRef)
            insuranceProduct.put(SegmentAnalyticsParamKeys.PARAM_NAME.key,insurancePlanName)
            insuranceProduct.put(SegmentAnalyticsParamKeys.PARAM_CATEGORY.key,"Insurance")
            insuranceProduct.put(SegmentAnalyticsParamKeys.PARAM_QUANTITY.key,usageQuantity)

            properties.putProducts(usageProduct,insuranceProduct)
            // Both products go into one checkout event, sent through a new SegmentEventHandler.
            segment.sendTrackEvent(this, SegmentAnalyticsKeys.EVENT_CHECKOUT_STARTED.key,properties)
        }
    }

    /**
     * Tracks the temp-location text state. It starts false, so the first tap takes the collapse
     * branch.
     */
    private var isCollapsed:Boolean = false
    private fun configTempLocationAnimation() {
        if (null != this.tempVehicleLocationImageView) {
            // Each tap sets the arrow's rotation and expands or collapses the text, flips
            // isCollapsed, then plays the matching rotate animation on the arrow.
            this.tempVehicleLocationImageView!!.setOnClickListener {
                val anim : Int
                if(this.isCollapsed) {
                    anim = R.anim.arrow_rotating_up
                    this.tempVehicleLocationImageView?.setRotation(resources.getInteger(R.integer.arrow_down).toFloat())
                    this.tempVehicleLocationTxt?.expand()
                }else{
                    anim = R.anim.arrow_rotating_down
                    this.tempVehicleLocationImageView?.setRotation(resources.getInteger(R.integer.arrow_up).toFloat())
                    this.tempVehicleLocationTxt?.collapse()
                }
                isCollapsed = !isCollapsed
                val imgTempLocationAnim = AnimationUtils.loadAnimation(
                    this.getActivity(),
                    anim
                )
                this.tempVehicleLocationImageView?.startAnimation(imgTempLocationAnim)
            }
        }
    }

    /**
     * A null fragment leaves the container unchanged but still clears currentInnerContentFragment.
     */
    open fun replaceInnerContentFragment(fragment: Fragment?){
        if (null != fragment){
            this.replaceFragment(R.id.fragment_container_booking_inner_content,fragment)
        }
        this.currentInnerContentFragment = fragment
    }

    /**
     * Opening hours are stored before the null check, so they are kept even without a view. The
     * pod view's click handler posts the pod-detail event only when a booking was given.
     */
    protected fun config(podInfoView:PodInfoView?, pod: Pod, booking: VehicleBooking?){
        podOpeningHoursDetail = pod.openingHoursDetails
        if(null != podInfoView){
            podInfoView.update(pod){
                if(booking!=null) {
                    this.getActivity().postEvent(
                        StartPodDetailActivityEvent(
                            this.getActivity() as Activity,
                            pod.id,
                            true,
                            booking.vehicleLocation, false
                        )
                    )
                }
            }
        }
    }

    /**
     * A null button is ignored. A null listener clears any earlier click listener on the button.
     */
    protected fun config(bookingActionBtn:Button?, btnText:String?, listener: View.OnClickListener?){
        bookingActionBtn?.setText(btnText)
        bookingActionBtn?.setOnClickListener(listener)
    }

    /**
     * Holds Vehicle.NULL until the type lookup in config delivers, so an earlier onResume queries
     * favorites with Vehicle.NULL's id.
     */
    private var vehicle: Vehicle = Vehicle.NULL
    protected fun config(vehicleInfoView:VehicleInfoView?,vehicle: Vehicle){
        // A missing typeId is looked up as -1. On each emitted type, the observer stores the
        // vehicle, attaches the type to it, and redraws the info view with its favorite state, a
        // detail-screen click handler and a like listener.
        this.vehicleTypeViewModel.getVehicleTypeById(vehicle.typeId ?: -1).observe(this as LifecycleOwner,
            Observer<VehicleType> {
                this.vehicle = vehicle
                vehicle.type = it

                if(null != vehicleInfoView){
                    vehicleInfoView.update(vehicle,this.favoriteVehicleViewModel.isFavorite(vehicle.id),{
                        this.postEvent(
                            StartVehicleDetailActivityEvent(this as Activity,vehicle)
                        )
                    }, VehicleLikeListener(this,vehicle))
                }
            })
    }



    override fun onResume(){
        super.onResume()
        // Re-reads the favorite state on each resume for the vehicle last stored by config.
        vehicleInfoView?.update(this.favoriteVehicleViewModel.isFavorite(vehicle.id))
    }

    /**
     * The warning fragment replaces whatever is in the pod-warning container. Nothing is replaced
     * when no warning text applies to the context.
     */
    fun loadPodWarning(booking: VehicleBooking, warningContext: VehicleWarningContext) {
        val vehicleLocation = booking.vehicleLocation
        if (this.shouldShowWarning(booking, warningContext)) {
            // shouldShowWarning returns true only when vehicleLocation is non-null, and the !!
            // relies on that.
            val podWarningFragment = PodWarningFragment.newInstance(vehicleLocation!!, warningContext)
            // The find-my-car listener is attached only when the booking has valid location
            // coordinates; otherwise the warning has no listener.
            if (booking.hasPC2ValidVehicleLocationCoordinates()){
                podWarningFragment.listener = View.OnClickListener {
                    this.postEvent(StartFindMyCarActivityEvent(this.getActivity() as Activity, booking))
                }
            }

            this.replaceFragment(com.solrimex.modulebooking.R.id.fragment_container_pod_warning, podWarningFragment)
        }
    }

    /**
     * Picks the vehicle-location text for the given context and returns true only when that text
     * is non-null and non-empty. A null location or any other context yields false.
     */
    private fun shouldShowWarning(booking: VehicleBooking, warningContext: VehicleWarningContext): Boolean {
        var result: Boolean = false
        val vehicleLocation = booking.vehicleLocation
        var podInfo: String? = null
        if (null != vehicleLocation) {
            when (warningContext) {
                VehicleWarningContext.POD_INFO -> podInfo = vehicleLocation.podInfo
                VehicleWarningContext.CONFIRM_BOOKING -> podInfo = vehicleLocation.bookingConfirm
                VehicleWarningContext.BOOKING_DETAILS -> podInfo = vehicleLocation.bookingDetails
                VehicleWarningContext.CURRENT_BOOKING -> podInfo = vehicleLocation.currentBooking
                else -> podInfo = null
            }
        }

        if (null != podInfo && podInfo.isNotEmpty()) {
            result = true
        }

        return result
    }

    protected open fun getCurrentInnerContentFragment(): Fragment? = currentInnerContentFragment

    open fun getProgressBar(): ProgressBar? = progressBar

    open fun getTempVehicleLocationView(): View? = tempVehicleLocationView

    protected open fun getToolbar(): Toolbar? = toolbar

    /**
     * Turns off scrollbar fading so the indicator stays visible. It does nothing if the scroll
     * view is absent.
     */
    protected open fun setScrollBarVisibleAlways(){
        this.findViewById<ScrollView>(R.id.activitySingleBookingScrollParent)?.setScrollbarFadingEnabled(false)
    }
}
