/*
 * Response holding a list of VehicleStatus entries, each being one status reading for a vehicle. A
 * reading carries a status code with its value, unit and names, signal and event ids, the vin and
 * imei, and a long upload time. The outer class only stores and prints the list. VehicleStatus is
 * a static nested bean with no logic, so every reading is just what its setters were given.
 */
package com.quarero.jmc.core.model.entity.response;

import java.util.List;

public class VehicleStatusResponse extends BaseResponse {

    /**
     * Stored and returned by reference, so changes made through the getter alter this response's
     * own list. It stays null until set.
     */
    private List<VehicleStatus> result;

    public List<VehicleStatus> getResult() {
        return result;
    }

    public void setResult(List<VehicleStatus> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // List.toString prints each element through VehicleStatus.toString, giving one nested
        // block per reading.
        return "VehicleStatusResponse{" +
                "result=" + result +
                '}';
    }

    /**
     * Static nested, so it can be built without an outer response instance.
     */
    public static class VehicleStatus {

        /**
         * With the leading underscore, JavaBeans introspection derives the property name _class
         * from get_class and set_class, which matches the field name.
         */
        private String _class;
        private String signalId;
        private String vin;
        private String statusCode;
        /**
         * The value stays a string paired with statusUnit, and no conversion or parsing happens
         * here.
         */
        private String statusVal;
        private String globalEventId;
        private String statusNameCn;
        private String statusNameEn;
        private String statusUnit;
        private String imei;
        /**
         * Reads 0 when unset, and this class fixes no unit or epoch for it.
         */
        private long uploadTime;

        public String get_class() {
            return _class;
        }

        public void set_class(String _class) {
            this._class = _class;
        }

        public String getSignalId() {
            return signalId;
        }

        public void setSignalId(String signalId) {
            this.signalId = signalId;
        }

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

        public String getStatusVal() {
            return statusVal;
        }

        public void setStatusVal(String statusVal) {
            this.statusVal = statusVal;
        }

        public String getGlobalEventId() {
            return globalEventId;
        }

        public void setGlobalEventId(String globalEventId) {
            this.globalEventId = globalEventId;
        }

        public String getStatusNameCn() {
            return statusNameCn;
        }

        public void setStatusNameCn(String statusNameCn) {
            this.statusNameCn = statusNameCn;
        }

        public String getStatusNameEn() {
            return statusNameEn;
        }

        public void setStatusNameEn(String statusNameEn) {
            this.statusNameEn = statusNameEn;
        }

        public String getStatusUnit() {
            return statusUnit;
        }

        public void setStatusUnit(String statusUnit) {
            this.statusUnit = statusUnit;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public long getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(long uploadTime) {
            this.uploadTime = uploadTime;
        }

        @Override
        public String toString() {
            // Prints every field in declaration order, quoting the strings, so an unset one shows
            // as 'null'.
            return "VehicleStatus{" +
                    "_class='" + _class + '\'' +
                    ", signalId='" + signalId + '\'' +
                    ", vin='" + vin + '\'' +
                    ", statusCode='" + statusCode + '\'' +
                    ", statusVal='" + statusVal + '\'' +
                    ", globalEventId='" + globalEventId + '\'' +
                    ", statusNameCn='" + statusNameCn + '\'' +
                    ", statusNameEn='" + statusNameEn + '\'' +
                    ", statusUnit='" + statusUnit + '\'' +
                    ", imei='" + imei + '\'' +
                    ", uploadTime=" + uploadTime +
                    '}';
        }
    }
}
