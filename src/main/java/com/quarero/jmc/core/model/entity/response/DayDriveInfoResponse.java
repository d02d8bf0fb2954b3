/*
 * Response carrying a list of DayDriveInfo records under result. The list is stored and returned
 * by reference and stays null until set.
 */
package com.quarero.jmc.core.model.entity.response;

import com.quarero.jmc.core.model.entity.DayDriveInfo;

import java.util.List;

public class DayDriveInfoResponse extends BaseResponse {

    private List<DayDriveInfo> result;

    public List<DayDriveInfo> getResult() {
        return result;
    }

    public void setResult(List<DayDriveInfo> result) {
        this.result = result;
    }
}
