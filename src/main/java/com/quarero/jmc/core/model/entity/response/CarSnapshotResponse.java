/*
 * Read-only payload in which each Result pairs a status code with its value. The value is a
 * String, so callers must parse it themselves. Each Result also carries a display name
 * (statusNameCn).
 */
package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * The vehicle condition snapshot: one entry per status code with its value and upload time.
 */
public class CarSnapshotResponse extends BaseResponse {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String statusCode;
        private String statusVal;
        private String statusNameCn;
        /**
         * Primitive long, so an entry without an upload time reads 0.
         */
        private long uploadTime;

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusVal() {
            return statusVal;
        }

        public String getStatusNameCn() {
            return statusNameCn;
        }

        public long getUploadTime() {
            return uploadTime;
        }
    }
}
