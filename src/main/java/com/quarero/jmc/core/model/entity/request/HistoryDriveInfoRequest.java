package com.quarero.jmc.core.model.entity.request;

/**
 * Body of getHistoryDriveInfo: the vehicle whose earlier trips are asked for.
 */
public class HistoryDriveInfoRequest extends BaseRequest {

    /**
     * The only field; unlike the range requests, no time bounds.
     */
    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
