/*
 * Request bean carrying a vin, a statusCode and a sort string. All three default to null and are
 * stored exactly as given, with no check on their contents.
 */
package com.quarero.jmc.core.model.entity.request;

public class SnapshotRequest extends BaseRequest {
    private String vin;
    private String statusCode;
    private String sort;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
