package com.quarero.jmc.core.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An electronic fence as the fence list returns it: a circle of radius (on the submitted scale)
 * around the first geo point, with its status (OPEN or CLOSE) and the alarm direction (IN, OUT,
 * INOUT or empty).
 */
public class ElectronicFence implements Serializable {
    private String id;
    private String title;
    private float radius;
    private String status;
    private String inOut;
    /**
     * The centre is geos.get(0). An empty or null list leaves the fence with no centre to draw.
     */
    private List<Geo> geos;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public float getRadius() {
        return radius;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInOut() {
        return inOut;
    }

    public void setInOut(String inOut) {
        this.inOut = inOut;
    }

    public List<Geo> getGeos() {
        return geos;
    }
}
