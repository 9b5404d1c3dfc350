/*
 * Receives Firebase Cloud Messaging pushes and registration tokens, and turns each push not meant
 * for Intercom into a stored record, an analytics event and a system notification.
 * onMessageReceived either hands an Intercom payload to the Intercom client, or builds a
 * PushNotification, saves it through PushNotificationViewModel and tracks it with Segment. When
 * the data carries an attachment-url, getBitmapFromURL loads the image with Picasso first. Both
 * paths then reach sendNotification, which picks the screen to open (sometimes after fetching the
 * booking), and setNotification, which builds the PendingIntent, channel and notification. The
 * view models come from the factory injected in onCreate, so they work only after injection.
 */
package com.solrimex.pushnotification.firebaseservice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider

import com.solrimex.layerentity.data.PushNotification
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.booking.list.MyBookingViewModel
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.layerviewmodel.pushnotification.PushNotificationViewModel
import com.solrimex.layerviewmodel.remoteconfig.RemoteConfigViewModel
import com.solrimex.modulebase.segment.SegmentAnalyticsKeys
import com.solrimex.modulebase.segment.SegmentAnalyticsParamKeys
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebooking.screen.booking.current.CurrentBookingActivity
import com.solrimex.modulebooking.screen.booking.detail.BookingDetailActivity
import com.solrimex.modulesearch.screen.pod.detail.PodDetailActivity
import com.solrimex.pushnotification.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.segment.analytics.Properties
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import dagger.android.AndroidInjection

