/*
 * Response carrying a list of LastDriveInfo records under result. The list is stored and returned
 * by reference and stays null until set.
 */
package com.quarero.jmc.core.model.entity.response;

import com.quarero.jmc.core.model.entity.LastDriveInfo;

import java.util.List;

public class LastDriveInfoResponse extends BaseResponse {

    private List<LastDriveInfo> result;

    public List<LastDriveInfo> getResult() {
        return result;
    }

    public void setResult(List<LastDriveInfo> result) {
        this.result = result;
    }

}
