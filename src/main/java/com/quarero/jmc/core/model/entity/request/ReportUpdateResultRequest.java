/*
 * A plain carrier of five strings, each with a getter and a setter and no checks, so any field
 * left unset stays null. status is free text, and nothing here limits its values.
 */
package com.quarero.jmc.core.model.entity.request;

/**
 * Body of reportUpdateResult: which app on which device went from which version to which, and whether the update succeeded.
 */
public class ReportUpdateResultRequest extends BaseRequest {

    private String appId;
    /**
     * versionFrom and versionTo are plain strings, so nothing here compares them or checks that
     * versionTo is the newer one.
     */
    private String versionFrom;
    private String versionTo;
    private String status;
    private String deviceId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVersionFrom() {
        return versionFrom;
    }

    public void setVersionFrom(String versionFrom) {
        this.versionFrom = versionFrom;
    }

    public String getVersionTo() {
        return versionTo;
    }

    public void setVersionTo(String versionTo) {
        this.versionTo = versionTo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
