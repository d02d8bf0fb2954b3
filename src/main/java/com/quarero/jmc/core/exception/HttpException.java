package com.quarero.jmc.core.exception;

/**
 * A failure before any answer from the server, with a code (e.g. "1000" for no network) and its
 * message. HttpExceptionConvertor also keeps its table of codes and texts in this type.
 */
public class HttpException extends Exception {

    /**
     * Final and fixed at construction, unlike ApiException, whose code stays null unless set
     * later.
     */
    private final String errorCode;

    public HttpException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
