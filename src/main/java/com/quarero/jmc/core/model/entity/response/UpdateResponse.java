/*
 * needUpdate says whether a newer version exists, and updateVo carries its details. Callers read
 * updateVo only when needUpdate is true.
 */
package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;

/**
 * Answer of "update-center/checkVersion": whether a newer version exists and, if so, its package.
 */
public class UpdateResponse extends BaseResponse {

    private boolean needUpdate;
    private UpdateVo updateVo;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public UpdateVo getUpdateVo() {
        return updateVo;
    }

    public static class UpdateVo implements Serializable {

        private String versionCode;
        private String versionDetail;
        private String fileUrl;
        /**
         * The size is a long, and no unit is stated here.
         */
        private long fileSize;
        /**
         * Primitive boolean, so it reads false when the value is not sent.
         */
        private boolean force;

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionDetail() {
            return versionDetail;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public long getFileSize() {
            return fileSize;
        }

        public boolean isForce() {
            return force;
        }
    }
}
