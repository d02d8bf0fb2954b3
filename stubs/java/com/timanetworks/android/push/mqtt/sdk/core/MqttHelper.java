/*
 * Stand-in for the MqttHelper of the maker's push SDK (com.timanetworks...), which no registry
 * serves. It holds no connection to a push server: start() registers the app, and each message
 * handed to messageArrived() reaches the app as the broadcast that the SDK sends, with the action
 * ACTION_MESSAGE_ARRIVED and the message under the extra "message", to this app's package only.
 */
package com.timanetworks.android.push.mqtt.sdk.core;

import android.content.Context;
import android.content.Intent;

public class MqttHelper {
    public static final String ACTION_MESSAGE_ARRIVED = "com.timanetworks.android.push.mqtt.ACTION_ACTION_MESSAGE_ARRIVED";

    private static Context sContext;

    private MqttHelper() {
    }

    public static void start(Context context, String host, int port, String appkey, String sign, String clientType, boolean debug) {
        sContext = context.getApplicationContext();
    }

    /**
     * A message arrived on a topic; nothing is delivered before start().
     */
    public static void messageArrived(String topic) {
        if (sContext == null) {
            return;
        }
        Intent intent = new Intent(ACTION_MESSAGE_ARRIVED);
        intent.setPackage(sContext.getPackageName());
        intent.putExtra("message", new MqttMessage(topic));
        sContext.sendBroadcast(intent);
    }
}
