/*
 * Each response class extends this envelope and adds its own payload. status holds the raw text,
 * which callers compare with a Status constant's getStatus() value.
 */
package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;

/**
 * The envelope of every backend answer: a status, and on failure an error code and message.
 */
public class BaseResponse implements Serializable {

    public enum Status {
        /**
         * For SUCCESS the wire text SUCCEED differs from the constant's name, so comparisons must
         * use getStatus() and not name().
         */
        SUCCESS("SUCCEED"), NO_DATA("NO_DATA"), FAILED("FAILED");

        private final String status;

        Status(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Kept as a String, so any status text fits here and simply matches no Status constant.
     */
    private String status;
    private String errorCode;
    private String errorMessage;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
