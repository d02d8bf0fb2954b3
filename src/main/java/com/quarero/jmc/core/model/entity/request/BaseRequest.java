/*
 * Common Serializable root for request types, pinning a fixed serialVersionUID.
 */
package com.quarero.jmc.core.model.entity.request;

import java.io.Serializable;

public abstract class BaseRequest implements Serializable {
    private static final long serialVersionUID = -6719383825736019011L;
}
