package com.quarero.jmc.core.model.entity.request;

/**
 * Body of getDriveInfoList: the vehicle and the time range, in milliseconds, whose trips are asked for.
 */
public class DriveInfoListRequest extends BaseRequest {

    private String vin;
    /**
     * Milliseconds, defaulting to 0 when never set; nothing here rejects a start later than the
     * end.
     */
    private long startTime;
    private long endTime;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
