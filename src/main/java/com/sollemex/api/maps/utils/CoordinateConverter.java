/*
 * Converts a point between coordinate systems in builder style: from() picks the source type,
 * coord() supplies the point, and convert() passes its latitude and longitude to the
 * MapCryptosUtils routine for that type and wraps the result in this package's LatLng. Both
 * setters must run before convert(), which reads the fields directly.
 */
package com.sollemex.api.maps.utils;

import com.sollemex.api.maps.model.LatLng;
import com.sollemex.rilb.map.cryptos.MapCryptosUtils;

/**
 * 坐标系转换
 */
public class CoordinateConverter {

    LatLng latLng;
    CoordType type;

    /**
     * 坐标系类型
     */
    public enum CoordType {
        // 百度坐标系
        BAIDU,
        // GPS
        GPS,
    }

    public CoordinateConverter() {
    }

    public CoordinateConverter from(CoordinateConverter.CoordType type) {
        this.type = type;
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        this.latLng = latLng;
        return this;
  }

    public LatLng convert() {

        com.sollemex.rilb.map.cryptos.model.LatLng
                cll;

        // A null type makes this switch throw NullPointerException, and the default branch returns
        // the input point unchanged.
        switch (type) {
            case BAIDU:
                cll = MapCryptosUtils.convertBD2GCJ(latLng.latitude, latLng.longitude);
                break;
            case GPS:
                cll = MapCryptosUtils.convertWGS2GCJ(latLng.latitude, latLng.longitude);
                break;
            default:
                return latLng;

        }

        return new LatLng(cll.getLatitude(), cll.getLongitude());
    }

}
