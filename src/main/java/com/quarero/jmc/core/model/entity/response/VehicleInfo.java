/*
 * Pairs a VehicleVo with a defaultVehicle flag, both kept as plain stored values.
 */
package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;

public class VehicleInfo implements Serializable {

    /**
     * defaultVehicle:true:默认车辆
     */
    private VehicleVo vehicleVo;
    /**
     * A primitive, so it reads false whenever the source never sets it.
     */
    private boolean defaultVehicle;

    public void setVehicleVo(VehicleVo vehicleVo) {
        this.vehicleVo = vehicleVo;
    }

    public VehicleVo getVehicleVo() {
        return vehicleVo;
    }

    public void setDefaultVehicle(boolean defaultVehicle) {
        this.defaultVehicle = defaultVehicle;
    }

    public boolean getDefaultVehicle() {
        return defaultVehicle;
    }

}
