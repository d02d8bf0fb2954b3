package com.quarero.jmc.core.model.api;

/**
 * The services the current car's model offers, set by the main screen from the model's service
 * list and cleared when the car changes.
 */
public class ModelServiceContext {
    /**
     * All false until the main screen sets them, so each service reads as absent before then.
     */
    public static boolean HOT = false;
    public static boolean EFENCE = false;
    public static boolean LOCATION = false;
    public static boolean SNAPSHOT = false;
    public static boolean DTC = false;
}
