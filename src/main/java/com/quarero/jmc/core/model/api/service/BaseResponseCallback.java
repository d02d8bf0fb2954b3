/*
 * Receives a request's outcome: a parsed result through onNext, or a Throwable through onError.
 */
package com.quarero.jmc.core.model.api.service;

/**
 * 数据请求回调接口
 *
 * @Filename BaseResponseCallback.java
 */
public interface BaseResponseCallback<T> {

    void onNext(T response);

    void onError(Throwable e);
}
