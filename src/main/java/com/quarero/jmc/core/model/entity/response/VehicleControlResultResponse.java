package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;

/**
 * One poll of a control command: its status (NOT_STARTED, IN_PROGRESS, SUCCEED or FAILED) and, on
 * failure, the error code.
 */
public class VehicleControlResultResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        /**
         * NOT_STARTED and IN_PROGRESS mean keep polling; only SUCCEED or FAILED end it, and
         * errCode matters only on FAILED.
         */
        private String status;
        private String errCode;

        public String getStatus() {
            return status;
        }

        public String getErrCode() {
            return errCode;
        }
    }
}
