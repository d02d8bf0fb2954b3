/*
 * Turns push-SDK broadcasts about arrived MQTT messages into one status-bar notification. The
 * title is fixed and the body is the message topic. Tapping it opens the message center when the
 * stored "is_login" flag is true, and the login screen otherwise.
 */
package com.quarero.jmc.core.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.activity.LoginActivity;
import com.quarero.jmc.core.view.activity.MessageCenterActivity;
import com.quarero.jmc.core.view.activity.SplashActivity;
import com.timanetworks.android.push.mqtt.sdk.core.MqttMessage;

public class MqttMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only the message-arrived action is handled; every other action falls through and the
        // broadcast is ignored.
        if (action.equals("com.timanetworks.android.push.mqtt.ACTION_ACTION_MESSAGE_ARRIVED")) {
            // The sender must put the message under the "message" extra as a serialized
            // MqttMessage, because its topic is read two lines later.
            MqttMessage mqttMessage = (MqttMessage) intent.getSerializableExtra("message");
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // 通知标题
            builder.setContentTitle("示例汽车");
            builder.setContentText(mqttMessage.getTopic());
            builder.setSmallIcon(R.mipmap.ic_launcher);
            Intent intentLaunch;
            if (TimaSpUtils.getInstance(context).getBoolean("is_login")) {
                intentLaunch = new Intent(context, MessageCenterActivity.class);
            } else {
                intentLaunch = new Intent(context, LoginActivity.class);
            }
            builder.setContentIntent(PendingIntent.getActivity(context, 1, intentLaunch, 0x40000000));
            builder.setWhen(System.currentTimeMillis());
            // Auto-cancel removes the notification as soon as the user taps it.
            builder.setAutoCancel(true);
            NotificationManager manager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The id is fixed, so each new message replaces the notification already shown instead
            // of adding another one.
            manager.notify(0x3e8, builder.getNotification());
        }
    }

    /**
     * Builds a two-step restart stack: the splash screen first, then the message center on top of
     * it.
     */
    private static Intent[] intentStack(Context context) {
        Intent[] intents = new Intent[2];
        intents[0] = Intent.makeRestartActivityTask(new ComponentName(context,
                SplashActivity.class));
        intents[1] = Intent.makeRestartActivityTask(new ComponentName(context,
                MessageCenterActivity.class));
        return intents;
    }
}
