/*
 * Response wrapping a single HistoryDriveInfo under result, stored and returned by reference and
 * null until set.
 */
package com.quarero.jmc.core.model.entity.response;

import com.quarero.jmc.core.model.entity.HistoryDriveInfo;

public class HistoryDriveInfoResponse extends BaseResponse {

    private HistoryDriveInfo result;

    public HistoryDriveInfo getResult() {
        return result;
    }

    public void setResult(HistoryDriveInfo result) {
        this.result = result;
    }
}
