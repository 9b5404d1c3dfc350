/*
 * Shows an ongoing progress notification for each upcoming booking and refreshes them about once a
 * minute while the service runs. A caller starts it through the companion helper with a list of
 * bookings, and onStartCommand posts a notification for each booking. For the start action,
 * onStartCommand also registers a receiver for the system time tick. Each tick reloads stored
 * bookings through the view model, then reposts, cancels or deletes each one depending on the time
 * check. Posting runs initPendingIntent, createPushNotification and setProgressNotification in
 * that order. stopService clears notifications, stored bookings and the receiver before the
 * service stops.
 */
package com.solrimex.pushnotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.solrimex.layerentity.data.UpcomingBooking
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.booking.list.MyBookingViewModel
import com.solrimex.modulebooking.screen.booking.extend.ExtendBookingActivity
import com.solrimex.utildatetime.getProgressBasedOnTime
import com.solrimex.utildatetime.isValidTimeToStartProgress
import dagger.android.AndroidInjection
import javax.inject.Inject

class BookingProgressService : Service() {

    companion object {

        const val STOP_SERVICE = "stop"
        const val START_SERVICE = "start"
        const val BOOKING_DATA = "booking_data"

        /**
         * From Android O on, a background start must use startForegroundService, and the service
         * must then call startForeground soon after; that call happens in setProgressNotification
         * when the first booking is posted.
         */
        fun startBookingProgressService(mContext: Context, booking: ArrayList<UpcomingBooking>) {
            val myIntent = Intent(mContext, BookingProgressService::class.java)
            myIntent.action = START_SERVICE
            myIntent.putParcelableArrayListExtra(BOOKING_DATA, booking)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(myIntent)
            } else {
                mContext.startService(myIntent)
            }
        }

