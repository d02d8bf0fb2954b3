/*
 * Holds one signal reading for a vehicle as a serializable bean. It has vin and imei identifiers,
 * a millisecond timestamp, the signal's codes and names in two languages, the value as text with
 * its unit, a normal flag, a type, a cateId and a position. Each accessor stores or returns its
 * field as given, with no parsing or checks.
 */
package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

public class SnapshotInfo implements Serializable {
    //是否正常
    private boolean isNormal;
    /**
     * This is kept as an opaque string. Nothing in this class reads or validates it.
     */
    private String globalEventId;
    //车架号
    private String vin;
    //时间戳(毫秒)
    private long time;
    //信号唯一标识英文编号
    private String statusCode;
    /**
     * This int defaults to 0. Its accessors get_version_ and set_version_ keep the underscores of
     * the field name.
     */
    private int _version_;
    //imei
    private String imei;
    //id
    private String id;
    //信号唯一标识中文编号
    private String signalId;
    //数值
    private String statusVal;
    //单位英标
    private String statusUnit;
    /**
     * The Chinese and English names are independent of statusCode and signalId. Setting one does
     * not fill in the others.
     */
    private String statusNameCn;
    private String statusNameEn;
    private String type;
    //车系车型号
    private String cateId;
    //位置
    private Integer position;

    /**
     * The boolean defaults to false, so a new snapshot reads as not normal until setNormal(true)
     * is called.
     */
    public boolean isNormal() {
        return isNormal;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    /**
     * The boxed Integer stays null until it is set, and unboxing it to int before then throws
     * NullPointerException.
     */
    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * The timestamp is a plain long. It reads as 0 until set, and nothing checks its range.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setGlobalEventId(String globalEventId) {
        this.globalEventId = globalEventId;
    }

    public String getGlobalEventId() {
        return globalEventId;
    }

    public void set_version_(int _version_) {
        this._version_ = _version_;
    }

    public int get_version_() {
        return _version_;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }

    /**
     * The value is kept as text and never parsed here, so a caller that needs a number must parse
     * it and handle null or non-numeric strings.
     */
    public void setStatusVal(String statusVal) {
        this.statusVal = statusVal;
    }

    public String getStatusVal() {
        return statusVal;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVin() {
        return vin;
    }

    public void setStatusUnit(String statusUnit) {
        this.statusUnit = statusUnit;
    }

    public String getStatusUnit() {
        return statusUnit;
    }

    public void setStatusNameCn(String statusNameCn) {
        this.statusNameCn = statusNameCn;
    }

    public String getStatusNameCn() {
        return statusNameCn;
    }

    public void setStatusNameEn(String statusNameEn) {
        this.statusNameEn = statusNameEn;
    }

    public String getStatusNameEn() {
        return statusNameEn;
    }

    public void setSignalId(String signalId) {
        this.signalId = signalId;
    }

    public String getSignalId() {
        return signalId;
    }
}
