/*
 * Holds one tire's reading within a vehicle snapshot: a position, paired name and value strings
 * for temperature and pressure, three boolean status flags, and a generic status code, value, unit
 * and name, plus an id and a long time. It is a mutable bean with no logic, and every accessor
 * reads or writes its own field directly. Nothing checks the fields or links them to one another.
 */
package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field therefore makes older serialized instances unreadable.
 */
public class SnapshotInfoTire implements Serializable {

    private String id;
    private String position;
    private String temperatureName;
    private String pressureName;
    /**
     * The values are kept as strings and never parsed here, so a null or non-numeric value is
     * stored and returned unchanged.
     */
    private String pressureVal;
    private String temperatureVal;
    /**
     * The three flags default to false. Nothing ties status to statusTemperature or
     * statusPressure, so a caller that wants them to agree must set each one itself.
     */
    private boolean status;
    private boolean statusTemperature;
    private boolean statusPressure;
    private String statusCode;
    /**
     * Reads 0 when never set, and the class fixes no unit or epoch for it.
     */
    private long time;
    private String statusVal;
    private String statusUnit;
    private String statusNameCn;


    public String getPosition() {
        return position;
    }

    /**
     * Boolean accessors use the is prefix, which JavaBeans tools map to the properties
     * statusTemperature, statusPressure and status.
     */
    public boolean isStatusTemperature() {
        return statusTemperature;
    }

    public void setStatusTemperature(boolean statusTemperature) {
        this.statusTemperature = statusTemperature;
    }

    public boolean isStatusPressure() {
        return statusPressure;
    }

    public void setStatusPressure(boolean statusPressure) {
        this.statusPressure = statusPressure;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTemperatureName() {
        return temperatureName;
    }

    public void setTemperatureName(String temperatureName) {
        this.temperatureName = temperatureName;
    }

    public String getPressureName() {
        return pressureName;
    }

    public void setPressureName(String pressureName) {
        this.pressureName = pressureName;
    }

    public String getPressureVal() {
        return pressureVal;
    }

    public void setPressureVal(String pressureVal) {
        this.pressureVal = pressureVal;
    }

    public String getTemperatureVal() {
        return temperatureVal;
    }

    public void setTemperatureVal(String temperatureVal) {
        this.temperatureVal = temperatureVal;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getStatusVal() {
        return statusVal;
    }

    public void setStatusVal(String statusVal) {
        this.statusVal = statusVal;
    }

    public String getStatusUnit() {
        return statusUnit;
    }

    public void setStatusUnit(String statusUnit) {
        this.statusUnit = statusUnit;
    }

    public String getStatusNameCn() {
        return statusNameCn;
    }

    public void setStatusNameCn(String statusNameCn) {
        this.statusNameCn = statusNameCn;
    }

    @Override
    public String toString() {
        // Prints every field but starts with statusCode, id and time rather than following
        // declaration order. Strings are quoted, so an unset one prints as statusCode='null'.
        return "SnapshotInfoTire{" +
                "statusCode='" + statusCode + '\'' +
                ", id='" + id + '\'' +
                ", time=" + time +
                ", position='" + position + '\'' +
                ", temperatureName='" + temperatureName + '\'' +
                ", pressureName='" + pressureName + '\'' +
                ", pressureVal='" + pressureVal + '\'' +
                ", temperatureVal='" + temperatureVal + '\'' +
                ", status=" + status +
                ", statusTemperature=" + statusTemperature +
                ", statusPressure=" + statusPressure +
                ", statusVal='" + statusVal + '\'' +
                ", statusUnit='" + statusUnit + '\'' +
                ", statusNameCn='" + statusNameCn + '\'' +
                '}';
    }
}
