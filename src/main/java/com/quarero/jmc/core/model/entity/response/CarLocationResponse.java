/*
 * Response wrapping a single CarLocation with plain accessors.
 */
package com.quarero.jmc.core.model.entity.response;

public class CarLocationResponse extends BaseResponse {
    private CarLocation location;

    public CarLocation getLocation() {
        return location;
    }

    public void setLocation(CarLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        // Delegates to the location's own toString, and prints location=null when no location has
        // been set.
        return "CarLocationResponse{" +
                "location=" + location +
                '}';
    }
}
