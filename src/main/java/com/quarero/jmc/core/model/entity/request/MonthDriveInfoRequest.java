/*
 * Request bean naming a vin and a range bounded by startMonth and endMonth as longs. Nothing here
 * checks that the start precedes the end or fixes the unit, and both read 0 when unset.
 */
package com.quarero.jmc.core.model.entity.request;

public class MonthDriveInfoRequest extends BaseRequest {

    private String vin;
    private long startMonth;
    private long endMonth;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public long getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(long startMonth) {
        this.startMonth = startMonth;
    }

    public long getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(long endMonth) {
        this.endMonth = endMonth;
    }
}
