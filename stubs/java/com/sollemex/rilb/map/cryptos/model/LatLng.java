// Stand-in for the map SDK's com.sollemex.rilb.map.cryptos.model.LatLng (not served by any
// registry): a converted point.
package com.sollemex.rilb.map.cryptos.model;

public class LatLng {
    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
