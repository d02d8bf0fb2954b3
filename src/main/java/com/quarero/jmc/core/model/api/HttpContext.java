package com.quarero.jmc.core.model.api;

import com.quarero.jmc.core.util.PropertiesUtils;

/**
 * Where the backend and the push server are, and the keys that sign requests to them; read from
 * config.properties.
 */
public class HttpContext {
    /**
     * Read once when the class loads. The fields are not final, so code may reassign them at
     * runtime.
     */
    public static String baseUrl = PropertiesUtils.getBaseUrl();
    public static String mqttIp = PropertiesUtils.getMqttIp();
    public static int mqttPort = PropertiesUtils.getMqttPort();

    public static String appkey = PropertiesUtils.getProperty("appkey");
    public static String secretKey = PropertiesUtils.getProperty("secretKey");
    public static String push_appkey = PropertiesUtils.getProperty("push_appkey");
    public static String push_secretKey = PropertiesUtils.getProperty("push_secretKey");
    public static String mapAddressUrl = PropertiesUtils.getProperty("map_address_url");
}
