/*
 * Only address has a setter, so the coordinates and time are read-only here while the address can
 * be replaced after the object exists.
 */
package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;

/**
 * The car's last reported position (GPS coordinates), its report time in milliseconds and its
 * address.
 */
public class CarLocation implements Serializable {
    private double latitude;
    private double longitude;
    private long time;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The address is put in quotes, and string concatenation turns a null address into
     * address='null'.
     */
    @Override
    public String toString() {
        return "CarLocation{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", time=" + time +
                ", address='" + address + '\'' +
                '}';
    }
}
