package com.quarero.jmc.core.model.entity.response;

import java.util.List;

/**
 * The vehicles of the logged-in account, one of them marked as the default.
 */
public class VehicleListResponse extends BaseResponse {

    /**
     * The default mark is on one of the entries, not a field here.
     */
    private List<VehicleInfo> vehicleInfos;

    public List<VehicleInfo> getVehicleInfos() {
        return vehicleInfos;
    }

    public void setVehicleInfos(List<VehicleInfo> vehicleInfos) {
        this.vehicleInfos = vehicleInfos;
    }
}
