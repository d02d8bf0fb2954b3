package com.quarero.jmc.core.exception;

/**
 * An error answered by the server (or made by the app in its place): the message to show and the
 * error code, e.g. "user.0032", that ExceptionHandler and the presenters act on.
 */
public class ApiException extends Exception {

    /**
     * Not set by the constructor: null until setErrorCode is called, so code that reads it must
     * allow null.
     */
    private String errorCode;

    public ApiException(String message) {
        super(message);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
