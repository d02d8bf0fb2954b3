/*
 * Response carrying a list of MonthDriveInfo records under result. The list is stored and returned
 * by reference and stays null until set.
 */
package com.quarero.jmc.core.model.entity.response;

import com.quarero.jmc.core.model.entity.MonthDriveInfo;

import java.util.List;

public class MonthDriveInfoResponse extends BaseResponse {

    private List<MonthDriveInfo> result;

    public List<MonthDriveInfo> getResult() {
        return result;
    }

    public void setResult(List<MonthDriveInfo> result) {
        this.result = result;
    }
}
