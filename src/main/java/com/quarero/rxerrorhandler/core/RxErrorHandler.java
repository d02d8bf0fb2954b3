package com.quarero.rxerrorhandler.core;

/**
 * App-wide error handler handed to the presenters; failures themselves are turned into messages
 * by the app's ExceptionHandler.
 */
public class RxErrorHandler {
}