import io.intercom.android.sdk.push.IntercomPushClient

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GoGetFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMsgService"
        /**
         * Serves as the notification ID for every post, so each new notification replaces the one
         * this service showed before. It is also sent as the id when a token is registered.
         */
        const val ALARM_NOTIFICATION_ID = 0

        /**
         * Loaded by reflection in sendNotification, so this name must match an existing activity
         * class or Class.forName throws.
         */
        private const val CLASS_NAME = "com.solrimex.goget.screen.main.MainActivity"
        // Three days in ms
        const val THREE_DAYS_IN_MS = 3 * 24 * 60 * 60 * 1000.toDouble()

        // Held here, not by the service, which may be destroyed before an image has loaded.
        private val imageTargets = mutableSetOf<Target>()
    }

    /**
     * Set by AndroidInjection.inject in onCreate; reading any of the lazy view models below before
     * then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Each lazy delegate calls factory.create once per service instance and reuses that object for
     * the rest of the service's life.
     */
    private val pushNotificationViewModel: PushNotificationViewModel by lazy { viewModelFactory.create(PushNotificationViewModel::class.java) }
    private val vehicleBookingViewModel: VehicleBookingViewModel by lazy { viewModelFactory.create(VehicleBookingViewModel::class.java) }
    private val myBookingViewModel: MyBookingViewModel by lazy { viewModelFactory.create(MyBookingViewModel::class.java) }
    private val remoteConfigViewModel: RemoteConfigViewModel by lazy { viewModelFactory.create(RemoteConfigViewModel::class.java) }

    override fun onCreate() {
        // Injection runs before super.onCreate so the factory is already in place when Firebase
        // starts delivering callbacks.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e(TAG, "From: " + remoteMessage!!.from)

        Log.e(TAG, "PUSH DATA:" + remoteMessage.data)
        //remoteMessage.notification is null in "data only" payload
        val pushDataMap = remoteMessage.data
        val intercomPush = IntercomPushClient()
        // An Intercom payload is handed over as a whole, so it is neither stored, tracked nor
        // shown by the code below.
        if (intercomPush.isIntercomPush(pushDataMap)) {
            intercomPush.handlePush(application, pushDataMap)
        } else {

            val pushNotification = PushNotification()
            // A missing message ID becomes an empty string, not null.
            pushNotification.messageId = remoteMessage.messageId ?: ""
            pushNotification.title = remoteMessage.notification?.title
            // subTitle is filled from the notification title as well. For a data-only payload,
            // title, subTitle and body are all null.
            pushNotification.subTitle = remoteMessage.notification?.title
            pushNotification.body = remoteMessage.notification?.body
            pushNotification.attachmentURL = pushDataMap["attachment-url"]
            pushNotification.bookingId = pushDataMap["booking_id"]
            pushNotification.vehicleId = pushDataMap["vehicle_id"]
            pushNotification.dataLink = pushDataMap["data-link"]
            pushNotification.pushNotificationType = pushDataMap["push_notification_type"]
            // mediaType stores the FCM message type, or an empty string when there is none.
            pushNotification.mediaType = remoteMessage.messageType ?: ""
            pushNotification.silentNotification = false
            // Keeps the Map's toString form, for example {booking_id=42, vehicle_id=7}.
            pushNotification.dataJson = pushDataMap.toString()
            pushNotification.isRead = false
            // sentTime is milliseconds since the epoch, so the record is dated by when the message
            // was sent, not when it arrived.
            pushNotification.modifiedDate = Date(remoteMessage.sentTime)
            //store the pushNotification entity locally
            pushNotificationViewModel.insertPushNotification(pushNotification)

            SegmentEventHandler().sendTrackEvent(
                applicationContext, SegmentAnalyticsKeys.EVENT_PUSH_NOTIFICATION_RECEIVED.key,
                Properties().apply {
                    // The title can be null here, since it comes from the optional notification
                    // part.
                    put(SegmentAnalyticsParamKeys.PARAM_ACTION.key, pushNotification.title)
                }
            )

            // A null or blank URL skips image loading and passes the push type along; the image
            // path passes no type.
            if (pushNotification.attachmentURL.isNullOrBlank()) {
                sendNotification(
                    pushNotification.title ?: "", null,
                    remoteMessage.notification, pushNotification.bookingId,
                    pushNotification.dataLink, pushNotification.pushNotificationType ?: ""
                )
            } else {
                getBitmapFromURL(
                    pushNotification.title ?: "", pushNotification.attachmentURL,
                    remoteMessage.notification, pushNotification.bookingId, pushNotification.dataLink
                )
            }

        }
    }

    /**
     * Called if the FCM registration token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the FCM
     * registration token is initially generated so this is where you would retrieve the token.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        // The token is saved locally first, then registered with the server.
        pushNotificationViewModel.savePushToken(token)

        // Send the FCM registration token to the app server.
        sendNewTokenToServer(token)
    }

    private fun sendNewTokenToServer(token: String) {
        GlobalScope.launch(Dispatchers.Main) {
            // Reuses ALARM_NOTIFICATION_ID (0) as the id; the response is observed once and
            // ignored.
            pushNotificationViewModel.createPushNotification(id = ALARM_NOTIFICATION_ID, token = token).observeOnce { _ ->
            }
        }
    }

    /**
     * Decides which activity the notification opens, then posts it through setNotification. The
     * booking lookup runs asynchronously, so the post can happen after this method returns.
     * Callers from the image path leave pushNotificationType at its default, so the link-view
     * branch applies only to pushes without an attachment.
     */
    private fun sendNotification(
        title: String,
        bitmap: Bitmap?,
        message: RemoteMessage.Notification?,
        bookingId: String?,
        dataLink: String?,
        pushNotificationType: String = ""
    ) {
        val className = Class.forName(CLASS_NAME)
        var intent = Intent(this, className)
        // Only the session-timeout type with a non-empty link opens the link in a viewer; this
        // intent gets no flags or IS_FROM_NOTIFICATION extra.
        if (!dataLink.isNullOrEmpty() && pushNotificationType.isNotEmpty() && pushNotificationType.equals("vehicleSessionTimeoutPushNotification")) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(dataLink))
            setNotification(bitmap, message, intent)
            return
        }
        if (!bookingId.isNullOrBlank()) {
            GlobalScope.launch(Dispatchers.Main) {
                // bookingId must be a decimal integer, or toInt throws NumberFormatException.
                // Routing then depends on the title text. For example, a title with "Start
                // Reminder" and at least one booking opens PodDetailActivity, while a booking list
                // that is null or empty keeps the main-activity intent.
                vehicleBookingViewModel.getById(bookingId.toInt()).observeOnce { response ->
                    if (!response.vehicleBookings.isNullOrEmpty() && title.contains("Start Reminder")) {
                        intent = Intent(this@GoGetFirebaseMessagingService, PodDetailActivity::class.java)
                        // Only the first booking in the response is used.
                        val booking = response.vehicleBookings?.get(0)
                        booking?.let {
                            val podDetailBundle = Bundle()
                            podDetailBundle.putBoolean("vehicleClickable", true)
                            it.podId?.let { id -> podDetailBundle.putInt("PodId", id) }
                            // -1 is passed as the distance for this entry point.
                            podDetailBundle.putInt("Distance", -1)
                            if (it.startTime != null)
                                // The pattern's Z expects a numeric offset such as +1000; a time
                                // in another format makes parse throw ParseException.
                                podDetailBundle.putSerializable(
                                    "BookingStartTime",
                                    it.startTime?.let { time -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(time) } ?: Date()
                                )
                            if (it.endTime != null)
                                podDetailBundle.putSerializable(
                                    "BookingEndTime",
                                    it.endTime?.let { time -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(time) } ?: Date()
                                )
                            if (it.vehicleLocation != null)
                                podDetailBundle.putParcelable("VEHICLE LOCATION", it.vehicleLocation)
                            podDetailBundle.putBoolean("IS_FROM_MAP", false)
                            podDetailBundle.putBoolean("notificationType", true)
                            intent.putExtras(podDetailBundle)
                        }
                    } else if (!response.vehicleBookings.isNullOrEmpty() && title.contains("End Reminder")) {
                        intent = Intent(this@GoGetFirebaseMessagingService, CurrentBookingActivity::class.java)
                        intent.putExtra("EXTRA_VEHICLE_BOOKING_KEY", response.vehicleBookings?.get(0))
                        intent.putExtra("EXTRA_CLEANLINESS_KEY", false)
                    } else if (!response.vehicleBookings.isNullOrEmpty()) {
                        intent = Intent(this@GoGetFirebaseMessagingService, BookingDetailActivity::class.java)
                        intent.putExtra("EXTRA_VEHICLE_BOOKING_KEY", response.vehicleBookings?.get(0))
                        intent.putExtra("EXTRA_NOTIFICATION_TYPE_KEY", dataLink)
                    }
                    // CLEAR_TOP with SINGLE_TOP brings an existing instance of the chosen activity
                    // to the front instead of stacking another on top of it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("IS_FROM_NOTIFICATION", true)
                    setNotification(bitmap, message, intent)
                }
            }
        } else {
            // With no booking ID, the main activity opens with the same flags and extra as the
            // booked path.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("IS_FROM_NOTIFICATION", true)
            setNotification(bitmap, message, intent)
        }
    }

    /**
     * Runs on the Default dispatcher and posts the notification. Title and text come from the
     * notification payload, not from sendNotification's title, so a data-only push shows neither.
     */
    private fun setNotification(bitmap: Bitmap?, message: RemoteMessage.Notification?, intent: Intent) {
        GlobalScope.launch(Dispatchers.Default) {
            // The mask keeps the low 28 bits of the clock, so the request code is a non-negative
            // Int that differs between calls made in different milliseconds. This stops one
            // PendingIntent from replacing another that has different extras.
            val PEND_INT_REQ_CODE = (System.currentTimeMillis() and 0xfffffff).toInt()
            val pendingIntent = PendingIntent.getActivity(
                this@GoGetFirebaseMessagingService,
                PEND_INT_REQ_CODE,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From Android 12 a mutability flag is required. Older versions use ONE_SHOT,
                    // so the intent can be fired only once.
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_ONE_SHOT
                }
            )

            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this@GoGetFirebaseMessagingService, channelId)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.ic_notification_small_icon)
                .setContentTitle(message?.title)
                .setContentText(message?.body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            // With a bitmap, the image appears as both the large icon and the expanded picture,
            // and a See details action opens the same PendingIntent.
            if (bitmap != null) {
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                bigPictureStyle.setSummaryText(message?.body)
                bigPictureStyle.bigPicture(bitmap)
                notificationBuilder.setLargeIcon(bitmap)
                notificationBuilder.setStyle(bigPictureStyle)
                notificationBuilder.addAction(R.drawable.ic_notification_small_icon, getString(R.string.see_details), pendingIntent)
            }

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val NOTIFICATION_CHANNEL_ID = channelId
                // Creating a channel with an ID that already exists does not change its
                // importance, so these settings take effect only when the channel is first
                // created.
                val notificationChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, "Notification",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.description = "GoGet Notifications"
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = getColor(R.color.GGOrange)
                // Waits 0 ms, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms.
                notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                notificationChannel.enableVibration(true)
                notificationManager.createNotificationChannel(notificationChannel)
            }

            notificationManager.notify(ALARM_NOTIFICATION_ID, notificationBuilder.build())
        }
    }

    /**
     * Loads the image from url and then posts through sendNotification, with the bitmap when it
     * loads and without it when it fails.
     */
    private fun getBitmapFromURL(title: String, url: String?, message: RemoteMessage.Notification?, bookingId: String?, dataLink: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            // Picasso holds the Target only weakly, so this anonymous object is kept in
            // imageTargets until loading finishes. When the load fails, a plain notification
            // is posted.
            Picasso.get().load(url).into(object : Target {
                // Picasso calls this on the main thread. The target is removed from the set before
                // posting so it can be garbage-collected.
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    imageTargets.remove(this)
                    sendNotification(title, bitmap, message, bookingId, dataLink)
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    imageTargets.remove(this)
                    sendNotification(title, null, message, bookingId, dataLink)
                }

                // No placeholder is needed because nothing is shown until the load finishes.
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

                }

            }.also { imageTargets.add(it) })
        }
    }

}
