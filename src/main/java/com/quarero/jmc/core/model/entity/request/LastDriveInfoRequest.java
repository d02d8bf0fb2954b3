package com.quarero.jmc.core.model.entity.request;

/**
 * Body of getLastDriveInfo: the vehicle whose last trip is asked for.
 */
public class LastDriveInfoRequest extends BaseRequest {

    /**
     * The only field; stays null until setVin is called.
     */
    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
