package com.quarero.arms.http;

/**
 * Base of the app's service manager, which hands out the request services.
 */
public abstract class BaseServiceManager {
}
