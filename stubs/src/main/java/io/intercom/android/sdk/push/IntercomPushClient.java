// Stand-in for IntercomPushClient of io.intercom.android:intercom-sdk (see ../Intercom.kt). It keeps the device
// token it is given (the Intercom servers it would be sent to can't be reached), tells Intercom's pushes from
// others by their "receiver" key, and shows an Intercom push as a notification that opens the app.
package io.intercom.android.sdk.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.Map;

public class IntercomPushClient {
    private static final String TAG = "Intercom";
    private static final String CHANNEL_ID = "intercom_chat_replies_channel";
    private static String deviceToken;

    public void sendTokenToIntercom(Application application, String token) {
        deviceToken = token;
        Log.i(TAG, "push token kept; the Intercom servers it is sent to can't be reached");
    }

    public boolean isIntercomPush(Map<String, String> message) {
        return "intercom_sdk".equals(message.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> message) {
        if (!isIntercomPush(message)) {
            return;
        }
        CharSequence appName = application.getApplicationInfo().loadLabel(application.getPackageManager());
        String title = message.get("author_name") != null ? message.get("author_name") : appName.toString();
        String body = message.get("body") != null ? message.get("body") : message.get("message");
        NotificationManager manager = application.getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Chat replies", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(application, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(application);
        }
        int icon = application.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true);
        // The notification opens the app's launch screen. The SDK's own push notification opens
        // the conversation in its messenger.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(application, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        String conversationId = message.get("conversation_id");
        manager.notify(CHANNEL_ID, conversationId != null ? conversationId.hashCode() : 0, builder.build());
    }
}
