/*
 * A mutable Serializable coordinate pair. toString prints both fields, for example
 * Geo{latitude=1.5, longitude=2.25}, which is the only behaviour beyond the getters and setters.
 */
package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

/**
 * One point of an electronic fence; a circular fence has one, its centre.
 */
public class Geo implements Serializable {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "Geo{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
