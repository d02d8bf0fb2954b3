/*
 * Starts the push SDK with the values in HttpContext, feeds MqttHelper.messageArrived two messages
 * and reads the notification posted under id 1000. The is_login flag in TimaSpUtils decides where
 * the notification's content intent leads. When the flag is true it leads to
 * MessageCenterActivity, and when it is false it leads to LoginActivity.
 */
package com.quarero.jmc.core.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quarero.jmc.core.model.api.HttpContext;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.activity.LoginActivity;
import com.quarero.jmc.core.view.activity.MessageCenterActivity;
import com.timanetworks.android.push.mqtt.sdk.core.MqttHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MqttMessageReceiverTest {

    @Test
    public void anArrivedMessageIsNotifiedAndOpensTheMessageCenterOnlyWhenLoggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // As MainPresenter starts the push SDK once the push channel is bound.
        MqttHelper.start(app, HttpContext.mqttIp, HttpContext.mqttPort, HttpContext.push_appkey, "sign", "JMC", true);

        // MainActivity marks the user logged in while it is open.
        TimaSpUtils.getInstance(app).putBoolean("is_login", true);
        // Idling the main looper lets the receiver post its notification before the notification
        // manager is read.
        MqttHelper.messageArrived("车辆异动");
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(manager).getNotification(1000);
        assertEquals("车辆异动", shadowOf(notification).getContentText().toString());
        // The PendingIntent's saved intent shows which screen a tap on the notification would
        // open.
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageCenterActivity.class.getName(), target.getComponent().getClassName());

        // Once it has closed, a new message replaces the last one and leads to the login screen.
        TimaSpUtils.getInstance(app).putBoolean("is_login", false);
        MqttHelper.messageArrived("电量过低");
        shadowOf(Looper.getMainLooper()).idle();
        // Both messages use id 1000, so the manager still holds a single notification, now with
        // the second text.
        assertEquals(1, shadowOf(manager).size());
        notification = shadowOf(manager).getNotification(1000);
        assertEquals("电量过低", shadowOf(notification).getContentText().toString());
        target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), target.getComponent().getClassName());
    }
}
