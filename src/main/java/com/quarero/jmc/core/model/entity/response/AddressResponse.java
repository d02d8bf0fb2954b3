package com.quarero.jmc.core.model.entity.response;

/**
 * The address service's reverse geocoding answer: the address at the coordinates asked for.
 */
public class AddressResponse extends BaseMapResponse {
    /**
     * Extends BaseMapResponse, not BaseResponse, so success is read as the text "True", not as a
     * status.
     */
    private ReverseGeocodedLocation reverseGeocodedLocation;

    public ReverseGeocodedLocation getReverseGeocodedLocation() {
        return reverseGeocodedLocation;
    }

    public static class ReverseGeocodedLocation {
        private String address;

        public String getAddress() {
            return address;
        }
    }
}
