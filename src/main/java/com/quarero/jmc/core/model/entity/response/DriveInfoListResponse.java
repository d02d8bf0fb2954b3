/*
 * Response carrying a list of DriveInfo records under result. The list is stored and returned by
 * reference and stays null until set.
 */
package com.quarero.jmc.core.model.entity.response;

import com.quarero.jmc.core.model.entity.DriveInfo;

import java.util.List;

public class DriveInfoListResponse extends BaseResponse {

    private List<DriveInfo> result;

    public List<DriveInfo> getResult() {
        return result;
    }

    public void setResult(List<DriveInfo> result) {
        this.result = result;
    }

}
