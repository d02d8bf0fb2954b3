package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;

/**
 * The envelope of the address service's answers: success is "True" or "False", and on failure
 * an error code and message.
 */
public class BaseMapResponse implements Serializable {
    /**
     * A string, not a boolean, holding "True" or "False"; compare it as text.
     */
    private String success;
    private String errorCode;
    private String errorMsg;

    public String getSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
