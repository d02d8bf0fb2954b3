/*
 * Describes one vehicle: an int id, vin, engine and vehicle numbers, energy type and status
 * strings, and exterior and interior colour as both an id and a name. A nested ModelInfo adds
 * model and series codes, names and ids. Both classes are Serializable beans whose accessors only
 * read and write fields, so nothing checks that a colour id agrees with its name or that seriesId
 * agrees with seriesCode. ModelInfo is static nested, so it is created on its own and attached
 * through setModelInfo.
 */
package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;

/**
 * Neither class declares a serialVersionUID, so the JVM computes one from each class's fields. Any
 * field change then makes older serialized forms unreadable.
 */
public class VehicleVo implements Serializable {

    /**
     * Int ids default to 0 when unset, so a zero cannot be told apart from an id that was never
     * supplied.
     */
    private int id;
    private String vin;
    /**
     * The colour id and colour name are separate fields, and they stay consistent only if the
     * caller sets both.
     */
    private int vehicleColerId;
    private int vehicleInteriorColorId;
    private String vehicleInteriorColor;
    private String engineNo;
    private String vehicleNumber;
    private String vehicleEnergyType;
    /**
     * Held by reference: getModelInfo returns the same object, so edits to it change this
     * vehicle's data. It is null until set.
     */
    private ModelInfo modelInfo;
    private String vehicleStatus;
    private String vehicleColer;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVin() {
        return vin;
    }

    public void setVehicleColerId(int vehicleColerId) {
        this.vehicleColerId = vehicleColerId;
    }

    public int getVehicleColerId() {
        return vehicleColerId;
    }

    public void setVehicleInteriorColorId(int vehicleInteriorColorId) {
        this.vehicleInteriorColorId = vehicleInteriorColorId;
    }

    public int getVehicleInteriorColorId() {
        return vehicleInteriorColorId;
    }

    public void setVehicleInteriorColor(String vehicleInteriorColor) {
        this.vehicleInteriorColor = vehicleInteriorColor;
    }

    public String getVehicleInteriorColor() {
        return vehicleInteriorColor;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setModelInfo(ModelInfo modelInfo) {
        this.modelInfo = modelInfo;
    }

    public ModelInfo getModelInfo() {
        return modelInfo;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleColer(String vehicleColer) {
        this.vehicleColer = vehicleColer;
    }

    public String getVehicleColer() {
        return vehicleColer;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    /**
     * Holds model and series data as codes and names, alongside a separate name and code. Each
     * value is stored exactly as given.
     */
    public static class ModelInfo implements Serializable {

        private String modelShortCode;
        private String modelShortName;
        private String name;
        /**
         * id and seriesId are primitives and read 0 when never set, while the string fields read
         * null.
         */
        private int id;
        private int seriesId;
        private String seriesCode;
        private String seriesName;
        private String code;

        public String getModelShortCode() {
            return modelShortCode;
        }

        public void setModelShortCode(String modelShortCode) {
            this.modelShortCode = modelShortCode;
        }

        public String getModelShortName() {
            return modelShortName;
        }

        public void setModelShortName(String modelShortName) {
            this.modelShortName = modelShortName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        public int getSeriesId() {
            return seriesId;
        }

        public void setSeriesCode(String seriesCode) {
            this.seriesCode = seriesCode;
        }

        public String getSeriesCode() {
            return seriesCode;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

    }
}
