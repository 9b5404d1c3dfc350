/*
 * Builds a vehicle card by inflating a fixed layout into itself, keeping references to its child
 * views, and exposing setters that change their text and visibility. Both constructors run init,
 * which looks up every child by id and then applies the stored mini bar and pod specials flags.
 * Those flags start from the companion defaults and are re-applied each time their setter is
 * called. Rate setters either show a formatted rate or hide the label, and availability swaps
 * which of the overlay and like button is shown.
 */
package com.solrimex.uivehicleinfoview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.solrimex.uiavailabilitybar.bar.mini.MiniAvailabilityBar
import com.solrimex.uibookingtypeicon.BookingTypeIconView
import com.like.LikeButton

class VehicleInfoView : FrameLayout {

    var featureView: RelativeLayout? = null
        private set
    var bookingTypeIcon: BookingTypeIconView? = null
        private set
    var nameTextView: TextView? = null
        private set
    var capabilityTextView: TextView? = null
        private set
    var plateNumberTextView: TextView? = null
        private set
    private var dayRate: TextView? = null
    private var hourRate: TextView? = null
    var miniAvailabilityBarDate: RelativeLayout? = null
    var miniAvailabilityBarDateTextView: TextView? = null
    var miniAvailabilityBar: MiniAvailabilityBar? = null
        private set
    var likeButton: LikeButton? = null
        private set

    /**
     * The property already compiles to a JVM getter named getLikeButton, so this function gets
     * another JVM name to avoid a signature clash; Kotlin callers still write getLikeButton().
     */
    @JvmName("likeButtonOf")
    fun getLikeButton() = likeButton
    var imageViewVehicle: ImageView? = null
        private set
    private var overlayView: View? = null
    private var podSpecialTextView: TextView? = null

    /**
     * Stored so config can apply it right after inflation; the setters overwrite it later.
     */
    private var showMiniBar: Boolean = DEFAULT_SHOW_MINI_BAR
    private var showPodSpecials: Boolean = DEFAULT_SHOW_POD_SPECIALS

    /**
     * The context must be non-null, since a null value fails this cast before init runs.
     */
    constructor(context: Context?) : super(context as Context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context as Context, attrs) {
        init()
    }

    private fun init() {
        // Inflating with this as the root attaches the layout's children here, which lets the
        // findViewById calls below find them; any id that isn't found leaves its field null, so
        // later uses go through ?.
        inflate(context, R.layout.layout_vehicle_info, this)
        featureView = findViewById(R.id.vFeatureView)
        bookingTypeIcon = findViewById(R.id.icon_booking_type_vehicle_info)
        nameTextView = findViewById(R.id.txt_vi_name)
        capabilityTextView = findViewById(R.id.txt_vi_capability)
        plateNumberTextView = findViewById(R.id.txt_vi_plate_num)
        dayRate = findViewById(R.id.txt_vi_dayRate)
        hourRate = findViewById(R.id.txt_vi_hourRate)
        miniAvailabilityBarDate = findViewById(R.id.date_mini)
        miniAvailabilityBarDateTextView = findViewById(R.id.txt_date_mini)
        miniAvailabilityBar = findViewById(R.id.mini_availability_bar)
        podSpecialTextView = findViewById(R.id.txt_vi_pod_specials)
        likeButton = findViewById(R.id.btn_fav_vehicle)
        imageViewVehicle = findViewById(R.id.img_vehicle)
        overlayView = findViewById(R.id.viw_overlay)

        // Runs after every lookup, because hiding the views needs the references set just above.
        config(miniAvailabilityBar)
    }

    private fun config(miniAvailabilityBar: MiniAvailabilityBar?) {
        showOrHideMiniBar(miniAvailabilityBar, showMiniBar)
        showOrHidePodSpecialTextView(podSpecialTextView, showPodSpecials)
    }

    fun setDayRate(rate: Float?) {
        // Zero passes and is shown, while negative or null hides the label, e.g. 12.5f is
        // formatted into the day rate template and -1f sets GONE.
        if (rate != null && !(rate < 0f)) {
            dayRate?.visibility = View.VISIBLE
            dayRate?.text = String.format(context.getString(R.string.label_day_rate), rate)
        } else {
            dayRate?.visibility = View.GONE
        }
    }

    /**
     * Same rule as setDayRate, using the hourly template.
     */
    fun setHourRate(rate: Float?) {
        if (rate != null && !(rate < 0f)) {
            hourRate?.visibility = View.VISIBLE
            hourRate?.text = String.format(context.getString(R.string.label_hour_rate), rate)
        } else {
            hourRate?.visibility = View.GONE
        }
    }

    /**
     * When unavailable, the like button becomes INVISIBLE rather than GONE, so it keeps its space
     * under the overlay.
     */
    fun configurePerVehicleAvailability(available: Boolean) {
        if (!available) {
            overlayView?.visibility = View.VISIBLE
            likeButton?.visibility = View.INVISIBLE
        } else {
            overlayView?.visibility = View.INVISIBLE
            likeButton?.visibility = View.VISIBLE
        }
    }

    /**
     * The flag is saved and applied at once.
     */
    fun setShowMiniBar(showMiniBar: Boolean) {
        this.showMiniBar = showMiniBar
        showOrHideMiniBar(miniAvailabilityBar, showMiniBar)
    }


    fun setShowPodSpecials(showPodSpecials: Boolean) {
        this.showPodSpecials = showPodSpecials
        showOrHidePodSpecialTextView(podSpecialTextView, showPodSpecials)
    }

    companion object {

        private const val DEFAULT_SHOW_MINI_BAR: Boolean = true
        private const val DEFAULT_SHOW_POD_SPECIALS: Boolean = false

        private fun showOrHideMiniBar(miniAvailabilityBar: MiniAvailabilityBar?, showMiniBar: Boolean) {
            miniAvailabilityBar?.visibility = if (showMiniBar) View.VISIBLE else View.GONE
        }

        private fun showOrHidePodSpecialTextView(podSpecialTextView: TextView?, podSpecials: Boolean) {
            // Unlike the mini bar, which uses GONE, hidden specials stay INVISIBLE and still take
            // up layout space.
            podSpecialTextView?.visibility = if (podSpecials) View.VISIBLE else View.INVISIBLE
        }
    }

}
