/*
 * Stand-in for the MqttMessage of the maker's push SDK (com.timanetworks...), which no registry
 * serves: a message that arrived from the push server, as the SDK hands it to the app.
 */
package com.timanetworks.android.push.mqtt.sdk.core;

import java.io.Serializable;

public class MqttMessage implements Serializable {
    private final String topic;

    public MqttMessage(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }
}
