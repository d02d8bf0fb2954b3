package com.quarero.jmc.core.model.entity.request;

/**
 * Body of getYearDriveInfo: the vehicle and the year asked for.
 */
public class YearDriveInfoRequest extends BaseRequest {

    private String vin;
    /**
     * The year is a string, not a number, so no range is checked.
     */
    private String year;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
