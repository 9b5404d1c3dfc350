/*
 * Booking calls each choose a TransactionType and meet in logBookingTransaction. It waits for the
 * vehicle, then its vehicle type, from view models the injected factory makes lazily, and then
 * builds the e-commerce info. Purchases and refunds are turned into Bundles by toBundle; the other
 * events are built inline under fixed event and parameter names. memberId, planName and planType
 * are shared state: the set calls store them and also pass them to Firebase as user properties. A
 * booking event reads whichever values are stored when its vehicle type arrives.
 */
package com.solrimex.utilanalytics

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.type.vehicle.VehicleTypeViewModel
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.utilanalytics.AnalyticsECommerceInfo.TransactionType
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Sends analytics to Firebase Analytics. Nothing is sent before configure. Booking events become
 * e-commerce purchases or refunds, built with getECommerceModel from the booking, its vehicle and
 * vehicle type (read through the view models) and the member and plan given by the set calls.
 */
class FirebaseIAnalyticsHandler @Inject constructor(
    private val viewModelFactory: ViewModelProvider.Factory
) : IAnalyticsHandler {

    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Made on the first booking event straight from the factory, so these instances belong to this
     * handler rather than to any ViewModelStore.
     */
    private val vehicleViewModel by lazy { viewModelFactory.create(VehicleViewModel::class.java) }
    private val vehicleTypeViewModel by lazy { viewModelFactory.create(VehicleTypeViewModel::class.java) }

    private var memberId: String? = null
    private var planName: String? = null
    private var planType: String? = null

    override fun configure(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    override fun logEditBookingEvent(oldBooking: VehicleBooking?, newBooking: VehicleBooking?) {
        // A dearer booking is a further purchase; a cheaper one refunds the difference.
        val type = if ((newBooking?.estimatedCost ?: 0.0) > (oldBooking?.estimatedCost ?: 0.0))
            TransactionType.MODIFY_BOOKING else TransactionType.NEGATIVE_BOOKING
        // Equal costs count as a negative booking, e.g. 40.0 to 40.0, and a null cost counts as
        // 0.0. With no new booking the vehicle id is -1 and logBookingTransaction logs nothing.
        logBookingTransaction(newBooking, oldBooking, newBooking?.vehicleId ?: -1, type)
    }

    /**
     * isCancel is true when the booking was cancelled because its vehicle is not available.
     */
    override fun logCancelBookingEvent(oldBooking: VehicleBooking?, cancelBooking: VehicleBooking?, vehicleId: Int, isCancel: Boolean) {
        val type = if (isCancel) TransactionType.CANCEL_NA_BOOKING else TransactionType.CANCEL_BOOKING
        // The cancelled booking is logged when given, otherwise the old booking, and the old
        // booking is always the reference passed along.
        logBookingTransaction(cancelBooking ?: oldBooking, oldBooking, vehicleId, type)
    }

    override fun logExtendBookingEvent(oldBooking: VehicleBooking?, newBooking: VehicleBooking?) {
        // An extension is always a MODIFY_BOOKING, so it is logged as a purchase whatever the cost
        // change.
        logBookingTransaction(newBooking, oldBooking, newBooking?.vehicleId ?: -1, TransactionType.MODIFY_BOOKING)
    }

    override fun logNewBookingEvent(newBooking: VehicleBooking?, vehicleId: Int) {
        // A new booking has no earlier booking to compare against.
        logBookingTransaction(newBooking, null, vehicleId, TransactionType.MAKE_BOOKING)
    }

    /**
     * Logged once the vehicle (and its type) are read; a vehicle found neither locally nor
     * remotely logs nothing.
     */
    private fun logBookingTransaction(booking: VehicleBooking?, oldBooking: VehicleBooking?, vehicleId: Int, type: TransactionType) {
        val transactionBooking = booking ?: return
        // The type lookup is nested in the vehicle callback, so it starts only once the vehicle is
        // known; a vehicle with no typeId asks for type -1.
        vehicleViewModel.getVehicleById(vehicleId).observeOnce { vehicle ->
            vehicleTypeViewModel.getVehicleTypeById(vehicle.typeId ?: -1).observeOnce { vehicleType ->
                val info = transactionBooking.getECommerceModel(
                    oldBooking, memberId ?: "", type, vehicleType, vehicle.colour, vehicle.model,
                    vehicle.name, planName, transactionBooking.podId?.toString(),
                    (transactionBooking.pod ?: vehicle.pod)?.name, planType, null
                )
                // MAKE_BOOKING and MODIFY_BOOKING become purchases; NEGATIVE_BOOKING and both
                // cancel types become refunds.
                if (type == TransactionType.MAKE_BOOKING || type == TransactionType.MODIFY_BOOKING) {
                    logPurchaseEvent(info)
                } else {
                    logRefundEvent(info)
                }
            }
        }
    }

    override fun logBeginCheckoutEvent(booking: VehicleBookingAnalyticsData?) {
        val data = booking ?: return
        // Locale.US keeps the digits and field layout fixed whatever the device language; dates
        // are formatted in the device's default zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        logEvent(EVENT_BEGIN_CHECKOUT, Bundle().apply {
            putString(FirebaseAnalyticsKeys.TRANSACTION_ID.key, data.bookingId)
            putString(FirebaseAnalyticsKeys.BOOKING_TYPE.key, data.type?.name)
            putString(PARAM_START_DATE, data.startDate?.let { dateFormat.format(it) })
            putString(PARAM_END_DATE, data.endDate?.let { dateFormat.format(it) })
            putString(FirebaseAnalyticsKeys.CURRENCY.key, data.currency?.currencyCode)
            // Cost is left out when null, as putDouble needs a value, while null strings are put
            // as null entries.
            data.cost?.let { putDouble(FirebaseAnalyticsKeys.ESTIMATED_COST.key, it) }
            putString(FirebaseAnalyticsKeys.PROMO_CODE.key, data.promoCode)
        })
    }

    override fun logViewSearchResultsEvent() {
        logEvent(EVENT_VIEW_SEARCH_RESULTS, null)
    }

    override fun logLoginEvent(loginType: LoginType) {
        logEvent(EVENT_LOGIN, Bundle().apply { putString(PARAM_METHOD, loginType.type) })
    }

    override fun logSignUpEvent() {
        logEvent(EVENT_SIGN_UP, null)
    }

    override fun logSignupPartialEvent() {
        // This event takes its name from LoginType.PARTIAL_SIGNUP's type string rather than from a
        // constant here.
        logEvent(LoginType.PARTIAL_SIGNUP.type, null)
    }

    override fun logPurchaseEvent(info: AnalyticsECommerceInfo?) {
        info?.let { logEvent(FirebaseAnalyticsKeys.PURCHASE.key, it.toBundle()) }
    }

    override fun logRefundEvent(info: AnalyticsECommerceInfo?) {
        info?.let { logEvent(FirebaseAnalyticsKeys.REFUND.key, it.toBundle()) }
    }

    /**
     * The id is kept for later booking events and is also set as both the Firebase user id and the
     * member id user property.
     */
    override fun setUser(id: String?) {
        memberId = id
        firebaseAnalytics?.setUserId(id)
        firebaseAnalytics?.setUserProperty(MemberDetails.MEMBER_ID.key, id)
    }

    /**
     * setUserPlanType and setUserPlanName work the same way: they store the value for booking
     * events, then set the user property.
     */
    override fun setUserPlanType(type: String?) {
        planType = type
        firebaseAnalytics?.setUserProperty(FirebaseAnalyticsKeys.PLAN_TYPE.key, type)
    }

    override fun setUserPlanName(name: String?) {
        planName = name
        firebaseAnalytics?.setUserProperty(FirebaseAnalyticsKeys.PLAN_NAME.key, name)
    }

    override fun logAccessTokenFailed(
        failReason: String,
        errorDate: String,
        consumerKey: String,
        consumerSecret: String,
        userName: String
    ) {
        logEvent(EVENT_ACCESS_TOKEN_FAILED, Bundle().apply {
            putString("fail_reason", failReason)
            putString("error_date", errorDate)
            putString("consumer_key", consumerKey)
            putString("consumer_secret", consumerSecret)
            putString("user_name", userName)
        })
    }

    /**
     * Every event passes through this call, so the null check on the instance is the only gate.
     */
    private fun logEvent(name: String, params: Bundle?) {
        firebaseAnalytics?.logEvent(name, params)
    }

    /**
     * The vehicle and its damage cover go out as two items that share the item keys.
     */
    private fun AnalyticsECommerceInfo.toBundle(): Bundle = Bundle().apply {
        // Top-level keys describe the transaction, plan and pod; the items array below carries the
        // vehicle and the damage cover.
        putString(MemberDetails.MEMBER_ID.key, memberId)
        putString(FirebaseAnalyticsKeys.TRANSACTION_ID.key, transactionId?.toString())
        putString(FirebaseAnalyticsKeys.BOOKING_TYPE.key, bookingType.type)
        putString(FirebaseAnalyticsKeys.CURRENCY.key, currency)
        estimatedCost?.let { putDouble(FirebaseAnalyticsKeys.ESTIMATED_COST.key, it) }
        putString(FirebaseAnalyticsKeys.PROMO_CODE.key, promoCode)
        putString(FirebaseAnalyticsKeys.PLAN_NAME.key, planName)
        putString(FirebaseAnalyticsKeys.PLAN_TYPE.key, planType)
        putString(FirebaseAnalyticsKeys.POD_ID.key, podId)
        putString(FirebaseAnalyticsKeys.POD_NAME.key, podName)
        // Vehicle fields go in the first item and damage cover fields in the second; numbers that
        // are null are left out of each.
        val vehicleItem = Bundle().apply {
            putString(FirebaseAnalyticsKeys.VEHICLE_ID.key, vehicleId?.toString())
            putString(FirebaseAnalyticsKeys.VEHICLE_NAME.key, vehicleName)
            putString(FirebaseAnalyticsKeys.VEHICLE_TYPE.key, vehicleType)
            putString(FirebaseAnalyticsKeys.VEHICLE_COLOR.key, vehicleColor)
            putString(FirebaseAnalyticsKeys.VEHICLE_BRAND.key, vehicleBrand)
            priceRate?.let { putDouble(FirebaseAnalyticsKeys.PRICE_RATE.key, it) }
            quantityDuration?.let { putDouble(FirebaseAnalyticsKeys.QUANTITY_DURATION.key, it) }
        }
        val damageCoverItem = Bundle().apply {
            putString(FirebaseAnalyticsKeys.DAMAGE_COVER_ID.key, damageCoverId)
            putString(FirebaseAnalyticsKeys.DAMAGE_COVER_NAME.key, damageCoverName)
            putString(FirebaseAnalyticsKeys.DAMAGE_COVER_TYPE.key, damageCoverType)
            damageCoverPrice?.let { putDouble(FirebaseAnalyticsKeys.DAMAGE_COVER_PRICE.key, it) }
            damageCoverQuantity?.let { putDouble(FirebaseAnalyticsKeys.DAMAGE_COVER_QUANTITY.key, it) }
        }
        // Bundle is Parcelable, so both items travel in one array under items, vehicle first.
        putParcelableArray(PARAM_ITEMS, arrayOf(vehicleItem, damageCoverItem))
    }

    companion object {
        private const val EVENT_BEGIN_CHECKOUT = "begin_checkout"
        private const val EVENT_VIEW_SEARCH_RESULTS = "view_search_results"
        private const val EVENT_LOGIN = "login"
        private const val EVENT_SIGN_UP = "sign_up"
        private const val EVENT_ACCESS_TOKEN_FAILED = "access_token_failed"
        private const val PARAM_METHOD = "method"
        private const val PARAM_START_DATE = "start_date"
        private const val PARAM_END_DATE = "end_date"
        private const val PARAM_ITEMS = "items"
    }
}
