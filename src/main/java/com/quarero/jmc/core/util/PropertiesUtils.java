/*
 * Reads settings from config.properties through the context class loader. Each getter reloads the
 * file on every call, and nothing is cached. On any failure the stack trace is printed and a
 * fallback is returned.
 */
package com.quarero.jmc.core.util;

import java.util.Properties;

public class PropertiesUtils {


    public static String getBaseUrl() {
        Properties properties = new Properties();
        String url = null;
        try {
            // A missing resource yields a null stream, and load then throws; that exception is
            // caught here, so the method returns null.
            properties.load(Thread.currentThread().getContextClassLoader().getResourceAsStream("config.properties"));
            url = properties.getProperty("base_url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getMqttIp() {
        Properties properties = new Properties();
        String url = null;
        try {
            properties.load(Thread.currentThread().getContextClassLoader().getResourceAsStream("config.properties"));
            url = properties.getProperty("mqtt_ip");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static int getMqttPort() {
        Properties properties = new Properties();
        int port = -1;
        try {
            properties.load(Thread.currentThread().getContextClassLoader().getResourceAsStream("config.properties"));
            // If "mqtt_port" is absent or not numeric, Integer.valueOf throws and the result stays
            // -1.
            port = Integer.valueOf(properties.getProperty("mqtt_port"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return port;
    }

    /**
     * This is the general form of the getters above: any key maps to its value, or to null when
     * the key or the file is missing.
     */
    public static String getProperty(String key) {
        Properties properties = new Properties();
        String value = null;
        try {
            properties.load(Thread.currentThread().getContextClassLoader().getResourceAsStream("config.properties"));
            value = properties.getProperty(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