        fun stopBookingProgressService(mContext: Context) {
        }
    }

    /**
     * PROGRESS_CURRENT holds the last computed progress and is shared by every booking, since each
     * setProgressNotification call overwrites it; reaching PROGRESS_MAX marks a booking as
     * finished.
     */
    private var PROGRESS_CURRENT = 0
    private var PROGRESS_MAX = 100
    private var timeTickReceiver: BroadcastReceiver? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first use, so it only works after onCreate has run injection and filled
     * viewModelFactory.
     */
    private val myBookingViewModel: MyBookingViewModel by lazy {
        viewModelFactory.create(MyBookingViewModel::class.java)
    }

    /**
     * Scans the notifications this app is currently showing and returns the one posted with this
     * id, or null when none matches.
     */
    fun getActiveNotification(notificationId: Int): Notification? {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val notifications = notificationManager!!.activeNotifications
        for (sbn in notifications) {
            if (sbn.id == notificationId) {
                return sbn.notification
            }
        }
        return null
    }

    /** Called when the service is being created.  */
    override fun onCreate() {
        // Injection runs first so viewModelFactory is set before any other code in the service
        // uses it.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    private fun registerTimeTickReceiver() {
        // Any existing receiver is unregistered first, so repeated start commands leave only one
        // receiver registered.
        timeTickReceiver?.let {
            unregisterTimeTickReceiver()
        }
        timeTickReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.e("BookingProgressService", "Service registerTimeTickReceiver")
                when (intent.action) {
                    Intent.ACTION_TIME_TICK -> fetchDataForNotification()
                }
            }
        }
        // The system sends ACTION_TIME_TICK once a minute and only to receivers registered in
        // code, so notifications are refreshed about every minute while this registration lasts.
        registerReceiver(timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
    }

    private fun fetchDataForNotification() {
        // Asks the view model to load stored bookings, then reads localUpcomingBookingList once; a
        // null or empty result stops the whole service.
        myBookingViewModel.getMyLocalUpcomingBooking()
        myBookingViewModel.localUpcomingBookingList.observeOnce { data ->
            if (data.isNullOrEmpty()) stopService() else {
                for (booking in data) {
                    // The result is compared with true and false separately. True reposts the
                    // progress notification, and false only cancels the notification while keeping
                    // the stored booking. Any other result falls to removeNotification, which also
                    // deletes the booking from local storage.
                    if (isValidTimeToStartProgress(booking.startTime, booking.endTime, booking.podTimeZone) == true) {
                        initPendingIntent(booking)
                    } else if (isValidTimeToStartProgress(booking.startTime, booking.endTime, booking.podTimeZone) == false) {
                        val notificationManager =
                            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        notificationManager.cancel((booking.id))
                    } else removeNotification(booking.id)
                }
            }
        }
    }

    private fun removeNotification(bookingId: Int) {
        // Deleting the stored booking stops it from returning on the next time tick, because each
        // tick reloads from local storage.
        myBookingViewModel.deleteUpcomingBookingById(bookingId)
        val notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        notificationManager.cancel(bookingId)
    }

    private fun unregisterTimeTickReceiver() {
        timeTickReceiver?.let {
            unregisterReceiver(timeTickReceiver)
            timeTickReceiver = null
        }
    }

    /** The service is starting, due to a call to startService() */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Log.e("BookingProgressService", "Service onStartCommand")
        intent?.let {
            // A missing extra becomes an empty list, so nothing is posted but the action below is
            // still handled.
            val data = intent.getParcelableArrayListExtra<UpcomingBooking>(BOOKING_DATA) ?: ArrayList()
            for (booking in data) initPendingIntent(booking)
        }

        val action = intent?.action
        when (action) {
            START_SERVICE -> registerTimeTickReceiver()
            STOP_SERVICE -> stopService()
            else -> Log.e("BookingProgressService", "Empty action intent")
        }
        // If the system kills the process, the service is not recreated until another explicit
        // start.
        return Service.START_NOT_STICKY
    }

    /**
     * Cancels every notification of the app, deletes all stored bookings, drops the time-tick
     * receiver and leaves the foreground state before stopping. An exception from any step is
     * printed and ends the sequence at that point.
     */
    private fun stopService() {
        try {
            val notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            notificationManager.cancelAll()
            myBookingViewModel.deleteUpcomingBookings()
            unregisterTimeTickReceiver()
            stopForeground(true)
            stopSelf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** A client is binding to the service with bindService()  */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        Log.e("BookingProgressService", "Service Destroyed")
        // A stop that begins elsewhere still clears notifications, stored bookings and the
        // receiver here.
        stopService()
    }

    private fun initPendingIntent(ub: UpcomingBooking) {
        // The notification is built on the main thread after a 500 ms delay, with one posted task
        // per booking; the booking id travels as an extra to ExtendBookingActivity when the
        // notification is tapped.
        Handler(Looper.getMainLooper()).postDelayed(
                {
                    val mExtendBookingIntent = Intent(this, ExtendBookingActivity::class.java)
                    // NEW_TASK is needed to start an activity from a service context, and
                    // CLEAR_TASK replaces any existing task with the new one.
                    mExtendBookingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    mExtendBookingIntent.putExtra("EXTRA_VEHICLE_BOOKING_ID_KEY", ub.id)
                    mExtendBookingIntent.putExtra("IS_NAVIGATION_FROM_NOTIFICATION", true)
                    setProgressNotification(ub, createPushNotification(mExtendBookingIntent, ub))
                },
                500
        )
    }

    private fun setProgressNotification(booking: UpcomingBooking, notificationBuilder: NotificationCompat.Builder) {
        Log.e("notification", booking.toString())
        NotificationManagerCompat.from(this)
        // Example: a result of 40 shows a bar at 40 of 100. A result of 100 makes setProgress
        // receive 0 and 0, and the check below then removes the booking instead of posting it.
        val progressBasedOnTime = getProgressBasedOnTime(booking.startTime, booking.endTime, booking.podTimeZone)
        PROGRESS_CURRENT = progressBasedOnTime
        notificationBuilder.setProgress(if (PROGRESS_CURRENT == PROGRESS_MAX) 0 else PROGRESS_MAX, if (PROGRESS_CURRENT == PROGRESS_MAX) 0 else PROGRESS_CURRENT, false)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(getString(R.string.default_notification_channel_id), "Notification", NotificationManager.IMPORTANCE_LOW)
            // Configure the notification channel.
            channel.description = "GoGet Notifications"
            channel.enableLights(false)
            channel.lightColor = getColor(R.color.GGOrange)
            channel.vibrationPattern = longArrayOf(0)
            // to disable vibration
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)
        }
        // A booking whose progress has reached the maximum is deleted from local storage and its
        // notification cancelled; nothing is posted for it below.
        if (PROGRESS_CURRENT == PROGRESS_MAX) {
            removeNotification(booking.id)
            return
        }
        val notification = notificationBuilder.build()
        // keep the notification from being swiped away
        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
        // startForeground makes this notification the service's foreground notification, so on
        // each pass the last booking posted becomes the one tied to the service; notify posts or
        // updates it under the same booking id.
        startForeground(booking.id, notification)
        notificationManager.notify(booking.id, notification)
    }

    private fun createPushNotification(intent: Intent, booking: UpcomingBooking?): NotificationCompat.Builder {
        // val code is a unique number generated each time the notification is triggered.
        // Make sure the pending Intent is unique, otherwise the extras might not update.
        val code = (System.currentTimeMillis() and 0xFFFFFFF).toInt()

        // FLAG_ONE_SHOT lets the pending intent fire once, and the same pending intent serves both
        // a tap on the notification and the action button.
        val pendingIntent = PendingIntent.getActivity(this, code, intent, PendingIntent.FLAG_ONE_SHOT)

        return NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("GoGet Booking - " + booking?.vehicleName)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setVibrate(longArrayOf(0L))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)
                .addAction(R.drawable.bg_border_orange_bg, getActionText(R.string.title_extend_booking_activity, R.color.GGOrange), pendingIntent)
    }

    /**
     * Returns the string resource as a Spannable. From API 25 on, the whole text takes the given
     * colour; on older versions it is returned uncoloured.
     */
    private fun getActionText(stringRes: Int, colorRes: Int): Spannable {
        val s = SpannableString(this.getText(stringRes))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            s.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, colorRes)), 0, s.length, 0)
        }
        return s
    }
}
