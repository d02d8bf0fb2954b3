/*
 * Response wrapping a single YearDriveInfo under result, stored by reference and null until set.
 */
package com.quarero.jmc.core.model.entity.response;

import com.quarero.jmc.core.model.entity.YearDriveInfo;

public class YearDriveInfoResponse extends BaseResponse {

    private YearDriveInfo result;

    public YearDriveInfo getResult() {
        return result;
    }

    public void setResult(YearDriveInfo result) {
        this.result = result;
    }
}
